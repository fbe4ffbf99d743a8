/*
 * Data only: the match name, its date as the server's string, and the points scored in that match.
 */
package com.app.model;

/**
 * One match of a player's point history.
 */
public class PlayerPointsModel {
    private String matchname;
    private String mdate;
    private float pts;

    public String getMatchname() {
        return matchname;
    }

    public String getMdate() {
        return mdate;
    }

    public float getPts() {
        return pts;
    }
}
