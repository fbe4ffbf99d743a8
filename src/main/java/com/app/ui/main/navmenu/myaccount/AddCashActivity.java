/*
 * Tops up the user's wallet. The user types an amount or adds fixed steps to it, can check a promo
 * code with the server, and pays through either PaytmPaymentDialog or Razorpay Checkout. The flags
 * isPaytm and isRozorPay hold the chosen method, and pcode holds the accepted promo code for
 * whichever path addBalance takes. The Paytm path ends in the dialog's success callback, which
 * stores the returned wallet and shows a transaction dialog. The Razorpay path is a chain:
 * createOrder, then startPayment opens Checkout, then onPaymentSuccess sends the payment data back
 * for verification, and a non-error reply closes the screen with RESULT_OK.
 */
package com.app.ui.main.navmenu.myaccount;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.appbase.AppBaseActivity;
import com.app.model.CreateOrderModel;
import com.app.model.PaymentModel;
import com.app.model.webrequestmodel.DataOrderRequestModel;
import com.app.model.webresponsemodel.AppBaseResponseModel;
import com.app.model.webresponsemodel.CreateOrderRequestModel;
import com.app.model.webresponsemodel.CreateOrderResponseModel;
import com.app.model.webresponsemodel.PaymentResponseModel;
import com.app.model.webresponsemodel.PromoCodeResponseModel;
import com.app.ui.dialogs.TransactionDetailDialog;
import com.app.ui.dialogs.paytmpayment.PaytmPaymentDialog;
import com.dranolor.R;
import com.google.gson.Gson;
import com.obvavo.retrofitwrapper.WebRequest;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.rest.WebRequestConstants;

import org.json.JSONObject;

public class AddCashActivity extends AppBaseActivity implements PaymentResultWithDataListener {

    EditText tv_add_balance;
    TextView tv_100, tv_200, tv_500;
    LinearLayout ll_paytm, ll_rozorpay, ll_continue;
    TextView tv_continue, tv_have_promoCode, tv_apply, tv_error_promoCode;
    RelativeLayout rl_promoCode;
    EditText et_promoCode;


    /**
     * Holds the code from the last successful promo response and is sent as-is with either payment
     * path. Empty until such a response arrives, and again once the promo section is toggled.
     */
    String pcode = "";

