/*
 * A menu of help and legal entries, each opening a page in the app's web view, plus a Support row
 * and the installed version label. initializeComponent registers this activity as the click
 * listener for all seven rows and fills in the version text. onClick builds a bundle for each row,
 * with the page URL under DATA and the screen title under DATA2, and hands it to
 * goToWebViewActivity. The Support row is the exception and starts SupportActivity directly.
 */
package com.app.ui.main.navmenu.faq;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.ui.main.navmenu.support.SupportActivity;
import com.dranolor.R;
import com.rest.WebRequestConstants;
import com.rest.WebServices;

public class FaqActivity extends AppBaseActivity {

    private LinearLayout ll_faq, ll_about_us, ll_support;
    private LinearLayout ll_how_to_play, ll_fantasy_point, ll_term_condition, ll_privacy_policy;
    private TextView tv_app_version;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_faq;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        ll_faq = findViewById(R.id.ll_faq);
        ll_about_us = findViewById(R.id.ll_about_us);
        ll_support = findViewById(R.id.ll_support);

        ll_how_to_play = findViewById(R.id.ll_how_to_play);
        ll_fantasy_point = findViewById(R.id.ll_fantasy_point);
        ll_term_condition = findViewById(R.id.ll_term_condition);
        ll_privacy_policy = findViewById(R.id.ll_privacy_policy);
        tv_app_version = findViewById(R.id.tv_app_version);

        // Each row reaches onClick below because the activity itself is the listener.
        ll_faq.setOnClickListener(this);
        ll_about_us.setOnClickListener(this);
        ll_support.setOnClickListener(this);

        ll_how_to_play.setOnClickListener(this);
        ll_fantasy_point.setOnClickListener(this);
        ll_term_condition.setOnClickListener(this);
        ll_privacy_policy.setOnClickListener(this);

        getVersionCode();

    }

    /**
     * Reads versionName of this app's own package; if the lookup throws NameNotFoundException, the
     * label keeps its layout text.
     */
    private void getVersionCode() {
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            tv_app_version.setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // A new bundle for each click, so no keys carry over from an earlier row.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_about_us:
                // The URL is WebServices.FaqUrl() formatted with a page key that differs per row,
                // and the second value is the title shown on the web view screen.
                bundle.putString(WebRequestConstants.DATA, String.format(WebServices.FaqUrl(), "aboutus"));
                bundle.putString(WebRequestConstants.DATA2, "About Us");
                goToWebViewActivity(bundle);
                break;

            case R.id.ll_support:
                // No extras are passed, so goToSupportActivity skips putExtras.
                goToSupportActivity(null);
                break;

            case R.id.ll_faq:
                bundle.putString(WebRequestConstants.DATA, String.format(WebServices.FaqUrl(), "faqs"));
                bundle.putString(WebRequestConstants.DATA2, "FAQs");
                goToWebViewActivity(bundle);
                break;

            case R.id.ll_how_to_play:
                bundle.putString(WebRequestConstants.DATA, String.format(WebServices.FaqUrl(), "hwtoply"));
                bundle.putString(WebRequestConstants.DATA2, "How To Play");
                goToWebViewActivity(bundle);
                break;

            case R.id.ll_fantasy_point:
                // This page key carries an extra path segment along with the page name.
                bundle.putString(WebRequestConstants.DATA, String.format(WebServices.FaqUrl(), "FantasyPointSystem/mobile"));
                bundle.putString(WebRequestConstants.DATA2, "Fantasy Points");
                goToWebViewActivity(bundle);
                break;

            case R.id.ll_privacy_policy:
                bundle.putString(WebRequestConstants.DATA, String.format(WebServices.FaqUrl(), "prcypoly"));
                bundle.putString(WebRequestConstants.DATA2, "Privacy Policy");
                goToWebViewActivity(bundle);
                break;

            case R.id.ll_term_condition:
                bundle.putString(WebRequestConstants.DATA, String.format(WebServices.FaqUrl(), "termscon"));
                bundle.putString(WebRequestConstants.DATA2, "Terms & Conditions");
                goToWebViewActivity(bundle);
                break;
        }
    }

    private void goToSupportActivity(Bundle bundle) {
        Intent intent = new Intent(this, SupportActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // Replaces the default transition with the alpha enter and exit animations.
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }
}
