/*
 * Exercises the logged-in main screen against the shared server: the bottom bar and drawer, the
 * home withdrawals, the leaderboard, the profile rows, the daily reward, the language switch, the
 * invite screen, double back to exit, and logout. Each test starts from startLoggedIn with its own
 * email. Drawer entries are read through drawerRow, highlights through colour, and looper time is
 * advanced with idleFor after clicks whose effects are posted. Tests that change server accounts
 * in a way later tests would see restore them in finally.
 */
package com.app.wintoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.account.HistoryActivity;
import com.app.wintoss.account.InviteActivity;
import com.app.wintoss.account.NotificationActivity;
import com.app.wintoss.account.Profile;
import com.app.wintoss.activities.ForgotPasswordActivity;
import com.app.wintoss.activities.Leaderboard;
import com.app.wintoss.activities.LoginActivity;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.Splash;
import com.app.wintoss.fragments.DepositFragment;
import com.app.wintoss.fragments.HomeFragment;
import com.app.wintoss.fragments.LeaderboardFragment;
import com.app.wintoss.fragments.WalletFragment;
import com.app.wintoss.fragments.WithdrawFragment;
import com.app.wintoss.utils.Pref;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import im.crisp.client.ChatActivity;
import standin.ApiServer;

public class MainScreenTest extends StandInTest {

    static View drawerRow(MainActivity main, int id) {
        // Drawer entries live in the NavigationView's header layout, not in its menu, so they are
        // found through header view 0.
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    static int colour(View view) {
        // The highlight is read as the solid colour of a GradientDrawable background. Any other
        // background type would make the cast throw.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void theBottomBarAndTheDrawerPutEachSectionInTheContainerAndMoveTheHighlight() {
        MainActivity main = startLoggedIn("nav@example.org");
        int[] tabs = {R.id.bottomLyt_main, R.id.bottomLyt_board, R.id.bottomLyt_deposit, R.id.bottomLyt_wallet, R.id.bottomLyt_withdraw};
        int[] rows = {R.id.lyt_home, R.id.lyt_leaderboard, R.id.lyt_deposit, R.id.lyt_wallet, R.id.lyt_cashout};
        Class<?>[] sections = {HomeFragment.class, LeaderboardFragment.class, DepositFragment.class, WalletFragment.class, WithdrawFragment.class};
        // Going from the last section down to the first means each tab click moves away from the
        // section shown before it. The tab and the drawer row for the same section are both tried.
        for (int i = 4; i >= 0; i--)
            for (View button : new View[]{main.findViewById(tabs[i]), drawerRow(main, rows[i])}) {
                button.performClick();
                idleFor(100);
                // Every section replaces the fragment in the one containerView.
                assertTrue(sections[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.containerView)));
                for (int j = 0; j < 5; j++) {
                    // Only the chosen section's tab and drawer row carry the highlight colours;
                    // every other one reads 0. This holds whichever of the two was clicked, so
                    // both controls move together.
                    assertEquals(i == j ? 0xFFFFE082 : 0, colour(main.findViewById(tabs[j])));
                    assertEquals(i == j ? 0xFFC5CAE9 : 0, colour(drawerRow(main, rows[j])));
                }
            }
    }

    @Test
    public void homeListsEveryonesWithdrawalsNewestFirstWithTodaysTotal() {
        MainActivity main = startLoggedIn("home@example.org");
        Map<String, Object> yesterday = new LinkedHashMap<>();
        yesterday.put("amount", 40);
        yesterday.put("created_at", "2000-01-01 10:00:00");
        // A row dated 2000-01-01 is added so the total must leave out withdrawals from other days.
        server.account("home@example.org").history("withdraws").add(yesterday);
        String day = ApiServer.now().substring(0, 10);
        // Sums today's withdrawals across all accounts, using requested where a row has it and
        // amount otherwise. For example, rows of amount 10 and requested 5.5 give 15.5.
        double earlier = server.accounts.values().stream().flatMap(a -> a.history("withdraws").stream())
                .filter(row -> row.get("created_at").toString().startsWith(day))
                .mapToDouble(row -> ((Number) row.getOrDefault("requested", row.get("amount"))).doubleValue()).sum();
        WalletTest.open(main, R.id.bottomLyt_withdraw, 0, null);
        main.findViewById(R.id.usdtPay).performClick();
        WalletTest.type(main, R.id.depositAmount, "12.5");
        WalletTest.type(main, R.id.wAddr, "TQhome");
        WalletTest.submit(main, R.id.withdrawSubmitBtn, "Withdrawal requested. It is pending review.");

        main.findViewById(R.id.bottomLyt_main).performClick();
        idleFor(100);
        waitFor(() -> text(main.findViewById(R.id.todayWithdrawlAmount)).startsWith("$"));
        // The total has two decimals: with earlier at 15.5, adding 12.5 gives "$28.00".
        assertEquals(String.format("$%.2f", earlier + 12.5), text(main.findViewById(R.id.todayWithdrawlAmount)));
        RecyclerView rv = main.findViewById(R.id.homeWithdrawlsRv);
        idleFor(100);
        View first = rv.getChildAt(0);
        // The withdrawal just made is the newest, so it heads the list.
        assertEquals("home", text(first.findViewById(R.id.username)));
        assertEquals("$12.5", text(first.findViewById(R.id.wAmount)));
        first.performClick();
    }

