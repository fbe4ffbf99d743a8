/*
 * A team as the server returns it, with a lookup that finds one of its players by pid.
 */
package com.app.model;

import java.util.List;

/**
 * A saved team: its players, of whom one is flagged captain (iscap) and one vice captain (isvcap).
 */
public class TeamModel {
    private int id;
    private List<PlayerModel> players;

    public int getId() {
        return id;
    }

    public List<PlayerModel> getPlayers() {
        return players;
    }

    /**
     * The team's player with this pid, or null.
     */
    public PlayerModel getPlayer(String pid) {
        // A missing player list gives null, the same result as no match.
        if (players == null) return null;
        for (PlayerModel playerModel : players) {
            // Compares by string equality and returns the first player that matches.
            if (playerModel.getPid().equals(pid)) return playerModel;
        }
        return null;
    }
}
