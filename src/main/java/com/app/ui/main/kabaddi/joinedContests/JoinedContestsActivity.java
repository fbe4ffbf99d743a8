/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.joinedContests;

import com.app.appbase.AppBaseActivity;

public class JoinedContestsActivity extends AppBaseActivity {
}
