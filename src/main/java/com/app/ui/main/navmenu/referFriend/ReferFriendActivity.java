/*
 * Shows the user's referral code and bonus message, lets the user copy or share the code, and
 * opens the terms page. On creation it binds the views, registers itself as click listener and
 * requests referral data. onResume draws the code and message at once from the stored user. When
 * the refer-code response arrives, the two bonus fields are copied into the stored user and saved,
 * and setReferCode redraws the screen from it.
 */
package com.app.ui.main.navmenu.referFriend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.UserModel;
import com.app.model.webresponsemodel.ReferResponseModel;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.rest.WebServices;

public class ReferFriendActivity extends AppBaseActivity {

    TextView tv_refer_message, tv_invite_code, tv_term_and_condition;
    ImageView iv_whatsApp, iv_facebook, iv_mail;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_refer_friend;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        tv_refer_message = findViewById(R.id.tv_refer_message);
        tv_invite_code = findViewById(R.id.tv_invite_code);
        iv_whatsApp = findViewById(R.id.iv_whatsApp);
        iv_facebook = findViewById(R.id.iv_facebook);
        iv_mail = findViewById(R.id.iv_mail);
        tv_term_and_condition = findViewById(R.id.tv_term_and_condition);

        tv_invite_code.setOnClickListener(this);
        iv_whatsApp.setOnClickListener(this);
        iv_facebook.setOnClickListener(this);
        iv_mail.setOnClickListener(this);
        tv_term_and_condition.setOnClickListener(this);
        getReferCodeUrl();
    }

    private void setReferCode() {
        if (getUserModel() == null) {
            return;
        }
        tv_invite_code.setText(getUserModel().getRefercode());
        // The arguments fill the placeholders of R.string.referral_text in order: first the user's
        // bonus text, then the friend's bonus text.
        String refer_message = String.format(getResources().getString(R.string.referral_text), getUserModel().getReferalBonusText(), getUserModel().getReferalBonusFriendText());
        tv_refer_message.setText(refer_message);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_facebook:
            case R.id.iv_mail:
            case R.id.iv_whatsApp:
                // All three share icons open the same system chooser; the icon tapped does not
                // pick the target app.
                shareWithFriends(tv_invite_code.getText().toString().trim());
                break;
            case R.id.tv_invite_code:
                UserModel userModel = getUserModel();
                if (userModel != null) {
                    // Copies the code from the stored user, not from the label. The toast appears
                    // only when copyToClipboard reports success.
                    boolean isCopied = copyToClipboard(userModel.getRefercode());
                    if (isCopied) {
                        showCustomToast("Code Copied.");
                    }
                }
                break;
            case R.id.tv_term_and_condition:
                Bundle bundle = new Bundle();
                // FaqUrl() is used as a format string whose placeholder takes the page key
                // termscon. DATA carries the URL and DATA2 the title for goToWebViewActivity.
                bundle.putString(WebRequestConstants.DATA, String.format(WebServices.FaqUrl(), "termscon"));
                bundle.putString(WebRequestConstants.DATA2, "Terms & Conditions");
                goToWebViewActivity(bundle);
                break;
        }
    }

    @Override
    public void shareWithFriends(String referCode) {
        try {
            if (getUserModel() == null) {
                return;
            }
            String app_name = getResources().getString(R.string.app_name);
            String url = getResources().getString(R.string.refer_message);
            // Message fields in order: app name, domain, the code as shown on screen, then the
            // friend bonus text.
            url = String.format(url, app_name, WebServices.GetDomain(), tv_invite_code.getText().toString().trim(), getUserModel().getReferalBonusFriendText());
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            // Any exception while building or starting the chooser is caught and ignored, so a
            // failed share shows nothing.
            startActivity(Intent.createChooser(shareIntent, "Share Via :"));
        } catch (Exception e) {
        }
    }


    private void getReferCodeUrl() {
        getWebRequestHelper().getReferCodeUrl(this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // The progress bar is dismissed for every response, before the base class sees it,
        // whatever its request id.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        if (webRequest.getWebRequestId() == WebRequestConstants.ID_REFER_CODE) {
            handleReferCodeResponse(webRequest);
        }
    }


    private void handleReferCodeResponse(WebRequest webRequest) {
        ReferResponseModel referResponseModel = webRequest.getResponsePojo(ReferResponseModel.class);
        if (referResponseModel == null) {
            return;
        }
        UserModel userModelResp = referResponseModel.getData();
        // With no data or no stored user there is nothing to merge, and the screen stays as
        // onResume drew it.
        if (userModelResp == null || getUserModel() == null) {
            return;
        }
        UserModel userModelLocal = getUserModel();
        // Only the two bonus fields come from the response. Saving before setReferCode lets it
        // read the new values back through getUserModel.
        userModelLocal.setRefbns(userModelResp.getRefbns());
        userModelLocal.setRefbnsfrnd(userModelResp.getRefbnsfrnd());
        getUserPrefs().updateLoggedInUser(userModelLocal);
        setReferCode();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Draws from stored data right away, before the request returns. handleReferCodeResponse
        // redraws when new values arrive.
        setReferCode();
    }
}
