/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.main.football.joinedContests;

import com.app.appbase.AppBaseActivity;

public class JoinedContestsActivity extends AppBaseActivity {
}
