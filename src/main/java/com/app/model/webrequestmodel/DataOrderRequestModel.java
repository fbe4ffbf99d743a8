/*
 * Body of getDataDetail, with three public ids that the caller fills in.
 */
package com.app.model.webrequestmodel;

public class DataOrderRequestModel {
    public String razorpay_payment_id;
    public String razorpay_signature;
    public String razorpay_order_id;
}
