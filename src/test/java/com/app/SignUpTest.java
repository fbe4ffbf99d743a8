/*
 * Drives sign-up end to end against the server. RegisterActivity sends the phone, and the verify
 * screen it starts must carry the code the server reports for that phone. That code is then
 * entered by hand or taken from a simulated incoming SMS broadcast. The tests cover the dashboard
 * hand-off with a stored user and token, the sixty-second resend hold, refusal of short or wrong
 * codes, a rejected phone, and the skip for a user already signed in.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ui.MyApplication;
import com.app.ui.main.dashboard.DashboardActivity;
import com.app.ui.register.RegisterActivity;
import com.app.ui.register.RegisterVerifyActivity;
import com.customviews.OtpView;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

public class SignUpTest extends AppTestBase {

    private RegisterVerifyActivity register(String phone) throws Exception {
        RegisterActivity activity = start(RegisterActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        activity.findViewById(R.id.tv_register).performClick();
        // Registration answers on the server thread, so the test waits with peek, which leaves the
        // intent queued for the get on the next line.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterVerifyActivity.class.getName(), next.getComponent().getClassName());
        // The code reaches the verify screen in the Otp extra and must equal what the server
        // generated for this phone.
        assertEquals(server.otpOf(phone), next.getStringExtra("Otp"));
        return start(RegisterVerifyActivity.class, next);
    }

    private void verify(RegisterVerifyActivity activity, String code) {
        ((OtpView) activity.findViewById(R.id.otp_view)).setOTP(code);
        activity.findViewById(R.id.tv_verify_mobile).performClick();
    }

    /** The platform's broadcast of an incoming SMS: one deliver PDU, its text in UCS-2. */
    static Intent smsIntent(String text) {
        // UTF_16BE gives two bytes per character and no byte-order mark. The test's text is "<#> "
        // plus a six-digit code plus " is your code", 23 characters, so the body is 46 bytes.
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // The last header byte holds the body length, so a text must stay within what that single
        // byte can carry.
        byte[] head = {0x00, 0x04, 0x04, (byte) 0x81, 0x21, 0x43, 0x00, 0x08, 0x62, 0x21, 0x61, 0x21, 0x00, 0x00, 0x00, (byte) body.length};
        byte[] pdu = Arrays.copyOf(head, head.length + body.length);
        System.arraycopy(body, 0, pdu, head.length, body.length);
        // pdus is an array of raw byte arrays and format names the 3gpp encoding, the pair the
        // platform reads when parsing an incoming SMS intent.
        return new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", new Object[]{pdu}).putExtra("format", "3gpp");
    }

    @Test
    public void signUpWithTheCodeFromAnSmsOpensTheDashboard() throws Exception {
        RegisterVerifyActivity activity = register("9876543210");
        RuntimeEnvironment.getApplication().sendBroadcast(smsIntent("<#> " + server.otpOf("9876543210") + " is your code"));
        // Broadcast receivers run on the main looper, so it must idle before the OTP field can
        // show the code.
        shadowOf(Looper.getMainLooper()).idle();
        OtpView otpView = activity.findViewById(R.id.otp_view);
        assertEquals(server.otpOf("9876543210"), otpView.getOTP());

        activity.findViewById(R.id.tv_verify_mobile).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("9876543210", MyApplication.getInstance().getUserPrefs().getLoggedInUser().getPhone());
        assertTrue(MyApplication.getInstance().getUserPrefs().getLoggedInUser().getToken().length() > 0);
    }

    @Test
    public void resendIsHeldBackForSixtySecondsThenSendsANewCode() throws Exception {
        RegisterVerifyActivity activity = register("9876543211");
        TextView tv_resend = activity.findViewById(R.id.tv_resend);
        // Just after start the countdown reads 01:00 or 00:59, depending on whether a tick has
        // already run, and the label takes no clicks while it counts.
        assertTrue(tv_resend.getText().toString().matches("0[01]:[0-9]{2}"));
        assertFalse(tv_resend.hasOnClickListeners());

        // Idling 61 simulated seconds runs every countdown tick and the finish without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("Resend code", tv_resend.getText().toString());
        String first = server.otpOf("9876543211");
        tv_resend.performClick();
        // Both parts are needed: the server must have issued a new code, and the label must have
        // restarted counting. After that the first code is refused as Invalid OTP.
        await(() -> !first.equals(server.otpOf("9876543211")) && !"Resend code".contentEquals(tv_resend.getText()));
        assertFalse(tv_resend.hasOnClickListeners());
        verify(activity, first);
        await(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void codesOtherThanSixDigitsOrWrongOnesAreRefused() throws Exception {
        RegisterVerifyActivity activity = register("9876543212");
        verify(activity, "12345");
        assertEquals("Please enter valid otp.", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code sure to differ from the real one, so the server refuses it rather
        // than the local length check.
        String wrong = server.otpOf("9876543212").equals("000000") ? "111111" : "000000";
        verify(activity, wrong);
        await(() -> "Invalid OTP.".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refusal starts a screen or stores a user.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(null, MyApplication.getInstance().getUserPrefs().getLoggedInUser());
    }

    @Test
    public void aBadPhoneShowsTheServersMessageAndALoggedInUserSkipsSignUp() throws Exception {
        RegisterActivity activity = start(RegisterActivity.class, new Intent());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345");
        activity.findViewById(R.id.tv_register).performClick();
        // The five-digit phone goes to the server, and its refusal comes back as this toast, so
        // the test waits for it.
        await(() -> "Please enter valid mobile number.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        signIn("9876543213", "");
        RegisterActivity again = start(RegisterActivity.class, new Intent());
        // With a user stored, RegisterActivity forwards to the dashboard and finishes itself
        // during creation.
        assertEquals(DashboardActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
