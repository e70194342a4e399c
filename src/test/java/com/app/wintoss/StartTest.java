/*
 * Drives the app's start-up against the ApiServer that StandInTest points it at: the coin list
 * from the assets, the path from Splash through LoginActivity to MainActivity, the login form's
 * refusals, and the inflation of every generated view binding. The server object is static and
 * built once, so accounts from earlier tests remain and each test uses its own email.
 */
package com.app.wintoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.wintoss.activities.LoginActivity;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.Splash;
import com.app.wintoss.cointoss.CoinList;
import com.app.wintoss.fragments.HomeFragment;
import com.app.wintoss.utils.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;

public class StartTest extends StandInTest {

    @Test
    public void appLoadsTheCoinListFromTheAssetsAndWritesTheColourCoins() {
        // The coin list is already loaded when the test begins; the colour coin's observe image
        // must name a file that exists on disk, not just a path.
        assertEquals("us_quarter", CoinList.list.get(0).getUnique_id());
        assertEquals(10, CoinList.colorlist.size());
        assertTrue(new File(CoinList.colorlist.get(0).getObserveImg()).isFile());
    }

    @Test
    public void splashLogsInAndOpensTheMainScreen() {
        // The account exists on the server but not in Pref, so Splash finds no saved login and
        // starts LoginActivity.
        server.create("ana", "ana@example.org", "pw1");
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent login = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        ((TextView) activity.findViewById(R.id.email)).setText("ana@example.org");
        ((TextView) activity.findViewById(R.id.password)).setText("pw1");
        // The reply comes on the server's thread, so nextStarted keeps idling the main looper
        // until MainActivity is started.
        activity.findViewById(R.id.signin).performClick();
        Intent main = nextStarted(activity);
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("ana", ((TextView) mainActivity.findViewById(R.id.tvName)).getText().toString());
        // A new account starts with 1000 coins, and the two currency fields show 50.00 and 500.00.
        assertEquals("1000", ((TextView) mainActivity.findViewById(R.id.tvcoin)).getText().toString());
        assertEquals("50.00", ((TextView) mainActivity.findViewById(R.id.tvcurrency)).getText().toString());
        assertEquals("500.00", ((TextView) mainActivity.findViewById(R.id.tvBdtcurrency)).getText().toString());
        assertTrue(mainActivity.getSupportFragmentManager().findFragmentById(R.id.containerView) instanceof HomeFragment);
        // the next start skips the login screen
        assertTrue(new Pref(mainActivity).isUserLogin());
        // The account is already on the server, so startLoggedIn does not create it again.
        assertNotNull(startLoggedIn("ana@example.org"));
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldStaysOnTheLoginScreen() {
        // Used only so the account exists on the server; the login screen below is built without
        // an intent.
        startLoggedIn("ben@example.org");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView email = activity.findViewById(R.id.email), password = activity.findViewById(R.id.password);
        activity.findViewById(R.id.signin).performClick();
        // Read right after the click with no waiting, so the empty-field check runs before any
        // request.
        assertEquals("Please enter email and password", ShadowToast.getTextOfLatestToast());
        email.setText("ben@example.org");
        password.setText("not-his");
        activity.findViewById(R.id.signin).performClick();
        // A wrong password does reach the server, so its toast is awaited; no next screen starts
        // and the login screen stays open.
        waitFor(() -> "Wrong email or password".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        String[] names = new File("src/main/java/com/app/wintoss/databinding").list();
        // The count is fixed, so adding or removing a binding source fails here first.
        assertEquals(43, names.length);
        for (String name : names) {
            Class<?> binding = Class.forName("com.app.wintoss.databinding." + name.replace(".java", ""));
            // inflate is static, hence the null target; the file name is the failure message.
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            Method root = binding.getMethod("getRoot");
            assertNotNull(name, root.invoke(bound));
        }
    }
}
