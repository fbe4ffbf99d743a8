/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.main.cricket.joinedContests;

import com.app.appbase.AppBaseActivity;

public class JoinedContestsActivity extends AppBaseActivity {
}
