/*
 * Checks that a WebRequest whose answer is not an app response still returns on the main thread
 * with its id and extras intact and its raw text readable. Its parsed model comes back null, and
 * passing it to the verification screen's mobile fragment raises no toast.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import com.app.appbase.AppBaseFragment;
import com.app.model.webresponsemodel.AppBaseResponseModel;
import com.app.ui.main.navmenu.verification.VerificationActivity;
import com.dranolor.R;
import com.obvavo.retrofitwrapper.WebRequest;
import com.rest.WebRequestConstants;
import com.rest.WebServices;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class WebRequestTest extends AppTestBase {

    @Test
    public void anAnswerThatDoesNotParseReachesTheScreenAsNull() throws Exception {
        signIn("9000000050", "");
        VerificationActivity verification = start(VerificationActivity.class, new Intent());
        AppBaseFragment mobile = (AppBaseFragment) verification.getFm().findFragmentById(R.id.fragment_mobile);
        String page = String.format(WebServices.FaqUrl(), "aboutus");
        WebRequest webRequest = new WebRequest(WebRequestConstants.ID_SEND_VERIFY_EMAIL, page, null);
        webRequest.addExtra("DATA", "kept");
        List<WebRequest> answered = new ArrayList<>();
        webRequest.send(answer -> {
            // This check runs inside the callback, so it tests the thread the answer is delivered
            // on, not the test's own thread.
            assertEquals(Looper.getMainLooper(), Looper.myLooper());
            answered.add(answer);
            mobile.onWebRequestResponse(answer);
        });
        // The send does not block, so the answer is read only once the callback has filled the
        // list.
        await(() -> !answered.isEmpty());
        WebRequest answer = answered.get(0);
        assertEquals(WebRequestConstants.ID_SEND_VERIFY_EMAIL, answer.getWebRequestId());
        assertEquals("kept", answer.getExtraData("DATA"));
        assertTrue(answer.getResponseString().contains("About Us"));
        // The answered page is readable text containing "About Us", yet it yields no
        // AppBaseResponseModel.
        assertNull(answer.getResponsePojo(AppBaseResponseModel.class));
        // No latest toast means the fragment took the null model without showing any message.
        assertNull(ShadowToast.getLatestToast());
    }
}
