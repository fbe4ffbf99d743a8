/*
 * Lets a new user confirm their phone number with a six-digit one-time code after normal or social
 * sign-up, and logs them in on success. The sign-up data arrives as JSON in the intent extras and
 * is parsed again on each use to get the phone number for the resend and verify requests. Both
 * requests report back through onWebRequestResponse. A successful verify saves the user with its
 * token and opens the dashboard as a new task. A 60-second countdown disables the resend button
 * and is restarted after each successful resend. An SMS listener can fill the code in
 * automatically.
 */
package com.app.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.appbase.AppBaseActivity;
import com.app.model.UserModel;
import com.app.model.webrequestmodel.RegisterRequestModel;
import com.app.model.webrequestmodel.ResendOtpRequestModel;
import com.app.model.webrequestmodel.SocialRequestModel;
import com.app.model.webrequestmodel.VerifyOtpRequestModel;
import com.app.model.webresponsemodel.LoginResponseModel;
import com.app.model.webresponsemodel.ResendOtpResponseModel;
import com.app.ui.main.dashboard.DashboardActivity;
import com.dranolor.R;
import com.customviews.OtpView;
import com.fcm.NotificationPrefs;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.utilities.DeviceUtil;
import com.rest.WebRequestConstants;

public class RegisterVerifyActivity extends AppBaseActivity
{

    OtpView otp_view;
    TextView tv_resend, tv_verify_mobile;


