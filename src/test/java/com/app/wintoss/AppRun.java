/*
 * Runs the real screens under native graphics so that drawing gives real pixels, with a fixed
 * screen size and density so every screenshot has the same size. A single run walks Splash, the
 * login screen, an optional sign-up and the main screen. Each screen is made visible before shot
 * draws it, and the run prints which screen it ended on.
 */
package com.app.wintoss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.app.wintoss.activities.LoginActivity;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.SignupActivity;
import com.app.wintoss.activities.Splash;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): runs the app from Splash through the login screen (and the sign-up
 * screen for an email the server does not hold), with the email and password given as -Demail and
 * -Dpassword, and saves a screenshot of each screen it shows.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun extends StandInTest {

    @Test
    public void run() throws IOException {
        // visible() attaches and lays out the window. Without it the decor view measures 0 by 0,
        // and createBitmap in shot would throw.
        Activity splash = Robolectric.buildActivity(Splash.class).setup().visible().get();
        shot(splash, "1-splash");
        Intent next = nextStarted(splash);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().visible().get();
        ((TextView) login.findViewById(R.id.email)).setText(System.getProperty("email"));
        ((TextView) login.findViewById(R.id.password)).setText(System.getProperty("password"));
        shot(login, "2-login");
        login.findViewById(R.id.signin).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        Activity last = login;
        // The toast cannot be null here, because the wait ended and no screen started. Only a
        // refusal starting with "No account" goes on to sign-up; any other refusal, such as a
        // wrong password, falls through to the check below.
        if (shadowOf(login).peekNextStartedActivity() == null && ShadowToast.getTextOfLatestToast().startsWith("No account")) {
            login.findViewById(R.id.tv_signup).performClick();
            last = Robolectric.buildActivity(SignupActivity.class, nextStarted(login)).setup().visible().get();
            String email = System.getProperty("email");
            ((TextView) last.findViewById(R.id.username)).setText(email.substring(0, Math.max(1, email.indexOf('@'))));
            ((TextView) last.findViewById(R.id.email)).setText(email);
            ((TextView) last.findViewById(R.id.password)).setText(System.getProperty("password"));
            shot(last, "3-signup");
            last.findViewById(R.id.tb_sign).performClick();
        }
        // nextStarted throws AssertionError when the screen started nothing. That path saves the
        // refused screen and ends the run.
        try {
            next = nextStarted(last);
        } catch (AssertionError stayed) {
            shot(last, "4-refused");
            System.out.println("Reached: the " + (last == login ? "login" : "sign-up") + " screen (" + ShadowToast.getTextOfLatestToast() + ")");
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        waitFor(() -> true);
        shot(main, "4-main");
        System.out.println("Reached: the main screen; name " + text(main, R.id.tvName) + ", coins " + text(main, R.id.tvcoin)
                + ", USDT " + text(main, R.id.tvcurrency) + ", BDT " + text(main, R.id.tvBdtcurrency));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Draws the whole decor view into an ARGB bitmap the size of the window and writes it as a
     * PNG. PNG is lossless, so the quality of 100 is ignored. The target directory must already
     * exist, or FileOutputStream throws.
     */
    static void shot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
