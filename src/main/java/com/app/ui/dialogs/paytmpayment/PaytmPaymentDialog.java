/*
 * The three setters must be called before the dialog is added, because onCreate sends the recharge
 * request with the amount and promo code held at that moment. The dialog itself is the
 * WebServiceResponseListener, so the answer comes back to onWebRequestResponse. onCreateDialog
 * only shows a progress message while the request runs.
 */
package com.app.ui.dialogs.paytmpayment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.app.appbase.AppBaseActivity;
import com.app.model.webresponsemodel.CreateOrderRequestModel;
import com.app.model.webresponsemodel.PaymentResponseModel;
import com.obvavo.retrofitwrapper.WebRequest;
import com.obvavo.retrofitwrapper.WebServiceResponseListener;

/**
 * Recharges the wallet through Paytm while it shows. A paid answer goes to the
 * PaymentSuccessListener; an unpaid one shows its message and closes the dialog.
 */
public class PaytmPaymentDialog extends DialogFragment implements WebServiceResponseListener {

    private PaymentSuccessListener paymentSuccessListener;
    private String walletRechargeAmount;
    private String promoCode;

    public void setPaymentSuccessListener(PaymentSuccessListener paymentSuccessListener) {
        this.paymentSuccessListener = paymentSuccessListener;
    }

    public void setWalletRechargeAmount(String walletRechargeAmount) {
        this.walletRechargeAmount = walletRechargeAmount;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateOrderRequestModel requestModel = new CreateOrderRequestModel();
        requestModel.amount = walletRechargeAmount;
        // Both values go into the request exactly as set; an unset promo code is sent as null.
        requestModel.pcode = promoCode;
        ((AppBaseActivity) getActivity()).getWebRequestHelper().walletRechargePaytm(requestModel, this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Paying Rs " + walletRechargeAmount + " with Paytm...");
        return dialog;
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        PaymentResponseModel responseModel = webRequest.getResponsePojo(PaymentResponseModel.class);
        // Only a non-null response flagged as an error takes this branch; a null response falls
        // through to the success listener, which then receives null.
        if (responseModel != null && responseModel.isError()) {
            ((AppBaseActivity) getActivity()).showErrorMsg(responseModel.getMsg());
            // Closed only on error; on success closing the dialog is left to the listener.
            dismiss();
        } else if (paymentSuccessListener != null) {
            paymentSuccessListener.onPaymentSuccess(responseModel);
        }
    }

    /**
     * Receives the parsed response for every answer that is not flagged as an error.
     */
    public interface PaymentSuccessListener {
        void onPaymentSuccess(PaymentResponseModel responseModel);
    }
}
