/*
 * Server fields for one player, with setters only for the selected, captain and vice captain
 * flags, which the app changes on this object itself.
 */
package com.app.model;

/**
 * A player of a match. selected is the app's own pick on the create team screen.
 */
public class PlayerModel {
    private String pid;
    private String pname;
    private String fullname;
    private String pimg;
    private String teamname;
    private String ptype;
    private float pts;
    private float credit;
    private int lineup;
    private int isplaying;
    private int iscap;
    private int isvcap;
    private boolean selected;

    public String getPid() {
        return pid;
    }

    public String getPname() {
        return pname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getPimg() {
        // Null becomes "", which loadImage treats as missing and answers with the placeholder.
        return pimg == null ? "" : pimg;
    }

    public String getTeamname() {
        return teamname;
    }

    public String getPtype() {
        return ptype;
    }

    public float getPts() {
        return pts;
    }

    public float getCredit() {
        return credit;
    }

    public String getCreditText() {
        // The float is appended as it is: 8.5 gives "8.5 Cr" and 9 gives "9.0 Cr".
        return credit + " Cr";
    }

    /**
     * The playing strip shows once the server has the lineup of the match.
     */
    public boolean isPlayingVisible() {
        return lineup == 1;
    }

    public boolean isPlaying() {
        // These int flags mean yes only at 1; 0, a missing key or any other number means no.
        return isplaying == 1;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIscap() {
        return iscap;
    }

    public void setIscap(int iscap) {
        this.iscap = iscap;
    }

    public int getIsvcap() {
        return isvcap;
    }

    public void setIsvcap(int isvcap) {
        this.isvcap = isvcap;
    }
}
