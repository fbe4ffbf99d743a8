/*
 * Checks the help menu screen: its header and version label, and that each of six rows starts
 * WebViewActivity with its cms page URL in DATA and its title in DATA2. The last of those intents
 * is then loaded in a WebViewActivity. The support screen's contact rows are checked too, which
 * read the email and phone from the signed-in user's settings, and the call row is hidden when the
 * phone is empty.
 */
package com.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.model.UserModel;
import com.app.ui.MyApplication;
import com.app.ui.main.WebViewActivity;
import com.app.ui.main.navmenu.faq.FaqActivity;
import com.app.ui.main.navmenu.support.SupportActivity;
import com.dranolor.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rest.WebServices;

import org.junit.Test;

public class HelpAndSupportTest extends AppTestBase {

    @Test
    public void helpRowsOpenTheirPagesAndSupport() {
        FaqActivity faq = start(FaqActivity.class, new Intent());
        assertEquals("More", ((TextView) faq.findViewById(R.id.tv_header_name)).getText().toString());
        assertEquals("Version 1.0.1", ((TextView) faq.findViewById(R.id.tv_app_version)).getText().toString());
        // rows, keys and titles are parallel arrays: index i of each describes one row, so adding
        // a row means adding an entry to all three at the same position.
        int[] rows = {R.id.ll_about_us, R.id.ll_faq, R.id.ll_how_to_play, R.id.ll_fantasy_point, R.id.ll_privacy_policy, R.id.ll_term_condition};
        String[] keys = {"aboutus", "faqs", "hwtoply", "FantasyPointSystem/mobile", "prcypoly", "termscon"};
        String[] titles = {"About Us", "FAQs", "How To Play", "Fantasy Points", "Privacy Policy", "Terms & Conditions"};
        // page keeps the last intent after the loop, the Terms & Conditions row, so it is reused
        // to start the web page below.
        Intent page = null;
        for (int i = 0; i < rows.length; i++) {
            faq.findViewById(rows[i]).performClick();
            // getNextStartedActivity removes the intent from the queue, so each click is checked
            // against only the intent it produced.
            page = shadowOf(faq).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(WebServices.GetDomain() + "/cms/" + keys[i], page.getStringExtra("DATA"));
            assertEquals(titles[i], page.getStringExtra("DATA2"));
        }
        WebViewActivity web = start(WebViewActivity.class, page);
        assertEquals("Terms & Conditions", ((TextView) web.findViewById(R.id.tv_header_name)).getText().toString());
        assertEquals(WebServices.GetDomain() + "/cms/termscon", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        faq.findViewById(R.id.ll_support).performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(faq).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void supportShowsTheSettingsAndOpensMailAndCall() {
        // Signing in first stores the user whose setting block supplies the contact email and
        // phone the screen shows.
        signIn("9000000003", "");
        SupportActivity support = start(SupportActivity.class, new Intent());
        assertEquals("Email: support@jeetomyteam.test", ((TextView) support.findViewById(R.id.tv_invite)).getText().toString());
        TextView mobile = support.findViewById(R.id.tv_contact_mobile);
        assertEquals("Call us on: 9876500000", mobile.getText().toString());

        support.findViewById(R.id.tv_contact_email).performClick();
        Intent chooser = shadowOf(support).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent arrives wrapped in a chooser, so it is read from EXTRA_INTENT, and
        // getSchemeSpecificPart drops the scheme to leave the bare address.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@jeetomyteam.test", mail.getData().getSchemeSpecificPart());

        mobile.performClick();
        assertEquals("tel:9876500000", shadowOf(support).getNextStartedActivity().getData().toString());
    }

    @Test
    public void anEmptySupportPhoneHidesTheCallRow() {
        // The stored user becomes a JSON tree so that only setting.supportphone is blanked while
        // the rest stays as the server sent it. It is written back before the screen starts and
        // reads it.
        JsonObject user = new Gson().toJsonTree(signIn("9000000004", "")).getAsJsonObject();
        user.getAsJsonObject("setting").addProperty("supportphone", "");
        MyApplication.getInstance().getUserPrefs().updateLoggedInUser(new Gson().fromJson(user, UserModel.class));
        SupportActivity support = start(SupportActivity.class, new Intent());
        assertEquals(View.GONE, support.findViewById(R.id.tv_contact_mobile).getVisibility());
    }
}
