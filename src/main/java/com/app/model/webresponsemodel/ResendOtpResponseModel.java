/*
 * Response body whose data field is plain text, exposed through getData.
 */
package com.app.model.webresponsemodel;

public class ResendOtpResponseModel extends AppBaseResponseModel {
    private String data;

    public String getData() {
        return data;
    }
}
