/*
 * Runs the app's start path once as a program and prints what each screen shows. The launcher
 * intent opens StartActivity; the LoginActivity it starts is built from the recorded intent and
 * filled with the seeded merchant's phone and password, with the agreement box checked; and the
 * MainActivity that the login starts is launched and printed. print lists an activity's visible,
 * non-empty texts, walking its views depth first.
 */
package com.net.jiubao.merchants;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.net.jiubao.merchants.login.ui.activity.LoginActivity;
import com.net.jiubao.merchants.main.ui.activity.MainActivity;
import com.net.jiubao.merchants.main.ui.activity.StartActivity;
import com.net.jiubao.merchants.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start in its host (the README's start command, not part of the test run):
 * mvn -q test -Dtest=StartProgram
 * The backend stand-in runs on loopback, SampleApplication comes from the manifest, StartActivity is launched
 * as the launcher does, and each screen reached is printed with the texts it shows.
 */
public class StartProgram extends AppTestCase {

    @Test
    public void run() {
        // The intent the package manager gives for the launcher entry, so StartActivity starts as
        // it does from the home screen.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        print(Robolectric.buildActivity(StartActivity.class, launcher).setup().get());
        // Waits for StartActivity to start the login screen, then builds that screen from the
        // recorded intent.
        LoginActivity login = launch(LoginActivity.class, waitForStarted(LoginActivity.class));
        print(login);
        tap(login.findViewById(R.id.login_type_layout));
        ((TextView) login.findViewById(R.id.phone)).setText(BackendServer.MERCHANT_PHONE);
        ((TextView) login.findViewById(R.id.pwd)).setText(BackendServer.SEED_PASSWORD);
        ((android.widget.CheckBox) login.findViewById(R.id.agree_protocol_checkbox)).setChecked(true);
        // Sends the login request to the loopback backend; waitForStarted below waits until its
        // reply opens MainActivity.
        tap(login.findViewById(R.id.login));
        print(launch(MainActivity.class, waitForStarted(MainActivity.class)));
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        texts(activity.getWindow().getDecorView());
    }

    private static void texts(View v) {
        // A view that is GONE or INVISIBLE hides its whole subtree, so its children are not
        // walked.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only TextViews with text are printed, so empty labels and inputs add no lines.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("   " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
