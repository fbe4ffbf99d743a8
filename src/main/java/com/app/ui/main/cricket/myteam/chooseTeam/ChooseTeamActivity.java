/*
 * Screen that adds nothing to AppBaseActivity's inherited behaviour.
 */
package com.app.ui.main.cricket.myteam.chooseTeam;

import com.app.appbase.AppBaseActivity;

public class ChooseTeamActivity extends AppBaseActivity {
}
