/*
 * Razorpay's Checkout shows its payment screen, but this stub shows no screen and answers the
 * activity on the main thread by itself. The answer is cancelled, or paid with a made-up id and
 * signature after answerPaidForTest(true).
 */
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.UUID;

/**
 * Stand-in for the Razorpay checkout, a payment service that can't be had here. It takes the
 * order's options and answers the activity, a PaymentResultWithDataListener, on the main thread:
 * unpaid (onPaymentError) unless a test has called answerPaidForTest(true), in which case it
 * answers paid with a new payment id for the order.
 */
public class Checkout {

    public static final int PAYMENT_CANCELED = 0;

    private static boolean paid;

    public static void answerPaidForTest(boolean answerPaid) {
        paid = answerPaid;
    }

    public static void preload(Context context) {
    }

    public static void clearUserData(Context context) {
    }

    /**
     * The stand-in shows no checkout screen, so it has no use for the logo.
     */
    public void setImage(int image) {
    }

    public void open(Activity activity, JSONObject options) {
        final PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
        final boolean answerPaid = paid;
        final String paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").substring(0, 14);
        final PaymentData data = new PaymentData(paymentId, options.optString("order_id"),
                Integer.toHexString((paymentId + "|" + options.optString("order_id")).hashCode()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answerPaid) {
                    listener.onPaymentSuccess(paymentId, data);
                } else {
                    listener.onPaymentError(PAYMENT_CANCELED, "Payment cancelled by user", new PaymentData(null, data.getOrderId(), null));
                }
            }
        });
    }
}
