package com.app.wintoss;

import static com.app.wintoss.WalletTest.submit;
import static com.app.wintoss.WalletTest.text;
import static com.app.wintoss.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.app.wintoss.activities.LoginActivity;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.SignupActivity;
import com.app.wintoss.activities.Splash;
import com.app.wintoss.utils.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sign up, from the login screen that Splash opens. */
public class AccountTest extends StandInTest {

    static LoginActivity loginScreen() {
        new Pref(RuntimeEnvironment.getApplication()).Logout();
        Intent login = nextStarted(Robolectric.buildActivity(Splash.class).setup().get());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    static <T extends Activity> T open(LoginActivity login, int link, Class<T> screen) {
        login.findViewById(link).performClick();
        return Robolectric.buildActivity(screen, nextStarted(login)).setup().get();
    }

    /** Logs in from the app's start; returns the screen the login opens, or null when it stays with a toast. */
    static Intent logIn(String email, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        ShadowToast.reset();
        login.findViewById(R.id.signin).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void signingUpWithAReferralCodeOpensTheMainScreenAndTheAccountThenLogsIn() {
        String code = server.create("rhea", "rhea@example.org", "pw").referralId;
        SignupActivity signup = open(loginScreen(), R.id.tv_signup, SignupActivity.class);
        type(signup, R.id.username, "Nina");
        type(signup, R.id.email, "nina@example.org");
        type(signup, R.id.password, "pw2");
        type(signup, R.id.referCode, code);
        signup.findViewById(R.id.tb_sign).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(signup)).setup().get();
        assertEquals("Nina", text(main, R.id.tvName));
        assertEquals(code, server.account("nina@example.org").referredBy);
        assertEquals(MainActivity.class.getName(), logIn("nina@example.org", "pw2").getComponent().getClassName());
    }

    @Test
    public void signUpRefusesEmptyFieldsATakenEmailAndAnUnknownReferralCode() {
        server.create("tess", "tess@example.org", "pw");
        SignupActivity signup = open(loginScreen(), R.id.tv_signup, SignupActivity.class);
        submit(signup, R.id.tb_sign, "Please enter name, email and password");
        type(signup, R.id.username, "Tess");
        type(signup, R.id.email, "tess@example.org");
        type(signup, R.id.password, "pw2");
        submit(signup, R.id.tb_sign, "This email already has an account");
        type(signup, R.id.email, "tom@example.org");
        type(signup, R.id.referCode, "R0");
        submit(signup, R.id.tb_sign, "No account has this referral code");
        assertNull(server.account("tom@example.org"));
        assertNull(shadowOf(signup).getNextStartedActivity());
    }
}

