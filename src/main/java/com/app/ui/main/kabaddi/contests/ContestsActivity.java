/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.contests;

import com.app.appbase.AppBaseActivity;

public class ContestsActivity extends AppBaseActivity {
}
