/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.contestDetail;

import com.app.appbase.AppBaseActivity;

public class ContestsDetailActivity extends AppBaseActivity {
}
