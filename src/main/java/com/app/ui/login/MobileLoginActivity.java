/*
 * Screen that adds nothing to AppBaseActivity's inherited behaviour.
 */
package com.app.ui.login;

import com.app.appbase.AppBaseActivity;

public class MobileLoginActivity extends AppBaseActivity {
}
