/*
 * Body sent by both createTeam and updateTeam; callers fill the public fields directly.
 */
package com.app.model.webrequestmodel;

import java.util.List;

public class CreateTeamRequestModel {
    public String gameid;
    public String matchid;
    public String iscap;
    public String isvcap;
    public String userteamid;
    public List<String> userteamplayers;
}
