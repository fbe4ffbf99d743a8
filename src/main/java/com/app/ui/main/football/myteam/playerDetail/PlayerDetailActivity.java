/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.football.myteam.playerDetail;

import com.app.appbase.AppBaseActivity;

public class PlayerDetailActivity extends AppBaseActivity {
}
