/*
 * Answer to createOrder, wrapping the CreateOrderModel the server made.
 */
package com.app.model.webresponsemodel;

import com.app.model.CreateOrderModel;

public class CreateOrderResponseModel extends AppBaseResponseModel {
    private CreateOrderModel data;

    public CreateOrderModel getData() {
        return data;
    }
}
