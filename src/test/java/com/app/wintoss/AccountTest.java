/*
 * Drives sign-up, the password reset and the FAQ through real screens against the shared server
 * field, using the type, submit and text helpers from WalletTest. Each test reaches the login
 * screen through loginScreen, which logs out and follows Splash. From there open clicks a link and
 * builds the screen that the click started. logIn repeats the whole login path from a logged-out
 * start, so a test can check which credentials the server accepts after a change. shown reads a
 * layout's visibility, which is how the reset form's current step is told.
 */
package com.app.wintoss;

import static com.app.wintoss.WalletTest.submit;
import static com.app.wintoss.WalletTest.text;
import static com.app.wintoss.WalletTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.app.wintoss.account.Profile;
import com.app.wintoss.activities.ForgotPasswordActivity;
import com.app.wintoss.activities.LoginActivity;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.SignupActivity;
import com.app.wintoss.activities.Splash;
import com.app.wintoss.utils.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiServer.Account;

/** Sign up, the password reset and the FAQ, from the login screen that Splash opens and from the profile. */
public class AccountTest extends StandInTest {

    /**
     * Logging out first makes Splash start the login screen rather than the main one. The intent
     * that Splash started is reused, so any extras it carries reach LoginActivity.
     */
    static LoginActivity loginScreen() {
        new Pref(RuntimeEnvironment.getApplication()).Logout();
        Intent login = nextStarted(Robolectric.buildActivity(Splash.class).setup().get());
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /**
     * The screen class is used only to build what the click started. If the click started a
     * different activity, it would still be built as this class.
     */
    static <T extends Activity> T open(LoginActivity login, int link, Class<T> screen) {
        login.findViewById(link).performClick();
        return Robolectric.buildActivity(screen, nextStarted(login)).setup().get();
    }

    /** Logs in from the app's start; returns the screen the login opens, or null when it stays with a toast. */
    static Intent logIn(String email, String password) {
        // Each call starts from a fresh logged-out login screen, so a session made earlier in the
        // test does not carry over.
        LoginActivity login = loginScreen();
        type(login, R.id.email, email);
        type(login, R.id.password, password);
        // The wait below ends on any toast. A leftover toast, such as the reset's "Code accepted",
        // would end it before the sign-in reply arrived.
        ShadowToast.reset();
        login.findViewById(R.id.signin).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        // When only a toast came, this returns null, which callers take as a refused login.
        return shadowOf(login).getNextStartedActivity();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void signingUpWithAReferralCodeOpensTheMainScreenAndTheAccountThenLogsIn() {
        // The referrer must exist before the sign-up so that its referral id is accepted and then
        // recorded as the new account's referredBy.
        String code = server.create("rhea", "rhea@example.org", "pw").referralId;
        SignupActivity signup = open(loginScreen(), R.id.tv_signup, SignupActivity.class);
        type(signup, R.id.username, "Nina");
        type(signup, R.id.email, "nina@example.org");
        type(signup, R.id.password, "pw2");
        type(signup, R.id.referCode, code);
        signup.findViewById(R.id.tb_sign).performClick();
        // A sign-up goes straight to MainActivity, so the new account is already logged in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextStarted(signup)).setup().get();
        assertEquals("Nina", text(main, R.id.tvName));
        assertEquals(code, server.account("nina@example.org").referredBy);
        // A fresh login with the same credentials shows that the password was stored.
        assertEquals(MainActivity.class.getName(), logIn("nina@example.org", "pw2").getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsResetStepByStepAndOnlyTheNewOneLogsIn() {
        Account account = server.create("rolf", "rolf@example.org", "old");
        ForgotPasswordActivity forgot = open(loginScreen(), R.id.forgetpas, ForgotPasswordActivity.class);
        // The reset is a three-step form that shows one layout at a time: email, then code, then
        // new password.
        assertTrue(shown(forgot, R.id.layoutEmail) && !shown(forgot, R.id.layoutOtp) && !shown(forgot, R.id.layoutPassword));
        type(forgot, R.id.email, "rolf@example.org");
        submit(forgot, R.id.procced, "We mailed a code to rolf@example.org");
        assertTrue(!shown(forgot, R.id.layoutEmail) && shown(forgot, R.id.layoutOtp));
        // account.otp is read after the mail step, when the server holds the code it sent.
        type(forgot, R.id.otp, account.otp);
        submit(forgot, R.id.procced, "Code accepted");
        assertTrue(!shown(forgot, R.id.layoutOtp) && shown(forgot, R.id.layoutPassword));
        type(forgot, R.id.newPassword, "new");
        type(forgot, R.id.confirmPassword, "new");
        // The last step shows no checked toast. It ends by starting the login screen.
        forgot.findViewById(R.id.procced).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(forgot).getComponent().getClassName());
        // The old password is refused: no screen starts, and the toast checked next explains why.
        assertNull(logIn("rolf@example.org", "old"));
        assertEquals("Wrong email or password", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), logIn("rolf@example.org", "new").getComponent().getClassName());
    }

    @Test
    public void takenEmailsUnknownReferralCodesUnknownEmailsWrongCodesAndDifferingPasswordsAreRefused() {
        Account tess = server.create("tess", "tess@example.org", "pw");
        SignupActivity signup = open(loginScreen(), R.id.tv_signup, SignupActivity.class);
        // Submitting the empty form is refused before the taken email is tried.
        submit(signup, R.id.tb_sign, "Please enter name, email and password");
        type(signup, R.id.username, "Tess");
        type(signup, R.id.email, "tess@example.org");
        type(signup, R.id.password, "pw2");
        submit(signup, R.id.tb_sign, "This email already has an account");
        type(signup, R.id.email, "tom@example.org");
        type(signup, R.id.referCode, "R0");
        submit(signup, R.id.tb_sign, "No account has this referral code");
        // The refused sign-up neither creates the account nor leaves the screen.
        assertNull(server.account("tom@example.org"));
        assertNull(shadowOf(signup).getNextStartedActivity());

        ForgotPasswordActivity forgot = open(loginScreen(), R.id.forgetpas, ForgotPasswordActivity.class);
        submit(forgot, R.id.procced, "Please enter your email");
        type(forgot, R.id.email, "nobody@example.org");
        submit(forgot, R.id.procced, "No account with this email");
        type(forgot, R.id.email, "tess@example.org");
        submit(forgot, R.id.procced, "We mailed a code to tess@example.org");
        // Picks a code that always differs from the real one: 1111 when the real one is 0000,
        // otherwise 0000.
        type(forgot, R.id.otp, tess.otp.equals("0000") ? "1111" : "0000");
        submit(forgot, R.id.procced, "Wrong code");
        // A wrong code keeps the code step on screen so it can be typed again.
        assertTrue(shown(forgot, R.id.layoutOtp));
        type(forgot, R.id.otp, tess.otp);
        submit(forgot, R.id.procced, "Code accepted");
        type(forgot, R.id.newPassword, "new");
        type(forgot, R.id.confirmPassword, "other");
        submit(forgot, R.id.procced, "The passwords do not match");
        // Differing passwords leave the stored password unchanged.
        assertEquals("pw", tess.password);
    }

    @Test
    public void theProfilesFaqShowsTheQuestionsAndAnswers() {
        MainActivity main = startLoggedIn("quinn@example.org");
        main.findViewById(R.id.ic).performClick();
        Profile profile = Robolectric.buildActivity(Profile.class, nextStarted(main)).setup().get();
        profile.findViewById(R.id.rvFaq).performClick();
        // The FAQ reaches the dialog only after its reply, so the test waits for any dialog before
        // reading it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String faq = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Inside an entry, the question and answer are split by one line break; entries are split
        // by a blank line. The message itself is the failure text, so a mismatch shows what was
        // displayed.
        assertTrue(faq, faq.startsWith("How do I play?\nPick a game") && faq.contains("\n\nHow do I withdraw?\n"));
    }
}
