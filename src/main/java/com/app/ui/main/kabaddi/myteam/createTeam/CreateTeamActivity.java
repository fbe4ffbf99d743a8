/*
 * Reuses the cricket team builder whole and overrides just two hooks, the sport path and the
 * player detail screen, so any change to the parent's flow applies here too.
 */
package com.app.ui.main.kabaddi.myteam.createTeam;

import com.app.ui.main.kabaddi.myteam.playerDetail.PlayerDetailActivity;

/**
 * The cricket team screen for a kabaddi match: players from the kabaddi path, and a player's
 * image opens the kabaddi player detail.
 */
public class CreateTeamActivity extends com.app.ui.main.cricket.myteam.createTeam.CreateTeamActivity {

    @Override
    protected String getSportPath() {
        return "/kabaddi";
    }

    @Override
    protected Class<?> getPlayerDetailActivity() {
        return PlayerDetailActivity.class;
    }
}
