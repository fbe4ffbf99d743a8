/*
 * Sends a user who is already stored straight to the dashboard. Anyone else has the trimmed phone
 * number posted as a register request. When that answer carries no error, the verify screen opens
 * with the request as JSON and the answer's data as the code. The request model is kept in a field
 * between the click and the answer, so the answer is paired with the number submitted last.
 */
package com.app.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.webrequestmodel.RegisterRequestModel;
import com.app.model.webresponsemodel.ResendOtpResponseModel;
import com.app.ui.main.dashboard.DashboardActivity;
import com.dranolor.R;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;

/**
 * The start: a logged-in user goes on to the dashboard; anyone else signs up with a phone number,
 * and the code sent to it is checked on RegisterVerifyActivity.
 */
public class RegisterActivity extends AppBaseActivity {

    EditText et_phone;
    TextView tv_register;
    RegisterRequestModel requestModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getUserModel() != null) {
            startActivity(new Intent(this, DashboardActivity.class));
            // Closing this screen keeps Back on the dashboard from returning to sign-up.
            finish();
        }
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_register;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        et_phone = findViewById(R.id.et_phone);
        tv_register = findViewById(R.id.tv_register);
        tv_register.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_register) {
            // A new model on each click; the answer handler serialises whichever one was made
            // last.
            requestModel = new RegisterRequestModel();
            requestModel.phone = et_phone.getText().toString().trim();
            displayProgressBar(false, "Wait...");
            getWebRequestHelper().userRegister(requestModel, this);
        }
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        dismissProgressBar();
        super.onWebRequestResponse(webRequest);
        // Answers to other requests, already passed to the base class above, are ignored here.
        if (webRequest.getWebRequestId() != WebRequestConstants.ID_REGISTER) return;
        ResendOtpResponseModel responseModel = webRequest.getResponsePojo(ResendOtpResponseModel.class);
        // A failed call gives null text and so a null result, which ends silently here.
        if (responseModel == null) return;
        if (responseModel.isError()) {
            showErrorMsg(responseModel.getMsg());
            return;
        }
        Intent intent = new Intent(this, RegisterVerifyActivity.class);
        // Gson writes the model's fields as JSON so the next screen can rebuild the same request.
        intent.putExtra(WebRequestConstants.REGISTER_MODEL, new Gson().toJson(requestModel));
        // The answer's data is passed on unchanged under the OTP key.
        intent.putExtra(WebRequestConstants.OTP, responseModel.getData());
        startActivity(intent);
        overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
    }
}
