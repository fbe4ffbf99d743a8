/*
 * A body holding only a phone, shaped like RegisterRequestModel.
 */
package com.app.model.webrequestmodel;

public class SocialRequestModel {
    public String phone;
}
