/*
 * Body of userVerifyOtp, pairing the phone with the code to check.
 */
package com.app.model.webrequestmodel;

public class VerifyOtpRequestModel {
    public String phone;
    public String otp;
}
