/*
 * Answer to getAllTeam: the user's saved teams for one match, as TeamModel entries.
 */
package com.app.model.webresponsemodel;

import com.app.model.TeamModel;

import java.util.List;

public class AllTeamResponseModel extends AppBaseResponseModel {
    private List<TeamModel> data;

    public List<TeamModel> getData() {
        return data;
    }
}
