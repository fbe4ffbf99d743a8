/*
 * Screen with no behaviour beyond what AppBaseActivity provides.
 */
package com.app.ui.forgotpassword;

import com.app.appbase.AppBaseActivity;

public class ForgotPasswordActivity extends AppBaseActivity {
}
