/*
 * Login answer whose data holds the UserModel, also named data, beside the token.
 */
package com.app.model.webresponsemodel;

import com.app.model.UserModel;

public class LoginResponseModel extends AppBaseResponseModel {
    private LoginData data;

    public LoginData getData() {
        return data;
    }

    /**
     * The token sits beside the user rather than inside it. newRequest reads the token from the
     * stored user, so it has to be set on the user with setToken before the user is saved.
     */
    public static class LoginData {
        private UserModel data;
        private String token;

        public UserModel getData() {
            return data;
        }

        public String getToken() {
            return token;
        }
    }
}
