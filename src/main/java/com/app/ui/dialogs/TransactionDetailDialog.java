/*
 * A dialog is built through getInstance with an argument bundle; onCreateDialog parses the DATA
 * string with Gson into a PaymentModel and lists its transaction id, amount and wallet balance.
 * The bundle also supplies the title and button text, and the click listener is attached to the
 * positive button.
 */
package com.app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.app.model.PaymentModel;
import com.google.gson.Gson;
import com.rest.WebRequestConstants;

/**
 * Shows a credited payment (DATA, as JSON) under the title MESSAGE; the POS_BTN button is
 * handed to the listener as BUTTON_POSITIVE.
 */
public class TransactionDetailDialog extends DialogFragment {

    private DialogInterface.OnClickListener onClickListener;

    public static TransactionDetailDialog getInstance(Bundle bundle) {
        TransactionDetailDialog dialog = new TransactionDetailDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Must be called before the dialog is created, because onCreateDialog hands the listener held
     * at that moment to the button.
     */
    public void setOnClickListener(DialogInterface.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Expects DATA to hold PaymentModel JSON with a wallet object, since the balance line
        // reads getWallet() without a check.
        PaymentModel paymentModel = new Gson().fromJson(bundle.getString(WebRequestConstants.DATA), PaymentModel.class);
        String detail = "Transaction ID: " + paymentModel.getTxnid()
                + "\nAmount: Rs " + paymentModel.getAmount()
                + "\nWallet balance: Rs " + paymentModel.getWallet().getBalance();
        return new AlertDialog.Builder(getActivity())
                .setTitle(bundle.getString(WebRequestConstants.MESSAGE))
                .setMessage(detail)
                .setPositiveButton(bundle.getString(WebRequestConstants.POS_BTN), onClickListener)
                .create();
    }
}
