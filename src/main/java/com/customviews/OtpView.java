/*
 * A plain EditText; getOTP and setOTP read and write its text as a string, with no trimming or
 * checking.
 */
package com.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The field of the 6-digit verification code.
 */
public class OtpView extends EditText {

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getOTP() {
        return getText().toString();
    }

    public void setOTP(String otp) {
        setText(otp);
    }
}
