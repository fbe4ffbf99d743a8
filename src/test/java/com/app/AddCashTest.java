/*
 * Robolectric tests of adding cash: the quick-amount buttons and input limits, promo codes checked
 * against the entered amount, and the Paytm and Razorpay flows, whose payment outcome the test
 * server and Checkout are told in advance. serverWallet signs in again to read the balance held by
 * the server, so credits are checked on its side and not only in local prefs.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.app.model.UserModel;
import com.app.ui.MyApplication;
import com.app.ui.main.navmenu.myaccount.AddCashActivity;
import com.dranolor.R;
import com.google.gson.Gson;
import com.razorpay.Checkout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddCashTest extends AppTestBase {

    private AddCashActivity addCash;

    private void type(int id, String text) {
        ((EditText) addCash.findViewById(id)).setText(text);
    }

    private void click(int id) {
        addCash.findViewById(id).performClick();
    }

    /**
     * Signing in again returns the server's current user JSON, which includes the wallet.
     */
    private float serverWallet(String phone) {
        return new Gson().fromJson(server.signIn(phone, ""), UserModel.class).getWalletModel().getBalance();
    }

    @Test
    public void amountsAndPromoCodesAreChecked() throws Exception {
        signIn("9000000040", "");
        addCash = start(AddCashActivity.class, new Intent());
        click(R.id.tv_100);
        click(R.id.tv_200);
        click(R.id.tv_500);
        // The quick buttons add rather than replace: 100 + 200 + 500 gives 800.
        assertEquals("800", ((TextView) addCash.findViewById(R.id.tv_add_balance)).getText().toString());

        type(R.id.tv_add_balance, "");
        click(R.id.tv_continue);
        assertEquals("Please enter amount.", ShadowToast.getTextOfLatestToast());
        // 10001 is one over the 10000 limit named in the message.
        type(R.id.tv_add_balance, "10001");
        click(R.id.tv_continue);
        assertEquals("Amount cannot be greater than 10000", ShadowToast.getTextOfLatestToast());

        click(R.id.tv_have_promoCode);
        assertEquals(View.VISIBLE, addCash.findViewById(R.id.rl_promoCode).getVisibility());
        type(R.id.tv_add_balance, "100");
        click(R.id.tv_apply);
        assertEquals("Please enter promocode.", ShadowToast.getTextOfLatestToast());
        TextView message = addCash.findViewById(R.id.tv_error_promoCode);
        type(R.id.et_promoCode, "welcome50");
        click(R.id.tv_apply);
        // The message appears only after the server answers; 100 is below this code's 200 minimum.
        await(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Minimum amount for this code is Rs 200.", message.getText().toString());
        // Not activated marks the message as a failure; activated, below, marks a successful
        // apply.
        assertFalse(message.isActivated());
        type(R.id.tv_add_balance, "300");
        click(R.id.tv_apply);
        await(() -> message.isActivated());
        assertEquals("Promo code applied. You get Rs 50 bonus.", message.getText().toString());
    }

    @Test
    public void paytmAnswersUnpaidUntilSwitchedThenShowsTheTransaction() throws Exception {
        signIn("9000000041", "");
        addCash = start(AddCashActivity.class, new Intent());
        type(R.id.tv_add_balance, "300");
        click(R.id.tv_continue);
        // Without Razorpay selected, the Paytm path runs, and the server reports unpaid until
        // setPaytmPaid, so the balance stays 0.
        await(() -> "Payment not completed.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0f, MyApplication.getInstance().getUserPrefs().getLoggedInUser().getWalletModel().getBalance(), 0);

        server.setPaytmPaid(true);
        click(R.id.tv_continue);
        // A paid answer credits 300 to the stored wallet and opens the transaction dialog.
        await(() -> addCash.getFm().findFragmentByTag("TransactionDetailDialog") != null);
        assertEquals(300f, MyApplication.getInstance().getUserPrefs().getLoggedInUser().getWalletModel().getBalance(), 0);
        DialogFragment detail = (DialogFragment) addCash.getFm().findFragmentByTag("TransactionDetailDialog");
        assertTrue(shadowOf((AlertDialog) detail.getDialog()).getMessage().toString().contains("Wallet balance: Rs 300.0"));
        ((AlertDialog) detail.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so the dialog button's handler has run before finishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(addCash.isFinishing());
    }

    @Test
    public void razorpayCreatesTheOrderAndOnlyAPaidAnswerIsVerified() throws Exception {
        signIn("9000000042", "");
        addCash = start(AddCashActivity.class, new Intent());
        // Switches to Razorpay for the rest of the test.
        click(R.id.ll_rozorpay);
        type(R.id.tv_add_balance, "0");
        click(R.id.tv_continue);
        // An amount of 0 and then an unpaid 250 both end with the progress dialog closed and the
        // screen still open.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(R.id.tv_add_balance, "250");
        click(R.id.tv_continue);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(addCash.isFinishing());
        // Nothing reached the server wallet while Checkout answered unpaid.
        assertEquals(0f, serverWallet("9000000042"), 0);

        // From here Checkout answers paid, so the payment is verified, the server credits 250 and
        // the screen finishes with RESULT_OK.
        Checkout.answerPaidForTest(true);
        click(R.id.tv_continue);
        await(addCash::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(addCash).getResultCode());
        assertEquals(250f, serverWallet("9000000042"), 0);
    }
}
