/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.navmenu.livescore.details;

import com.app.appbase.AppBaseActivity;

public class LiveScoreDetailActivity extends AppBaseActivity {
}
