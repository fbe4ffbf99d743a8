/*
 * An activity with an empty body, so all its behavior comes from AppBaseActivity.
 */
package com.app.ui.main.dashboard;

import com.app.appbase.AppBaseActivity;

public class ScoreWebViewActivity extends AppBaseActivity {
}
