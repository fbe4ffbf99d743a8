/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.football.myteam.myTeams;

import com.app.appbase.AppBaseActivity;

public class MyTeamsActivity extends AppBaseActivity {
}
