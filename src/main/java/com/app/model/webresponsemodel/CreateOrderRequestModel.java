/*
 * Filled field by field by getPromoCodeUrl, and attached whole to createOrder's request as its
 * DATA extra.
 */
package com.app.model.webresponsemodel;

/**
 * Amount and promo code of a payment: sent to create an order, to recharge through Paytm and to
 * check a promo code.
 */
public class CreateOrderRequestModel {
    public String amount;
    public String pcode;
}
