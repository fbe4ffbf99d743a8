/*
 * Response body whose data field carries a UserModel, read through getData.
 */
package com.app.model.webresponsemodel;

import com.app.model.UserModel;

public class ProfileResponseModel extends AppBaseResponseModel {
    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
