/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.kabaddi.allContest;

import com.app.appbase.AppBaseActivity;

public class AllContestsActivity extends AppBaseActivity {
}
