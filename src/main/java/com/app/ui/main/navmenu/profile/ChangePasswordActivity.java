/*
 * An empty screen; everything it does comes from AppBaseActivity.
 */
package com.app.ui.main.navmenu.profile;

import com.app.appbase.AppBaseActivity;

public class ChangePasswordActivity extends AppBaseActivity {
}
