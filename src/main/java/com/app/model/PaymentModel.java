/*
 * Data only, filled from PaymentResponseModel; getWallet gives the wallet state that came back
 * with the payment.
 */
package com.app.model;

/**
 * A credited payment: its transaction, the amount and the wallet after it.
 */
public class PaymentModel {
    private String txnid;
    private float amount;
    private WalletModel wallet;

    public String getTxnid() {
        return txnid;
    }

    public float getAmount() {
        return amount;
    }

    public WalletModel getWallet() {
        return wallet;
    }
}
