/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.main.dashboard.myMatches;

import com.app.appbase.AppBaseActivity;

public class MyMatchesActivity extends AppBaseActivity {
}
