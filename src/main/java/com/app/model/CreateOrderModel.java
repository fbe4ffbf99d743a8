/*
 * The order that createOrder returns: its rorderid, with an email and a phone.
 */
package com.app.model;

public class CreateOrderModel {
    private String rorderid;
    private String email;
    private String phone;

    public String getRorderid() {
        return rorderid;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }
}
