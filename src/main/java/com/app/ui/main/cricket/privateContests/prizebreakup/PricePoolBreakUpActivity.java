/*
 * An activity that declares nothing beyond what AppBaseActivity already provides.
 */
package com.app.ui.main.cricket.privateContests.prizebreakup;

import com.app.appbase.AppBaseActivity;

public class PricePoolBreakUpActivity extends AppBaseActivity {
}
