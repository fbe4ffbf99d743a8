/*
 * Supplies only its layout to AppBaseActivity; all other behaviour comes from the base class and
 * what that layout holds.
 */
package com.app.ui.main.navmenu.verification;

import com.app.appbase.AppBaseActivity;
import com.dranolor.R;

/**
 * Hosts MobileFragment, the phone and email verification.
 */
public class VerificationActivity extends AppBaseActivity {

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_verification;
    }
}
