/*
 * Resolves the launcher intent from the package manager, starts it as RegisterActivity and prints
 * the text and hint of every visible TextView, depth first, to standard output. It then checks
 * that the header reads Sign Up.
 */
package com.app;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.ui.register.RegisterActivity;
import com.dranolor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the manifest's launcher under Robolectric and prints what its screen shows; the README's
 * start command runs this.
 */
public class LauncherTest extends AppTestBase {

    @Test
    public void launcherShowsSignUp() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        RegisterActivity activity = start(RegisterActivity.class, launch);
        StringBuilder screen = new StringBuilder();
        print(activity.getWindow().getDecorView(), screen);
        // The component's class name is printed from the launch intent, so the output shows which
        // activity the manifest names as launcher.
        System.out.println("Screen of " + launch.getComponent().getClassName() + ":" + screen);
        assertEquals("Sign Up", ((TextView) activity.findViewById(R.id.tv_header_name)).getText().toString());
    }

    private void print(View view, StringBuilder out) {
        // A view that is not visible is skipped together with its whole subtree, so text inside a
        // hidden container is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            out.append("\n  [").append(text.getText()).append("]");
            // Each text view adds one line: its text in brackets, then its hint if set. An empty
            // field with a hint prints as [] followed by hint: and the hint.
            if (text.getHint() != null) out.append(" hint: ").append(text.getHint());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
