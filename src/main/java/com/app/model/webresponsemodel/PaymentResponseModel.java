/*
 * Wraps one PaymentModel under the usual error flag and message.
 */
package com.app.model.webresponsemodel;

import com.app.model.PaymentModel;

public class PaymentResponseModel extends AppBaseResponseModel {
    private PaymentModel data;

    public PaymentModel getData() {
        return data;
    }
}
