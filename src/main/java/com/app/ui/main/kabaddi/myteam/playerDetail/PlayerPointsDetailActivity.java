/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.myteam.playerDetail;

import com.app.appbase.AppBaseActivity;

public class PlayerPointsDetailActivity extends AppBaseActivity {
}