    @Test
    public void theLeaderboardPutsTheTopThreeOnThePodiumAndTheRestInTheList() {
        MainActivity main = startLoggedIn("board@example.org");
        // Two million coins put this account on the podium's first place.
        server.account("board@example.org").coin = 2_000_000;
        main.findViewById(R.id.bottomLyt_board).performClick();
        idleFor(100);
        waitFor(() -> main.findViewById(R.id.rv).getVisibility() == View.VISIBLE);
        assertEquals("board", text(main.findViewById(R.id.player1name)));
        // Coins on the podium are shown in millions with one decimal and a leading space.
        assertEquals(" 2.0M", text(main.findViewById(R.id.player1coin)));
        long players = server.accounts.values().stream().filter(a -> a.coin > 0).count();
        // Only accounts holding coins are ranked. The top three take the podium, so the list holds
        // the rest: 7 players give 4 rows, and 2 give 0.
        assertEquals(Math.max(0, players - 3), ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.layout_no_result).getVisibility());
    }

    @Test
    public void theProfileShowsTheUserAndItsRowsOpenTheirScreens() {
        MainActivity main = startLoggedIn("prof@example.org");
        main.findViewById(R.id.ic).performClick();
        Profile profile = Robolectric.buildActivity(Profile.class, nextStarted(main)).setup().get();
        assertEquals("prof", text(profile.findViewById(R.id.username)));
        assertEquals("1000", text(profile.findViewById(R.id.coins)));
        int[] rows = {R.id.rvHist, R.id.rvLeadboard, R.id.rvNoti, R.id.rvSupport};
        Class<?>[] screens = {HistoryActivity.class, Leaderboard.class, NotificationActivity.class, ChatActivity.class};
        // Each row starts its own screen. Only the started intent's class is checked; the screen
        // is not built.
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted(profile).getComponent().getClassName());
        }
        profile.findViewById(R.id.rvChangePass).performClick();
        // Changing the password opens the forgot-password screen with the account's email already
        // filled in.
        ForgotPasswordActivity change = Robolectric.buildActivity(ForgotPasswordActivity.class, nextStarted(profile)).setup().get();
        assertEquals("prof@example.org", text(change.findViewById(R.id.email)));
    }

    @Test
    public void theDailyRewardIsCreditedAndListedInTheNotificationsWithTheirCountOnTheBadge() {
        MainActivity main = startLoggedIn("daily@example.org");
        drawerRow(main, R.id.lyt_rewards).performClick();
        // The claim's reply needs looper time as well as the wait below.
        idleFor(1000);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("You got 50 coins, come back tomorrow", ShadowToast.getTextOfLatestToast());
        // The stored balance is updated on the device: 1000 + 50.
        assertEquals(1050, new Pref(main).getBalance());

        main.findViewById(R.id.lytNoti).performClick();
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, nextStarted(main)).setup().get();
        RecyclerView rv = notifications.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        idleFor(100);
        assertEquals("Daily reward", text(rv.getChildAt(0).findViewById(R.id.title)));
        assertEquals("50 coins added to your balance", text(rv.getChildAt(0).findViewById(R.id.msg)));
        // A main screen built fresh reads the notification count into the badge.
        MainActivity back = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1", text(back.findViewById(R.id.noticount)));
    }

    @Test
    public void aSecondDailyRewardTheSameDayIsRefused() {
        MainActivity main = startLoggedIn("twice@example.org");
        for (int claim = 0; claim < 2; claim++) {
            // Clearing toasts makes each wait end on that claim's own reply.
            ShadowToast.reset();
            drawerRow(main, R.id.lyt_rewards).performClick();
            idleFor(1000);
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        }
        assertEquals("You have already claimed today's reward, come back tomorrow", ShadowToast.getTextOfLatestToast());
        // Both the device and the server stay at 1050 after the second claim.
        assertEquals(1050, new Pref(main).getBalance());
        assertEquals(1050, server.account("twice@example.org").coin);
    }

    /** Picks a language on the app bar's sheet and follows the restart from Splash to the main screen. */
    static MainActivity pickLanguage(MainActivity main, int row) {
        // Picking a language starts Splash. Building Splash and then the screen it starts gives
        // what the user sees after the restart.
        main.findViewById(R.id.changeLanguage).performClick();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        Intent splash = nextStarted(main);
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        Intent next = nextStarted(Robolectric.buildActivity(Splash.class, splash).setup().get());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void aChosenLanguageShowsOnTheMainScreenAfterTheRestartFromSplash() {
        MainActivity again = pickLanguage(startLoggedIn("lang@example.org"), R.id.hi);
        assertEquals("hi", new Pref(again).getData(Pref.SELECTED_LANGUAGE));
        // The chosen locale is applied to the new screen's resources, not only stored.
        assertEquals(new Locale("hi"), again.getResources().getConfiguration().locale);
        assertEquals("लीडरबोर्ड", text(drawerRow(again, R.id.tvLeaderboard)));
        assertEquals("बोर्ड", text(again.findViewById(R.id.tvBottomBoard)));

        MainActivity english = pickLanguage(again, R.id.en);
        assertEquals("Leaderboard", text(drawerRow(english, R.id.tvLeaderboard)));
        assertEquals("Board", text(english.findViewById(R.id.tvBottomBoard)));
    }

    @Test
    public void referAndEarnCopiesAndSharesTheCodeAndPolicyOpensTheConfigsUrl() {
        MainActivity main = startLoggedIn("invite@example.org");
        String code = server.account("invite@example.org").referralId;
        drawerRow(main, R.id.lyt_referearn).performClick();
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, nextStarted(main)).setup().get();
        assertEquals(code, text(invite.findViewById(R.id.refercode)));
        invite.findViewById(R.id.lyt_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Code copied!", ShadowToast.getTextOfLatestToast());
        invite.findViewById(R.id.invite).performClick();
        // Sharing goes through a chooser, and the wrapped intent carries the text in EXTRA_TEXT.
        Intent chooser = nextStarted(invite);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith("Play coin toss with me and win.") && shared.contains(code));

        drawerRow(main, R.id.lyt_policy).performClick();
        Intent tab = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        // The policy opens a VIEW intent on the server's base URL followed by privacy-policy.
        assertEquals(server.url() + "privacy-policy", tab.getDataString());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startLoggedIn("exit@example.org");
        main.onBackPressed();
        // The first back only warns.
        assertEquals("Press BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2 s the window has closed, so the next back warns again; the third, coming right
        // after it, exits.
        idleFor(2000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void withNobodyHoldingCoinsTheLeaderboardShowsNoResult() {
        MainActivity main = startLoggedIn("empty@example.org");
        Map<ApiServer.Account, Integer> kept = new HashMap<>();
        // Every account's coins are saved and then zeroed so that nobody ranks. The finally block
        // puts them back whatever the outcome.
        server.accounts.values().forEach(a -> kept.put(a, a.coin));
        server.accounts.values().forEach(a -> a.coin = 0);
        try {
            main.findViewById(R.id.ic).performClick();
            Profile profile = Robolectric.buildActivity(Profile.class, nextStarted(main)).setup().get();
            profile.findViewById(R.id.rvLeadboard).performClick();
            Leaderboard board = Robolectric.buildActivity(Leaderboard.class, nextStarted(profile)).setup().get();
            waitFor(() -> board.findViewById(R.id.layout_no_result).getVisibility() == View.VISIBLE);
            // With no ranked players, the list is hidden and the empty-result layout is shown.
            assertEquals(View.GONE, board.findViewById(R.id.rv).getVisibility());
        } finally {
            kept.forEach((a, coin) -> a.coin = coin);
        }
    }

    @Test
    public void logoutForgetsTheAccountAndReturnsToTheLoginScreen() {
        MainActivity main = startLoggedIn("out@example.org");
        main.findViewById(R.id.ic).performClick();
        Profile profile = Robolectric.buildActivity(Profile.class, nextStarted(main)).setup().get();
        profile.findViewById(R.id.rvLogout).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(profile).getComponent().getClassName());
        assertTrue(profile.isFinishing());
        // Logging out clears the stored login as well as leaving the screen.
        assertFalse(new Pref(profile).isUserLogin());
        // the next start asks for a login again
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals(LoginActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
