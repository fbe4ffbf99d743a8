package com.razorpay;

/**
 * Stand-in for Razorpay's result callback, implemented by the activity that opens Checkout.
 */
public interface PaymentResultWithDataListener {
    void onPaymentSuccess(String razorpayPaymentID, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
