/*
 * Holds only the wallet balance, as a float, read from the server's JSON.
 */
package com.app.model;

public class WalletModel {
    private float balance;

    public float getBalance() {
        return balance;
    }
}
