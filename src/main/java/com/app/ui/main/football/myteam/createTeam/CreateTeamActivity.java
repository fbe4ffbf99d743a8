/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.football.myteam.createTeam;

import com.app.appbase.AppBaseActivity;

public class CreateTeamActivity extends AppBaseActivity {
}
