/*
 * Declares no members, so all its behaviour is inherited from AppBaseActivity.
 */
package com.app.ui.main.navmenu.myaccount;

import com.app.appbase.AppBaseActivity;

public class WithdrawActivity extends AppBaseActivity {
}
