/*
 * Parent of every response class here; the subclasses only add their own data field.
 */
package com.app.model.webresponsemodel;

/**
 * Every answer of the server carries an error flag and a message beside its data.
 */
public class AppBaseResponseModel {
    private boolean error;
    private String msg;

    public boolean isError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }
}
