/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.myteam.chooseTeam;

import com.app.appbase.AppBaseActivity;

public class ChooseTeamActivity extends AppBaseActivity {
}