    /**
     * Payment-method flags; every click path sets both together so exactly one is true, and
     * initializeComponent starts with Paytm.
     */
    boolean isPaytm;
    boolean isRozorPay;
    /**
     * Tracks whether the promo section is shown; it starts false to match the section being hidden
     * in initializeComponent.
     */
    boolean isVisible;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_add_cash;
    }

    @Override
    public void initializeComponent() {
        super.initializeComponent();
        // Warms up Checkout ahead of startPayment.
        Checkout.preload(getApplicationContext());
        tv_add_balance = findViewById(R.id.tv_add_balance);
        tv_100 = findViewById(R.id.tv_100);
        tv_200 = findViewById(R.id.tv_200);
        tv_500 = findViewById(R.id.tv_500);

        ll_paytm = findViewById(R.id.ll_paytm);
        ll_rozorpay = findViewById(R.id.ll_rozorpay);
        ll_continue = findViewById(R.id.ll_continue);

        tv_continue = findViewById(R.id.tv_continue);

        tv_have_promoCode = findViewById(R.id.tv_have_promoCode);
        rl_promoCode = findViewById(R.id.rl_promoCode);
        updateViewVisibility(rl_promoCode, View.GONE);

        et_promoCode = findViewById(R.id.et_promoCode);
        tv_apply = findViewById(R.id.tv_apply);
        tv_error_promoCode = findViewById(R.id.tv_error_promoCode);
        updateViewVisibility(tv_error_promoCode, View.GONE);

        tv_100.setOnClickListener(this);
        tv_200.setOnClickListener(this);
        tv_500.setOnClickListener(this);

        ll_paytm.setOnClickListener(this);
        ll_rozorpay.setOnClickListener(this);
        tv_continue.setOnClickListener(this);

        tv_have_promoCode.setOnClickListener(this);
        tv_apply.setOnClickListener(this);

        // Paytm is the default choice, marked by highlighting its row; the other row keeps its
        // layout background until a method is clicked.
        isRozorPay = false;
        isPaytm = true;
        ll_paytm.setBackgroundColor(getResources().getColor(R.color.color_item_bg2));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_paytm:
                // Choosing a method highlights its row and resets the other row to white.
                isPaytm = true;
                isRozorPay = false;
                ll_paytm.setBackgroundColor(getResources().getColor(R.color.color_item_bg2));
                ll_rozorpay.setBackgroundColor(getResources().getColor(R.color.color_white));
                break;

            case R.id.ll_rozorpay:
                isPaytm = false;
                isRozorPay = true;
                ll_rozorpay.setBackgroundColor(getResources().getColor(R.color.color_item_bg2));
                ll_paytm.setBackgroundColor(getResources().getColor(R.color.color_white));
                break;

            case R.id.tv_continue:
                addBalance();
                break;

            case R.id.tv_100:
                updateValue(100);
                break;

            case R.id.tv_200:
                updateValue(200);
                break;

            case R.id.tv_500:
                updateValue(500);
                break;

            case R.id.tv_have_promoCode:
                updateViewVisibility(tv_error_promoCode, View.GONE);
                // Toggling the promo section also clears the typed code, the applied code and any
                // earlier message.
                et_promoCode.setText("");
                pcode = "";
                // Each tap flips the section between shown and hidden.
                if (!isVisible) {
                    isVisible = true;
                    updateViewVisibility(rl_promoCode, View.VISIBLE);
                } else {
                    isVisible = false;
                    updateViewVisibility(rl_promoCode, View.GONE);
                }
                break;

            case R.id.tv_apply:
                // The old message is hidden before the checks run, so a failed check does not
                // leave a stale one on screen.
                updateViewVisibility(tv_error_promoCode, View.GONE);
                applyPromoCode();
                break;
        }
    }

    private void applyPromoCode() {
        // The checks run in order: empty amount, amount above MAX_AMOUNT, then empty code. The
        // first failure shows a message and nothing is sent, and the current amount goes to the
        // server together with the code.
        String amount = tv_add_balance.getText().toString().trim();
        String promoCode = et_promoCode.getText().toString().trim();

        if (amount.isEmpty()) {
            showErrorMsg("Please enter amount.");
            return;
        }

        if (Long.parseLong(amount) > WebRequestConstants.MAX_AMOUNT) {
            showErrorMsg("Amount cannot be greater than 10000");
            return;
        }

        if (promoCode.isEmpty()) {
            showErrorMsg("Please enter promocode.");
            return;
        }

        // Without a request helper the tap does nothing.
        if (getWebRequestHelper() == null) return;
        displayProgressBar(false);
        // handlePromoCodeResponse later reads the code back from this request's DATA extra.
        getWebRequestHelper().getPromoCodeUrl(amount, promoCode, this);
    }

    @Override
    public void onWebRequestResponse(WebRequest webRequest) {
        // Base handling runs first for each response, then this switch routes by request id.
        super.onWebRequestResponse(webRequest);
        switch (webRequest.getWebRequestId()) {
            // The progress bar is dismissed here for the promo code and the payment check only.
            // For the order it stays up until startPayment has opened Checkout, or is dismissed
            // when the order comes back without data.
            case WebRequestConstants.ID_PROMO_CODE:
                dismissProgressBar();
                handlePromoCodeResponse(webRequest);
                break;

            case WebRequestConstants.ID_CREATE_ORDER:
                handleCreateOrderResponse(webRequest);
                break;

            case WebRequestConstants.ID_DATA_DETAIL:
                dismissProgressBar();
                handleDataDetailResponse(webRequest);
                break;
        }
    }

    private void handleCreateOrderResponse(WebRequest webRequest) {
        // The request model attached to the order call comes back here as the DATA extra and
        // supplies the amount to startPayment.
        CreateOrderRequestModel requestModel = (CreateOrderRequestModel) webRequest.getExtraData(WebRequestConstants.DATA);
        CreateOrderResponseModel responseModel = webRequest.getResponsePojo(CreateOrderResponseModel.class);
        // Both early returns dismiss the progress bar themselves, because onWebRequestResponse
        // does not dismiss it for the order case.
        if (responseModel == null) {
            dismissProgressBar();
            return;
        }
        CreateOrderModel data = responseModel.getData();
        if (data == null) {
            dismissProgressBar();
            return;
        }
        startPayment(data, requestModel);
    }

    private void handleDataDetailResponse(WebRequest webRequest) {
        AppBaseResponseModel responseModel = webRequest.getResponsePojo(AppBaseResponseModel.class);
        if (responseModel == null) return;
        // Only a non-error verification reply ends the screen, returning RESULT_OK with an empty
        // extras bundle to the caller; on an error nothing happens here beyond the base handling.
        if (!responseModel.isError()) {

            Bundle bundle = new Bundle();
            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            supportFinishAfterTransition();
        }
    }


    private void handlePromoCodeResponse(WebRequest webRequest) {
        PromoCodeResponseModel responseModel = webRequest.getResponsePojo(PromoCodeResponseModel.class);
        if (responseModel == null) return;
        // Any non-empty message is shown, whether the code was accepted or rejected.
        String message = responseModel.getMsg();

        if (isValidString(message)) {
            updateViewVisibility(tv_error_promoCode, View.VISIBLE);
            tv_error_promoCode.setText(message);
        } else {
            updateViewVisibility(tv_error_promoCode, View.GONE);
        }
        // The activated state tells an accepted code (true) from a rejected one (false); pcode
        // changes only on acceptance, so a rejected code leaves the previous value in place.
        if (responseModel.isError()) {
            tv_error_promoCode.setActivated(false);
        } else {
            pcode = (String) webRequest.getExtraData(WebRequestConstants.DATA);
            tv_error_promoCode.setActivated(true);
        }
    }

    /**
     * Adds a quick-amount step to whatever is typed. For example, "150" plus the 200 button gives
     * "350"; an empty field counts as 0 and becomes "200".
     */
    private void updateValue(int value) {
        int totalValue = 0;
        String trim = tv_add_balance.getText().toString().trim();
        if (isValidString(trim)) {
            totalValue = Integer.parseInt(trim);
            tv_add_balance.setText(String.valueOf(totalValue + value));
        } else {
            tv_add_balance.setText(String.valueOf(totalValue + value));
        }
    }

    private void addBalance() {
        // Same amount checks as applyPromoCode, plus a payment method must be selected.
        String amount = tv_add_balance.getText().toString().trim();
        if (amount.isEmpty()) {
            showErrorMsg("Please enter amount.");
            return;
        }
        if (Long.parseLong(amount) > WebRequestConstants.MAX_AMOUNT) {
            showErrorMsg("Amount cannot be greater than 10000");
            return;
        }
        if (!isPaytm && !isRozorPay) {
            showErrorMsg("Please select payment type.");
            return;
        }


        // The Paytm dialog handles the payment itself. Otherwise the amount and promo code go to
        // the server to create an order, and the flow continues in handleCreateOrderResponse.
        if (isPaytm) {
            PaytmPaymentDialog paytmPaymentDialog = new PaytmPaymentDialog();
            paytmPaymentDialog.setPaymentSuccessListener(new PaytmPaymentDialog.PaymentSuccessListener() {
                @Override
                public void onPaymentSuccess(PaymentResponseModel responseModel) {
                    // The dialog closes on every callback; the wallet is updated only when the
                    // response, user model, data and wallet are all present.
                    paytmPaymentDialog.dismiss();
                    if (responseModel == null) return;
                    if (getUserModel() != null) {
                        if (responseModel.getData() != null) {
                            if (responseModel.getData().getWallet() != null) {
                                getUserModel().setWalletModel(responseModel.getData().getWallet());
                                // Saves the user with the new wallet before showing the
                                // transaction dialog.
                                updateUserInPrefs();
                                addTransactionDetailDialog(responseModel.getData());
                            }
                        }
                    }
                }
            });
            paytmPaymentDialog.setWalletRechargeAmount(amount);
            paytmPaymentDialog.setPromoCode(pcode);
            paytmPaymentDialog.show(getFm(), PaytmPaymentDialog.class.getSimpleName());

        } else {
            CreateOrderRequestModel requestModel = new CreateOrderRequestModel();
            requestModel.amount = amount;
            requestModel.pcode = pcode;
            // Stays shown through the order call until startPayment has opened Checkout.
            displayProgressBar(false, "Wait...");
            getWebRequestHelper().createOrder(requestModel, this);

        }
    }

    private void addTransactionDetailDialog(PaymentModel paymentModel) {
        Bundle bundle = new Bundle();
        bundle.putString(WebRequestConstants.MESSAGE, "Transaction Detail");
        bundle.putString(WebRequestConstants.POS_BTN, "OK");
        // The payment is handed to the dialog as JSON under DATA.
        bundle.putString(WebRequestConstants.DATA, new Gson().toJson(paymentModel));
        TransactionDetailDialog dialog = TransactionDetailDialog.getInstance(bundle);
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the positive button ends the screen, and it finishes without setting a
                // result.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.dismiss();
                    supportFinishAfterTransition();
                }
            }
        });
        dialog.show(getFm(), TransactionDetailDialog.class.getSimpleName());
    }

    public void startPayment(CreateOrderModel orderModel, CreateOrderRequestModel requestModel) {
        // Checkout opens with the server's order id and with email and phone prefilled from the
        // order response.
        final Checkout checkout = new Checkout();

        try {
            // Razorpay expects the amount in paise
            int prize = Integer.valueOf(requestModel.amount);
            // For example, an entered amount of 250 becomes 25000.
            prize = prize * 100;
            checkout.setImage(R.drawable.logo_icon);
            JSONObject options = new JSONObject();
            options.put("name", getResources().getString(R.string.app_name));
            options.put("currency", "INR");
            options.put("amount", prize);

            // The server-created order id ties this checkout to the order from createOrder.
            options.put("order_id", orderModel.getRorderid());

            JSONObject preFill = new JSONObject();
            preFill.put("email", orderModel.getEmail());
            preFill.put("contact", orderModel.getPhone());

            options.put("prefill", preFill);

            checkout.open(this, options);
            // Dismissed only after open returns, which ends the progress shown in addBalance.
            dismissProgressBar();
        } catch (Exception e) {
            // Any failure while building the options or opening Checkout, including an amount that
            // does not parse, shows its message as an error.
            showErrorMsg(e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentID, PaymentData data) {
        try {
            // The payment id, order id and signature from Checkout are sent through getDataDetail,
            // and the reply arrives as ID_DATA_DETAIL.
            String paymentId = data.getPaymentId();
            String orderId = data.getOrderId();

            printLog("12121 ", "\n paymentId    " + paymentId + "\n orderId    " + orderId);
            // Clears Checkout's stored user data once the payment has succeeded.
            Checkout.clearUserData(this);
            DataOrderRequestModel requestModel = new DataOrderRequestModel();
            requestModel.razorpay_payment_id = data.getPaymentId();
            requestModel.razorpay_signature = data.getSignature();
            requestModel.razorpay_order_id = data.getOrderId();

            // Stays shown until the verification reply is handled.
            displayProgressBar(false);
            getWebRequestHelper().getDataDetail(requestModel, this);

        } catch (Exception e) {
            // If any step throws, the progress bar is dismissed and the message names the payment
            // id that Checkout returned.
            printLog("121212", "Exception in onPaymentSuccess  " + e.getMessage());
            dismissProgressBar();
            showErrorMsg("Payment " + razorpayPaymentID + " could not be verified.");
        }
    }

    @Override
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        // A payment error only logs the code and response and clears Checkout's user data; the
        // screen stays open and the user sees no message from here.
        printLog("121212", "Exception in onPaymentSuccess  code" + code + " response  " + response);
        try {
            Checkout.clearUserData(this);
        } catch (Exception e) {
        }
    }
}
