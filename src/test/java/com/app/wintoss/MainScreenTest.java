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
        return ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    static int colour(View view) {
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
        for (int i = 4; i >= 0; i--)
            for (View button : new View[]{main.findViewById(tabs[i]), drawerRow(main, rows[i])}) {
                button.performClick();
                idleFor(100);
                assertTrue(sections[i].isInstance(main.getSupportFragmentManager().findFragmentById(R.id.containerView)));
                for (int j = 0; j < 5; j++) {
                    assertEquals(i == j ? 0xFFFFE082 : 0, colour(main.findViewById(tabs[j])));
                    assertEquals(i == j ? 0xFFC5CAE9 : 0, colour(drawerRow(main, rows[j])));
                }
            }
    }

    @Test
    public void homeListsEveryonesWithdrawalsNewestFirstWithTodaysTotal() {
        MainActivity main = startLoggedIn("home@example.org");
        Map<String, Object> yesterday = new LinkedHashMap<>(), today = new LinkedHashMap<>();
        yesterday.put("amount", 40);
        yesterday.put("created_at", "2000-01-01 10:00:00");
        today.put("amount", 25);
        today.put("created_at", ApiServer.now());
        server.account("home@example.org").history("withdraws").add(yesterday);
        server.account("home@example.org").history("withdraws").add(today);
        String day = ApiServer.now().substring(0, 10);
        double total = server.accounts.values().stream().flatMap(a -> a.history("withdraws").stream())
                .filter(row -> row.get("created_at").toString().startsWith(day))
                .mapToDouble(row -> ((Number) row.get("amount")).doubleValue()).sum();

        main.findViewById(R.id.bottomLyt_main).performClick();
        idleFor(100);
        waitFor(() -> text(main.findViewById(R.id.todayWithdrawlAmount)).startsWith("$"));
        assertEquals(String.format("$%.2f", total), text(main.findViewById(R.id.todayWithdrawlAmount)));
        RecyclerView rv = main.findViewById(R.id.homeWithdrawlsRv);
        idleFor(100);
        View first = rv.getChildAt(0);
        assertEquals("home", text(first.findViewById(R.id.username)));
        assertEquals("$25.0", text(first.findViewById(R.id.wAmount)));
        first.performClick();
    }

    @Test
    public void theLeaderboardPutsTheTopThreeOnThePodiumAndTheRestInTheList() {
        MainActivity main = startLoggedIn("board@example.org");
        server.account("board@example.org").coin = 2_000_000;
        main.findViewById(R.id.bottomLyt_board).performClick();
        idleFor(100);
        waitFor(() -> main.findViewById(R.id.rv).getVisibility() == View.VISIBLE);
        assertEquals("board", text(main.findViewById(R.id.player1name)));
        assertEquals(" 2.0M", text(main.findViewById(R.id.player1coin)));
        long players = server.accounts.values().stream().filter(a -> a.coin > 0).count();
        assertEquals(Math.max(0, players - 3), ((RecyclerView) main.findViewById(R.id.rv)).getAdapter().getItemCount());
        assertEquals(View.GONE, main.findViewById(R.id.layout_no_result).getVisibility());
    }
}
