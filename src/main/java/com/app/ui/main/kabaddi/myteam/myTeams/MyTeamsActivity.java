/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.myteam.myTeams;

import com.app.appbase.AppBaseActivity;

public class MyTeamsActivity extends AppBaseActivity {
}
