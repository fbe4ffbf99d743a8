/*
 * Robolectric tests that drive the account screens against the server AppTestBase provides. They
 * cover profile editing and the one-time team name lock, the referral screen's code, bonus text,
 * clipboard and share intents, and email verification. Each test signs in with its own phone
 * number so stored users do not collide. storeWith rewrites one field of the stored user,
 * mimicking a stale local copy that a later request is expected to correct.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.model.UserModel;
import com.app.ui.MyApplication;
import com.app.ui.main.WebViewActivity;
import com.app.ui.main.navmenu.profile.EditProfileActivity;
import com.app.ui.main.navmenu.profile.ProfileActivity;
import com.app.ui.main.navmenu.referFriend.ReferFriendActivity;
import com.app.ui.main.navmenu.verification.VerificationActivity;
import com.dranolor.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends AppTestBase {

    /**
     * Reads a view's text by id; works for labels and EditTexts alike, since both are TextViews.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Read fresh on every call so assertions see updates made by requests in between.
     */
    private static UserModel stored() {
        return MyApplication.getInstance().getUserPrefs().getLoggedInUser();
    }

    /** Stores the signed-in user with one field changed, as an older copy of it would be. */
    private static void storeWith(String field, Number value) {
        // Going through a JsonObject lets any field be set by its JSON name, with no setter needed
        // on UserModel.
        JsonObject user = new Gson().toJsonTree(stored()).getAsJsonObject();
        user.addProperty(field, value);
        MyApplication.getInstance().getUserPrefs().updateLoggedInUser(new Gson().fromJson(user, UserModel.class));
    }

    @Test
    public void profileEditsAreSavedAndShownOnReturn() throws Exception {
        signIn("9000000010", "ravi@example.com");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).setup();
        ProfileActivity profile = controller.get();
        assertEquals("9000000010", text(profile, R.id.tv_mobile_number));
        assertEquals("ravi@example.com", text(profile, R.id.tv_email));
        assertEquals(View.GONE, profile.findViewById(R.id.cardView_password).getVisibility());

        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        // A freshly signed-in user has istnameedit 0, so the team name is still editable.
        assertTrue(edit.findViewById(R.id.et_team_name).isEnabled());
        ((EditText) edit.findViewById(R.id.et_name)).setText("Ravi Kumar");
        ((EditText) edit.findViewById(R.id.et_team_name)).setText("Ravi XI");
        ((EditText) edit.findViewById(R.id.et_city)).setText("Pune");
        edit.findViewById(R.id.tv_save).performClick();
        // The edit screen finishes only after a successful answer, so this waits out the server
        // round trip.
        await(edit::isFinishing);

        // Pausing and resuming makes the profile redraw from the updated stored user.
        controller.pause().resume();
        assertEquals("Ravi Kumar", text(profile, R.id.tv_name));
        assertEquals("Ravi XI", text(profile, R.id.tv_team_name));
        assertEquals("Pune", text(profile, R.id.tv_city));
        // After the first save the stored istnameedit is no longer 0, so a new edit screen
        // disables the field.
        assertFalse(start(EditProfileActivity.class, new Intent()).findViewById(R.id.et_team_name).isEnabled());
    }

    @Test
    public void profileRequestSyncsTheTeamNameLock() throws Exception {
        signIn("9000000011", "");
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.et_team_name)).setText("Locked XI");
        edit.findViewById(R.id.tv_save).performClick();
        await(edit::isFinishing);
        // Rolls the local lock back to 0 so the next step can show it restored from the server.
        storeWith("istnameedit", 0);

        start(ProfileActivity.class, new Intent());
        // Opening the profile fetches the user, and the answer overwrites the stored copy,
        // bringing the flag back to 1.
        await(() -> stored().getIstnameedit() == 1);
    }

    @Test
    public void referShowsCodeAndBonusesCopiesAndShares() throws Exception {
        signIn("9000000012", "");
        // Zeroing refbns locally lets the later assertion show that the 100 came back from the
        // server.
        storeWith("refbns", 0);
        ReferFriendActivity refer = start(ReferFriendActivity.class, new Intent());
        String code = stored().getRefercode();
        assertEquals(code, text(refer, R.id.tv_invite_code));
        // Waits for the answer that fills in the bonus amounts; Rs 100 matches the refbns value
        // checked next.
        await(() -> refer.getString(R.string.referral_text, "Rs 100", "Rs 50").equals(text(refer, R.id.tv_refer_message)));
        assertEquals(100f, stored().getRefbns(), 0);

        // Tapping the code copies it to the clipboard and shows a toast.
        refer.findViewById(R.id.tv_invite_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code Copied.", ShadowToast.getTextOfLatestToast());

        refer.findViewById(R.id.iv_whatsApp).performClick();
        // The WhatsApp button starts a chooser, so the share intent is the one wrapped inside its
        // EXTRA_INTENT.
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(refer.getString(R.string.refer_message, refer.getString(R.string.app_name),
                com.rest.WebServices.GetDomain(), code, "Rs 50"), share.getStringExtra(Intent.EXTRA_TEXT));

        refer.findViewById(R.id.tv_term_and_condition).performClick();
        Intent terms = shadowOf(refer).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        // Terms open in WebViewActivity with the page URL under the DATA extra.
        assertTrue(terms.getStringExtra("DATA").endsWith("/cms/termscon"));
    }

    @Test
    public void anEditedEmailGetsTheVerificationEmailAndTheLinkHidesOnceVerified() throws Exception {
        signIn("9000000013", "");
        VerificationActivity noEmail = start(VerificationActivity.class, new Intent());
        // Sign-in was by phone, so the mobile tick shows even before any email exists.
        assertEquals(View.VISIBLE, noEmail.findViewById(R.id.iv_mobile_varification).getVisibility());
        noEmail.findViewById(R.id.tv_click_email).performClick();
        // Waits instead of asserting at once, since the toast may come only after a round trip.
        await(() -> "Please add your email first.".equals(ShadowToast.getTextOfLatestToast()));

        EditProfileActivity edit = start(EditProfileActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.et_email)).setText("mira@example.com");
        edit.findViewById(R.id.tv_save).performClick();
        await(edit::isFinishing);
        VerificationActivity verification = start(VerificationActivity.class, new Intent());
        assertEquals("mira@example.com", text(verification, R.id.tv_email));
        // A newly entered email is unverified, so its tick stays hidden while the send link shows.
        assertEquals(View.GONE, verification.findViewById(R.id.iv_email_varification).getVisibility());
        verification.findViewById(R.id.tv_click_email).performClick();
        await(() -> "Verification link sent to mira@example.com.".equals(ShadowToast.getTextOfLatestToast()));

        // Setting the flag only locally is enough, because a new verification screen reads the
        // stored user.
        storeWith("isemailverify", 1);
        VerificationActivity verified = start(VerificationActivity.class, new Intent());
        assertEquals(View.GONE, verified.findViewById(R.id.tv_click_email).getVisibility());
        assertEquals(View.VISIBLE, verified.findViewById(R.id.iv_email_varification).getVisibility());
    }
}
