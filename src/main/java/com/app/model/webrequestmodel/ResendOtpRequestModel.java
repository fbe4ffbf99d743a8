/*
 * Body of userResendOtp; the caller sets each public field directly.
 */
package com.app.model.webrequestmodel;

public class ResendOtpRequestModel {
    public String username;
    public String devicetoken;
    public String device_id;
    public String atype;
}
