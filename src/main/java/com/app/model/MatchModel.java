/*
 * Turns a match's start time, measured against the server's clock, into a countdown text and a
 * colour. getTimerColor reads the remain that getRemainTimeText stored last, so the text must be
 * made first.
 */
package com.app.model;

import com.dranolor.R;

import java.util.Locale;

/**
 * A match of the list. starttime and the server date are milliseconds since the epoch.
 */
public class MatchModel {

    /**
     * One hour in milliseconds, 3,600,000, which fits in an int before it is widened.
     */
    private static final long HOUR = 60 * 60 * 1000;

    private String matchid;
    private String team1;
    private String team2;
    private String team1logo;
    private String team2logo;
    private String seriesid;
    private String mtype;
    private long starttime;
    /**
     * Transient, so Gson neither reads nor writes it. It stays 0, which means red, until
     * getRemainTimeText runs.
     */
    private transient long remain;

    public String getMatchid() {
        return matchid;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public String getTeam1logo() {
        return team1logo;
    }

    public String getTeam2logo() {
        return team2logo;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public String getMtype() {
        return mtype;
    }

    /**
     * Time left before the start, as "02h 05m 09s left", or "Match started" once it is past.
     * The colour of getTimerColor follows the last call.
     */
    public String getRemainTimeText(long serverdate) {
        remain = starttime - serverdate;
        if (remain <= 0) return "Match started";
        long seconds = remain / 1000;
        // Example: remain 7,509,000 ms gives 7509 s, so 2 h, 125 % 60 = 5 m and 9 s, which prints
        // "02h 05m 09s left". Spans of 100 hours or more show three digits.
        return String.format(Locale.ENGLISH, "%02dh %02dm %02ds left", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /**
     * Red in the last hour before the start, green before that.
     */
    public int getTimerColor() {
        return remain < HOUR ? R.color.color_red : R.color.color_green_dark;
    }
}
