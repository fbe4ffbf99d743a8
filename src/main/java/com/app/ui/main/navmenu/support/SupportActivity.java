/*
 * Shows the support email and phone from the settings held in the stored user model, and turns
 * taps into an email draft or a phone call. setupInfo runs once on creation and keeps the settings
 * in the setting field. onClick reads that field later and falls back to an empty address or
 * number when it is null.
 */
package com.app.ui.main.navmenu.support;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.CommonSetting;
import com.app.model.UserModel;
import com.dranolor.BuildConfig;
import com.dranolor.R;

public class SupportActivity extends AppBaseActivity {
    TextView tv_invite, tv_contact_email, tv_contact_mobile;
    /**
     * Set in setupInfo. It stays null when there is no stored user or no settings, which is why
     * onClick checks it.
     */
    CommonSetting setting;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_support;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_invite = findViewById(R.id.tv_invite);
        tv_contact_email = findViewById(R.id.tv_contact_email);
        tv_contact_mobile = findViewById(R.id.tv_contact_mobile);

        tv_contact_email.setOnClickListener(this);
        tv_contact_mobile.setOnClickListener(this);

        setupInfo();
    }

    private void setupInfo() {
        UserModel userModel = getUserModel();
        if (userModel != null) {
            setting = userModel.getSetting();
            if (setting != null) {
                tv_invite.setText("Email: " + setting.getSupportemail());
                String mobile_number = setting.getSupportphone();
                // An invalid phone number hides the call row, but its label text is still set
                // below.
                if (!isValidString(mobile_number)) {
                    updateViewVisibility(tv_contact_mobile, View.GONE);
                }
                tv_contact_mobile.setText("Call us on: " + mobile_number);
                // the phone contact is hidden for the "fancy11Dev" build flavor
                if (BuildConfig.FLAVOR.equalsIgnoreCase("fancy11Dev")){
                    updateViewVisibility(tv_contact_mobile, View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contact_email:
                String to = "";
                if (setting != null && !TextUtils.isEmpty(setting.getSupportemail())) {
                    to = setting.getSupportemail();
                }
                // ACTION_SENDTO with a mailto Uri limits the chooser to email apps. An empty
                // address opens the draft with no recipient.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", to, null));
                // The subject is the literal word "subject" and the body is empty.
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "subject");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
                break;
            case R.id.tv_contact_mobile:
                // An empty number is passed when the settings were never loaded.
                makeDirectCall(setting != null ? setting.getSupportphone() : "");
                break;
        }
    }
}
