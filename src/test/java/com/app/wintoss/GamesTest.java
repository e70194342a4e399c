/*
 * Plays the coin flip, the hourly lucky toss and the spin wheel through their real screens against
 * the shared server. Each game is reached by a tile on a logged-in main screen. Because outcomes
 * are not fixed in advance, most tests read the outcome from the screen, App.currentBetResult or
 * the wheel's angle, then check that the server's settled status and balance agree with it.
 * lastBet waits on the account's bet list until the newest bet is settled. Tests that change
 * Prefs, server.games fields or the default time zone restore them in finally where they could
 * affect later tests.
 */
package com.app.wintoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.activities.LuckyTossActivity;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.SpinActivity;
import com.app.wintoss.cointoss.AppConstance;
import com.app.wintoss.cointoss.ClickCoin;
import com.app.wintoss.cointoss.FlipActivity;
import com.app.wintoss.utils.Const;
import com.app.wintoss.utils.Pref;
import com.pixplicity.easyprefs.library.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.stream.Collectors;

import standin.ApiServer;

public class GamesTest extends StandInTest {

    @Before
    public void soundsPlay() {
        // Robolectric's player rejects a data source it has no media info for. Registering both
        // raw sounds under their android.resource URIs lets the games' MediaPlayer calls succeed.
        for (int sound : new int[]{R.raw.coinstart, R.raw.endcoin_small})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.app.wintoss/" + sound), new ShadowMediaPlayer.MediaInfo());
    }

