/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.main.allTransaction;

import com.app.appbase.AppBaseActivity;

public class AllTransactionsActivity extends AppBaseActivity {
}
