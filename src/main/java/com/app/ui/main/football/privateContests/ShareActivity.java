/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.football.privateContests;

import com.app.appbase.AppBaseActivity;

public class ShareActivity extends AppBaseActivity {
}
