/*
 * Body of userRegister, holding only the phone number to register.
 */
package com.app.model.webrequestmodel;

public class RegisterRequestModel {
    public String phone;
}