    /**
     * Returns "" when the intent has no extras, and null when the extras lack the OTP key.
     */
    private String getOtp()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            return extras.getString(WebRequestConstants.OTP);
        }
        return "";
    }

    /**
     * Returns null when there are no extras, or when the key is absent, since Gson returns null
     * for null input. Callers use the null result to tell which sign-up path was taken.
     */
    private RegisterRequestModel getRegisterRequestModel()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            String json = extras.getString(WebRequestConstants.REGISTER_MODEL);
            return new Gson().fromJson(json, RegisterRequestModel.class);
        }
        return null;
    }

    private SocialRequestModel getSocialRequestModel()
    {
        Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            String json = extras.getString(WebRequestConstants.SOCIAL_MODEL);
            return new Gson().fromJson(json, SocialRequestModel.class);
        }
        return null;
    }

    @Override
    public int getLayoutResourceId()
    {
        return R.layout.activity_register_verify;
    }

    @Override
    public void initializeComponent()
    {
        super.initializeComponent();

        otp_view = findViewById(R.id.otp_view);
        tv_resend = findViewById(R.id.tv_resend);
        tv_verify_mobile = findViewById(R.id.tv_verify_mobile);
        tv_resend.setOnClickListener(this);
        tv_verify_mobile.setOnClickListener(this);
        // Starting the countdown at once keeps resend disabled for the first 60 seconds.
        startCounter(60000);

        if (isValidString(getOtp()))
        {
        }

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_resend:
                callResendOtp();
                break;
            case R.id.tv_verify_mobile:
                callVerifyOtp();
                break;

        }
    }


    private void callResendOtp()
    {
        ResendOtpRequestModel requestModel = new ResendOtpRequestModel();
        // The register model's phone wins. The social phone is used only when the register model
        // is null, and username stays unset if both are missing.
        if (getRegisterRequestModel() != null)
        {
            requestModel.username = getRegisterRequestModel().phone;
        }
        else
        {
            if (getSocialRequestModel() != null)
                requestModel.username = getSocialRequestModel().phone;
        }

        requestModel.devicetoken = NotificationPrefs.getInstance(this).getNotificationToken();
        requestModel.device_id = DeviceUtil.getUniqueDeviceId();
        requestModel.atype = WebRequestConstants.VERIFICATION;

        displayProgressBar(false, "Wait...");
        getWebRequestHelper().userResendOtp(requestModel, this);

    }

    private void callVerifyOtp()
    {
        String otp = otp_view.getOTP();
        // The trimmed code must be exactly six characters. For example, "12345 " trims to five
        // characters and is rejected before any request is sent.
        if (otp == null || otp.trim().isEmpty() || otp.trim().length() != 6)
        {
            showErrorMsg("Please enter valid otp.");
            return;
        }

        VerifyOtpRequestModel requestModel = new VerifyOtpRequestModel();
        // Both models are checked in turn, so the social phone overwrites the register phone when
        // both are present. This is the opposite priority to callResendOtp.
        if (getRegisterRequestModel() != null)
            requestModel.phone = getRegisterRequestModel().phone;
        if (getSocialRequestModel() != null)
            requestModel.phone = getSocialRequestModel().phone;
        requestModel.otp = otp;

        displayProgressBar(false, "Wait...");
        getWebRequestHelper().userVerifyOtp(requestModel, this);

    }


    @Override
    public void onWebRequestResponse(WebRequest webRequest)
    {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);

        switch (webRequest.getWebRequestId())
        {
            // verify user otp request
            case WebRequestConstants.ID_VERIFY_OTP:
                handleVerifyOtpResponse(webRequest);
                break;
            // resend user otp request
            case WebRequestConstants.ID_RESEND_OTP:
                handleResendOtpResponse(webRequest);
                break;
        }
    }

    private void handleResendOtpResponse(WebRequest webRequest)
    {
        ResendOtpResponseModel responsePojo = webRequest.getResponsePojo(ResendOtpResponseModel.class);
        if (responsePojo == null)
            return;

        // On success the countdown restarts, which disables and dims the resend button again.
        if (responsePojo.isError())
        {
            showErrorMsg(responsePojo.getMsg());
        }
        else
        {
            startCounter(60000);
        }
    }

    private void handleVerifyOtpResponse(WebRequest webRequest)
    {
        LoginResponseModel responseModel = webRequest.getResponsePojo(LoginResponseModel.class);
        if (responseModel == null)
            return;
        // An error is shown only when the error flag is set and no data came back. A response that
        // carries data is treated as success.
        if (responseModel.isError() && responseModel.getData() == null)
        {
            showErrorMsg(responseModel.getMsg());
        }
        else
        {
            showCustomToast(responseModel.getMsg());
            // If the activity is already finishing, no user is saved and no navigation happens.
            if (isFinishing())
                return;
            UserModel userModel = responseModel.getData().getData();
            // The token sits on the outer data object and is copied onto the inner user model, so
            // the saved user carries its session token.
            userModel.setToken(responseModel.getData().getToken());
            getUserPrefs().saveLoggedInUser(userModel);
            goToDashboardActivity(null);

        }

    }

    private void goToDashboardActivity(Bundle extras)
    {
        Intent intent = new Intent(RegisterVerifyActivity.this, DashboardActivity.class);
        if (extras != null)
            intent.putExtras(extras);
        // CLEAR_TASK together with NEW_TASK makes the dashboard the only activity in a fresh task,
        // so Back cannot return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }


    public void startCounter(long duration)
    {

        // Worked example: 60000 ms gives minutes 1 and seconds (60000 − 60000)/1000 = 0, shown as
        // "01:00". An input of 90500 ms gives 1 and 30, shown as "01:30".
        long minutes = duration / (60000); // calculating minute from ms
        long seconds = (duration - (minutes * 60 * 1000)) / 1000;
        tv_resend.setText(String.format("%02d:%02d", minutes, seconds));
        // Removing the listener and dimming the view keeps resend disabled until onFinish.
        tv_resend.setOnClickListener(null);
        tv_resend.setAlpha(0.5f);
        // The timer ticks once per 1000 ms, so the label counts down one second at a time.
        new CountDownTimer(duration, 1000)
        {

            public void onTick(long millisUntilFinished)
            {
                // Ticks that arrive while the activity is finishing leave the views untouched.
                if (isFinishing())
                    return;
                tv_resend.setOnClickListener(null);
                tv_resend.setAlpha(0.5f);
                long minutes = millisUntilFinished / (60000); // calculating minute from ms
                long seconds = (millisUntilFinished - (minutes * 60 * 1000)) / 1000;
                tv_resend.setText(String.format("%02d:%02d", minutes, seconds));
            }

            public void onFinish()
            {

                if (isFinishing())
                    return;
                // The label, the click listener and full opacity are restored, so resend can be
                // tapped again.
                tv_resend.setText("Resend code");
                tv_resend.setOnClickListener(RegisterVerifyActivity.this);
                tv_resend.setAlpha(1f);


            }
        }.start();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The SMS listener is started on every resume, and the receiver is unregistered in
        // onDestroy.
        startSMSListener();
    }

    @Override
    public void onOTPReceived(String otp)
    {
        // Takes the six characters at indexes 4 to 9. For example, "Code123456" gives "123456",
        // which fills the view only if it is all digits.
        String parseOtp = otp.substring(4, 10);
        if (TextUtils.isDigitsOnly(parseOtp))
            otp_view.setOTP(parseOtp);
    }

    /**
     * A timeout leaves the code view unchanged, so the user types the code by hand.
     */
    @Override
    public void onOTPTimeOut()
    {

    }

    @Override
    public void onOTPReceivedError(String error)
    {

    }



    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The receiver is unregistered only if one was created.
        if (getSmsReceiver() != null)
        {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(getSmsReceiver());
        }
    }
}
