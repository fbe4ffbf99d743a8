/*
 * Shows the signed-in user's phone number and email address with their verification state, and
 * lets the user ask the server to send a verification email. initializeComponent binds the views
 * and fills them from the user model once. A tap on the email link goes through onClick to
 * sendVerifyEmail, which shows a progress bar and sends the request with this fragment as the
 * callback. The result comes back through onWebRequestResponse, which routes it by request id to
 * handleSendEmailResponse.
 */
package com.app.ui.main.navmenu.verification.mobile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseFragment;
import com.app.model.webresponsemodel.EmptyResponseModel;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

public class MobileFragment extends AppBaseFragment
{

    ImageView iv_email_varification, iv_mobile_varification;
    private ImageView iv_call, iv_mail;
    private LinearLayout ll_call, ll_email;
    private TextView tv_mobile_number_text, tv_mobile_number, tv_email_text, tv_email, tv_click_email;

    @Override
    public int getLayoutResourceId()
    {
        return R.layout.fragment_mobile;
    }

    @Override
    public void initializeComponent()
    {
        super.initializeComponent();

        ll_call = getView().findViewById(R.id.ll_call);
        iv_call = getView().findViewById(R.id.iv_call);
        tv_mobile_number_text = getView().findViewById(R.id.tv_mobile_number_text);
        tv_mobile_number = getView().findViewById(R.id.tv_mobile_number);
        iv_email_varification = getView().findViewById(R.id.iv_email_varification);
        ll_email = getView().findViewById(R.id.ll_email);
        iv_mail = getView().findViewById(R.id.iv_mail);
        tv_email_text = getView().findViewById(R.id.tv_email_text);
        tv_email = getView().findViewById(R.id.tv_email);
        iv_mobile_varification = getView().findViewById(R.id.iv_mobile_varification);
        tv_click_email = getView().findViewById(R.id.tv_click_email);

        // With no user model the views stay empty, and the click listener at the end is never
        // attached, so the email link does nothing.
        if (getUserModel() == null)
            return;
        tv_mobile_number.setText(getUserModel().getPhone());
        tv_email.setText(getUserModel().getEmail());

        // The phone row's activated state and the check icon both follow isPhoneVerify, so the
        // icon is visible only for a verified number.
        if (getUserModel().isPhoneVerify())
        {
            ll_call.setActivated(true);
            updateViewVisibility(iv_mobile_varification, View.VISIBLE);
        }
        else
        {
            ll_call.setActivated(false);
            updateViewVisibility(iv_mobile_varification, View.GONE);
        }

        // The email link and the email check icon are set opposite to each other, so exactly one
        // of them is visible at a time.
        if (getUserModel().isEmailVerify())
        {
            ll_email.setActivated(true);
            updateViewVisibility(tv_click_email, View.GONE);
            updateViewVisibility(iv_email_varification, View.VISIBLE);
        }
        else
        {
            ll_email.setActivated(false);
            updateViewVisibility(tv_click_email, View.VISIBLE);
            updateViewVisibility(iv_email_varification, View.GONE);
        }

        // Only the email link gets a listener; onClick picks the action by view id.
        tv_click_email.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_click_email:
                sendVerifyEmail();
                break;

        }
    }

    private void sendVerifyEmail()
    {
        displayProgressBar(false, "Wait...");
        // Passing this as the callback sends the server result to onWebRequestResponse.
        getWebRequestHelper().sendVerifyEmail(this);
    }


    @Override
    public void onWebRequestResponse(WebRequest webRequest)
    {
        // The progress bar is dismissed before the switch, so it closes for every response id,
        // including ones this fragment does not handle.
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);

        switch (webRequest.getWebRequestId())
        {
            // send verify email request
            case WebRequestConstants.ID_SEND_VERIFY_EMAIL:
                handleSendEmailResponse(webRequest);
                break;

        }
    }

    private void handleSendEmailResponse(WebRequest webRequest)
    {
        // A null parsed response shows nothing. Otherwise the server message is shown only if it
        // passes isValidString: as a toast on success and as an error on failure.
        EmptyResponseModel responseModel = webRequest.getResponsePojo(EmptyResponseModel.class);
        if (responseModel == null)
            return;
        if (!responseModel.isError())
        {
            String msg = responseModel.getMsg();
            if (isValidString(msg))
            {
                showCustomToast(msg);
            }
        }
        else
        {
            String msg = responseModel.getMsg();
            if (isValidString(msg))
            {
                showErrorMsg(msg);
            }
        }
    }
}
