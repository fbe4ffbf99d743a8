/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.login;

import com.app.appbase.AppBaseActivity;

public class EmailLoginActivity extends AppBaseActivity {
}
