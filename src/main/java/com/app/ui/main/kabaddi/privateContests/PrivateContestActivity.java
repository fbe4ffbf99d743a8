/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.privateContests;

import com.app.appbase.AppBaseActivity;

public class PrivateContestActivity extends AppBaseActivity {
}
