/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.navmenu.livescore;

import com.app.appbase.AppBaseActivity;

public class NewLiveScoreActivity extends AppBaseActivity {
}
