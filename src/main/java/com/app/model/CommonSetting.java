/*
 * Support email and phone, read from the setting object inside UserModel.
 */
package com.app.model;

public class CommonSetting {
    private String supportemail;
    private String supportphone;

    public String getSupportemail() {
        return supportemail;
    }

    public String getSupportphone() {
        return supportphone;
    }
}
