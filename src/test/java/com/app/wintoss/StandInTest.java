package com.app.wintoss;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.Splash;
import com.app.wintoss.utils.Const;
import com.app.wintoss.utils.Pref;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import standin.ApiServer;

/** Runs the app against the stand-in API server on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    protected static ApiServer server;

    @Before
    public void pointAtStandIn() throws IOException {
        if (server == null) server = new ApiServer();
        Const.BASE_URL = server.url();
    }

    /** Runs the main looper until the condition holds (replies arrive on the server's thread). */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one and returns that intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Has the stand-in hold the account (named after the email, password "secret") unless it does,
     * stores it as a past login did, and starts the app from Splash to MainActivity.
     */
    public static MainActivity startLoggedIn(String email) {
        if (server.account(email) == null) server.create(email.substring(0, email.indexOf('@')), email, "secret");
        new Pref(RuntimeEnvironment.getApplication()).saveUserData(email, "secret", "email");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent main = nextStarted(splash);
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }
}
