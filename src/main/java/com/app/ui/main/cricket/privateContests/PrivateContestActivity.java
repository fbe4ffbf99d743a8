/*
 * An activity that declares nothing beyond what AppBaseActivity already provides.
 */
package com.app.ui.main.cricket.privateContests;

import com.app.appbase.AppBaseActivity;

public class PrivateContestActivity extends AppBaseActivity {
}
