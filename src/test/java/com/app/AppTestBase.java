/*
 * Gives every Robolectric test a fresh server on the port of the domain the app calls, plus
 * helpers that sign a user in, start an activity through its lifecycle and pump the main looper
 * until an answer from the server lands. startServer runs before each test, so test bodies can use
 * server at once. resetPayments runs after each test, so a paid answer set by one test does not
 * carry into the next.
 */
package com.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.model.UserModel;
import com.app.ui.MyApplication;
import com.google.gson.Gson;
import com.rest.WebServices;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URI;
import java.util.concurrent.Callable;

import standin.StandInServer;

/**
 * Runs each test against a fresh stand-in server at the domain of the native rest library.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StandInServer server;

    @Before
    public void startServer() {
        // Only the port is taken from the domain, so the app's requests reach this server
        // unchanged.
        server = StandInServer.start(URI.create(WebServices.GetDomain()).getPort());
    }

    @After
    public void resetPayments() {
        com.razorpay.Checkout.answerPaidForTest(false);
    }

    /** Signs a user in on the server and stores it in the app, as verifying the code does. */
    protected UserModel signIn(String phone, String email) {
        UserModel user = new Gson().fromJson(server.signIn(phone, email), UserModel.class);
        MyApplication.getInstance().getUserPrefs().saveLoggedInUser(user);
        return user;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        // setup takes the activity through create, start, resume and visible, so its views and
        // click listeners exist when get returns.
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds: answers arrive from the server's thread. */
    protected void await(Callable<Boolean> condition) throws Exception {
        // The deadline is checked only after a failed check, so a condition that already holds
        // returns at once without idling the looper.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
            // Idling after the sleep runs callbacks the server thread posted to the main looper;
            // without it the condition could never change.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