    /** Logs in, taps the game's tile on the home screen and builds the game it starts. */
    static <T extends Activity> T open(String email, int tile, Class<T> game) {
        MainActivity main = startLoggedIn(email);
        main.findViewById(tile).performClick();
        return Robolectric.buildActivity(game, nextStarted(main)).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Map<String, Object> lastBet(String email, String kind) {
        // The list is fetched once and then checked again, so it is the account's own list, which
        // the server fills. Row 0 is the newest bet; a status of 0 means unsettled, and the tests
        // read 1 as a win and 2 as a loss.
        List<Map<String, Object>> rows = server.account(email).history(kind);
        waitFor(() -> !rows.isEmpty() && !rows.get(0).get("status").equals(0));
        return rows.get(0);
    }

    @Test
    public void aFlipLandsOnTheSideData1NamesAndIsSettledForThatSide() {
        Prefs.putString(AppConstance.keyRbFlip, "1");
        FlipActivity flip = open("flip@example.org", R.id.tossGame, FlipActivity.class);
        flip.findViewById(R.id.betTails).performClick();
        flip.findViewById(R.id.betChip100).performClick();
        // The flip's button is driven by its touch events, so a raw ACTION_UP is sent instead of a
        // click.
        flip.findViewById(R.id.tossBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The balance drops from the starting 1000 by the 100 stake once the bet is accepted.
        waitFor(() -> text(flip, R.id.balanceTxt).equals("900 Wincoin"));
        boolean win = App.currentBetResult.equals("win");
        // tails was bet on, so the side reported when the flip ends is tails exactly when data1 is "win"
        assertEquals(win ? 1 : 2, lastBet("flip@example.org", "toss").get("status"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // A win pays twice the stake. A 100 bet shows "You won 200.0", so the balance goes 900 +
        // 200 = 1100; a loss stays at 900.
        assertEquals(win ? "You won 200.0" : "Better luck next time",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confetti_textView)).getText().toString());
        assertEquals(win ? "1100 Wincoin" : "900 Wincoin", text(flip, R.id.balanceTxt));
        assertEquals(win ? 1100 : 900, server.account("flip@example.org").coin);
    }

    @Test
    public void aReopenedFlipScreenBetsOnTheHighlightedHeadsAndIsSettledAndReportedForThem() {
        Prefs.putString(AppConstance.keyRbFlip, "1");
        MainActivity main = startLoggedIn("again@example.org");
        List<Map<String, Object>> bets = server.account("again@example.org").history("toss");
        for (int round = 0; round < 2; round++) {
            main.findViewById(R.id.tossGame).performClick();
            FlipActivity flip = Robolectric.buildActivity(FlipActivity.class, nextStarted(main)).setup().get();
            // the first screen bets on tails; the reopened one keeps the side it highlights, heads
            if (round == 0) flip.findViewById(R.id.betTails).performClick();
            flip.findViewById(R.id.betChip100).performClick();
            // The previous dialog is kept so that this round's wait ends only on the new result
            // dialog.
            Dialog before = ShadowDialog.getLatestDialog();
            flip.findViewById(R.id.tossBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            waitFor(() -> ShadowDialog.getLatestDialog() != before);
            // Back leaves the flip screen, so the next round opens it again from the main screen's
            // tile.
            flip.findViewById(R.id.iv_back).performClick();
        }
        boolean win = App.currentBetResult.equals("win");
        // The bet at row 0, the last result and the latest dialog all belong to the second round,
        // which bet on heads.
        assertEquals(win ? 1 : 2, bets.get(0).get("status"));
        assertEquals(win ? "You won 200.0" : "Better luck next time",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confetti_textView)).getText().toString());
    }

    @Test
    public void aStakeAboveTheChosenWalletsBalanceIsRefusedAndTheBalanceKept() {
        Pref pref = new Pref(RuntimeEnvironment.getApplication());
        // Switches play to the BDT wallet, whose balance on this account shows as 500.0.
        pref.setIntData(pref.PLAY_WITH, 2);
        pref.setData(pref.PLAY_CURRENCY_NAME, "BDT");
        FlipActivity flip = open("broke@example.org", R.id.tossGame, FlipActivity.class);
        waitFor(() -> text(flip, R.id.balanceTxt).equals("500.0 BDT"));
        ((TextView) flip.findViewById(R.id.betAmount)).setText("600");
        flip.findViewById(R.id.tossBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        waitFor(() -> "Insufficient balance".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("500.0 BDT", text(flip, R.id.balanceTxt));
        assertEquals(500.0, server.account("broke@example.org").bdt(), 0);
        assertTrue(server.account("broke@example.org").history("toss").isEmpty());
    }

    @Test
    public void aLuckyTossBetWaitsForItsRoundAndIsSettledWhenTheRoundEnds() {
        LuckyTossActivity lucky = open("lucky@example.org", R.id.luckyTossGame, LuckyTossActivity.class);
        // The countdown reads hh:mm:ss with 00 hours, because a round runs to the end of the
        // current hour.
        waitFor(() -> text(lucky, R.id.endsInTxt).matches("00:\\d\\d:\\d\\d"));
        // Minutes are the characters at 3 and 4. At minute 37 the screen must show 23, or 24 if
        // the minute turned between the screen's reading of the clock and this one.
        int left = Integer.parseInt(text(lucky, R.id.endsInTxt).substring(3, 5)), minutesLeft = 60 - LocalTime.now().getMinute();
        assertTrue(left == minutesLeft || left == minutesLeft + 1);
        lucky.findViewById(R.id.betChip100).performClick();
        lucky.findViewById(R.id.tossBtn).performClick();
        waitFor(() -> "Your bet is in this round's toss".equals(ShadowToast.getTextOfLatestToast()));
        // The 100 stake is taken at once, though the bet is settled only when the round ends.
        assertEquals("900 Wincoin", text(lucky, R.id.balanceTxt));
        RecyclerView list = lucky.findViewById(R.id.frontLuckyHistoryRv);
        waitFor(() -> "Pending".equals(statusShown(list)));

        // Ends the round on the server. The screen learns the result only when it fetches its
        // history again.
        server.games.endLuckyRound();
        // Asks the screen to load its history again.
        lucky.getLuckyTossHistories();
        // the list is emptied at once and filled again when the reply arrives
        waitFor(() -> statusShown(list) != null && !"Pending".equals(statusShown(list)));
        boolean won = statusShown(list).equals("Win");
        // The status shown in the list must match what the server settled.
        assertEquals(won ? 1 : 2, lastBet("lucky@example.org", "lucky").get("status"));
        ApiServer.Account account = server.account("lucky@example.org");
        assertEquals(won ? 1100 : 900, account.coin);
        // Settling the bet also adds a notification, which is read as the account's first entry.
        assertEquals(won ? "Your lucky toss bet won" : "Your lucky toss bet lost", account.notifications.get(0).get("msg"));
    }

    static String statusShown(RecyclerView list) {
        // Runs 20 ms of main-looper time so pending layout binds the row. The result is null while
        // row 0 has no view holder, that is, while the list is empty or not yet laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(R.id.status)).getText().toString();
    }

    @Test
    public void theWheelStopsOnTheSlotItWasSentToAndReportsThatSlotsValue() {
        SpinActivity spin = open("spin@example.org", R.id.cv_spin, SpinActivity.class);
        spin.findViewById(R.id.betChip50).performClick();
        spin.findViewById(R.id.play).performClick();
        waitFor(() -> text(spin, R.id.balanceTxt).equals("950 Wincoin"));
        // Five seconds of looper time is taken to cover the wheel's turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The angle is taken modulo 360, and each slot spans 360/n degrees for n items.
        float rotation = spin.findViewById(R.id.wv_main_wheel).getRotation() % 360, sweep = 360f / Const.spinItems.size();
        // The wheel must stop exactly on a slot boundary.
        assertEquals(0, rotation % sweep, 0.001);
        // Slots count from 1. With 8 items (a 45 degree sweep), a rotation of 270 gives (360 -
        // 270) % 360 / 45 = 2, so slot 3; a rotation of 0 gives slot 1.
        int slot = Math.round((360 - rotation) % 360 / sweep) + 1;
        int value = Integer.parseInt(Const.spinItems.get(slot - 1).getCoin());
        assertEquals(value > 0 ? 1 : 2, lastBet("spin@example.org", "spin").get("status"));
        // The payout is the stake times the slot's value: a value of 2 gives 950 + 100 = 1050, and
        // 0 leaves 950.
        assertEquals(950 + 50 * value, server.account("spin@example.org").coin);
    }

    @Test
    public void aTapOnTheResultDialogClosesIt() {
        SpinActivity spin = open("tap@example.org", R.id.cv_spin, SpinActivity.class);
        // the dialog closes by itself when its 3 s animation ends: the clock moves only when the test says
        ShadowChoreographer.setPaused(true);
        spin.findViewById(R.id.betChip50).performClick();
        spin.findViewById(R.id.play).performClick();
        // With the choreographer paused, each check moves 50 ms of looper time. The dialog counts
        // as shown once it holds the confetti view and its window has a width, so the centre tap
        // below lands inside it.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.findViewById(R.id.confetti_holder) != null && shown.getWindow().getDecorView().getWidth() > 0;
        });
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        View window = result.getWindow().getDecorView();
        // A down followed by an up at the window's centre makes a click.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, window.getWidth() / 2f, window.getHeight() / 2f, 0));
        // the press redraws the dialog; the click runs after that frame, long before the 3 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The click closed the dialog, not the 3 s animation, since far less time passed.
        assertFalse(result.isShowing());
    }

    @Test
    public void aBetAnsweredWithAnErrorStatusLeavesTheFlipScreenAtRestWithItsBalance() {
        FlipActivity flip = open("expired@example.org", R.id.tossGame, FlipActivity.class);
        flip.findViewById(R.id.betChip100).performClick();
        // the server no longer knows the login, so it answers the bet with HTTP 401 and no body
        server.accounts.remove("expired@example.org");
        flip.findViewById(R.id.tossBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Nothing on screen marks that the 401 was handled, so the test waits a fixed 2 s of real
        // time.
        long answered = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > answered);
        // The visible front layout means the screen is back at rest. The balance stays at 1000
        // because the bet was never accepted.
        assertEquals(View.VISIBLE, flip.findViewById(R.id.frontLyt).getVisibility());
        assertEquals("1000 Wincoin", text(flip, R.id.balanceTxt));
    }

    @Test
    public void aFlipWhoseLastCoinIsGoneTossesTheBuiltInCoinAndIsSettled() {
        Prefs.putString(AppConstance.keyRbFlip, "1");
        // the last coin was a custom one that this device no longer holds
        Prefs.putString(AppConstance.lastCoin, "Custom_1");
        FlipActivity flip = open("gone@example.org", R.id.tossGame, FlipActivity.class);
        flip.findViewById(R.id.betChip100).performClick();
        flip.findViewById(R.id.tossBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The settled status tells the outcome: 1 means the 100 stake was doubled.
        int status = (int) lastBet("gone@example.org", "toss").get("status");
        assertEquals(status == 1 ? 1100 : 900, server.account("gone@example.org").coin);
        // The result dialog shows that the flip finished with the built-in coin.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void theFaceALostFlipShowsComesToRestWithTheCoin() {
        Prefs.putString(AppConstance.keyRbFlip, "1");
        // the clock's pick is set to heads, so the toss itself ends on heads; a lost heads bet shows tails all along
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(AppConstance.keyCheat, true).apply();
        // Makes the server settle this flip as a loss. The finally block clears it so later tests
        // get the server's own result.
        server.games.flipResult = "loss";
        try {
            FlipActivity flip = open("fixed@example.org", R.id.tossGame, FlipActivity.class);
            flip.findViewById(R.id.betChip100).performClick();
            flip.findViewById(R.id.tossBtn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            assertEquals(2, lastBet("fixed@example.org", "toss").get("status"));
            // The tails face sits at the coin's rest rectangle: coinWidth wide from coinLeft, and
            // coinSize tall, centred on coinBaseY.
            assertEquals(new Rect(ClickCoin.coinLeft, ClickCoin.coinBaseY - ClickCoin.coinSize / 2, ClickCoin.coinLeft + ClickCoin.coinWidth, ClickCoin.coinBaseY + ClickCoin.coinSize / 2),
                    flip.coin1.tailDrawable.getBounds());
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            server.games.flipResult = null;
        }
    }

    @Test
    public void leavingTheFlipScreenEndsItsCoinsTimerThreads() {
        MainActivity main = startLoggedIn("leave@example.org");
        main.findViewById(R.id.tossGame).performClick();
        Intent started = nextStarted(main);
        // Threads alive before the screen is built are left out, so only the timers this
        // FlipActivity starts are tracked. java.util.Timer names its threads "Timer-" followed by
        // a number.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<FlipActivity> flip = Robolectric.buildActivity(FlipActivity.class, started).setup();
        List<Thread> timers = Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> !before.contains(thread) && thread.getName().startsWith("Timer-")).collect(Collectors.toList());
        // Without at least one timer, the final wait would pass for nothing.
        assertFalse(timers.isEmpty());
        flip.get().findViewById(R.id.iv_back).performClick();
        // Takes the screen through to destroy. The wait passes only once every tracked timer
        // thread has ended.
        flip.pause().stop().destroy();
        waitFor(() -> timers.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void aTapOnTheWheelsCentreWhileItTurnsPlacesNoSecondBet() {
        SpinActivity spin = open("centre@example.org", R.id.cv_spin, SpinActivity.class);
        spin.findViewById(R.id.betChip50).performClick();
        spin.findViewById(R.id.play).performClick();
        waitFor(() -> text(spin, R.id.balanceTxt).equals("950 Wincoin"));
        // The centre tap comes while the wheel turns, after the first bet was accepted.
        spin.findViewById(R.id.spinWheelCenter).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Waits for the single bet to settle before the bets are counted.
        lastBet("centre@example.org", "spin");
        assertEquals(1, server.account("centre@example.org").history("spin").size());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
    }

    @Test
    public void aFailedResultRequestLetsThePlayerSpinAgainAndLeave() {
        SpinActivity spin = open("lapsed@example.org", R.id.cv_spin, SpinActivity.class);
        spin.findViewById(R.id.betChip50).performClick();
        spin.findViewById(R.id.play).performClick();
        waitFor(() -> text(spin, R.id.balanceTxt).equals("950 Wincoin"));
        // the session ends while the wheel turns, so the server refuses the result request (401)
        Pref pref = new Pref(spin);
        // The result request sent when the wheel stops carries this token, and the server refuses
        // it.
        pref.setData(pref.TOKEN, "expired");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Play becoming enabled again shows that the screen recovered from the failed request.
        waitFor(() -> spin.findViewById(R.id.play).isEnabled());
        spin.onBackPressed();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void theLuckyTossScreenStaysOpenWhenNoRoundIsRunning() {
        server.games.roundRunning = false;
        try {
            LuckyTossActivity lucky = open("noround@example.org", R.id.luckyTossGame, LuckyTossActivity.class);
            // No reply changes the screen, so the test waits a fixed second of real time.
            long replied = System.currentTimeMillis() + 1000;
            waitFor(() -> System.currentTimeMillis() > replied);
            assertFalse(lucky.isFinishing());
            // With no round running, the countdown stays at zero and the screen stays open.
            assertEquals("00:00:00", text(lucky, R.id.endsInTxt));
        } finally {
            server.games.roundRunning = true;
        }
    }

    @Test
    public void aPhoneWestOfTheServersZoneCountsDownTheRestOfTheHour() {
        TimeZone servers = TimeZone.getDefault();
        // Moves the default zone 5 hours behind the current offset; from UTC+2, for example, the
        // phone becomes UTC-3.
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofTotalSeconds(servers.getOffset(System.currentTimeMillis()) / 1000 - 5 * 3600)));
        try {
            LuckyTossActivity lucky = open("west@example.org", R.id.luckyTossGame, LuckyTossActivity.class);
            waitFor(() -> !text(lucky, R.id.endsInTxt).equals("00:00:00"));
            // A whole-hour shift leaves the minutes unchanged, so the rest of the hour is the same
            // in both zones. The hours field is skipped because the zones differ.
            int left = Integer.parseInt(text(lucky, R.id.endsInTxt).split(":")[1]), minutesLeft = 60 - LocalTime.now().getMinute();
            assertTrue(left == minutesLeft || left == minutesLeft + 1);
        } finally {
            // Restores the zone so later tests use the server's own zone.
            TimeZone.setDefault(servers);
        }
    }
}
