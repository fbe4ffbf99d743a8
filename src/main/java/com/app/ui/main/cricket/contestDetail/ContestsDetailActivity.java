/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.main.cricket.contestDetail;

import com.app.appbase.AppBaseActivity;

public class ContestsDetailActivity extends AppBaseActivity {
}
