/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.privateContests.prizebreakup;

import com.app.appbase.AppBaseActivity;

public class PricePoolBreakUpActivity extends AppBaseActivity {
}
