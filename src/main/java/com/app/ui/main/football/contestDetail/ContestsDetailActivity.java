/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.main.football.contestDetail;

import com.app.appbase.AppBaseActivity;

public class ContestsDetailActivity extends AppBaseActivity {
}
