/*
 * Walks through the wallet, deposit, withdraw and history screens under MainActivity's bottom bar,
 * each test logging in its own account on the shared ApiServer and then checking both the screens
 * and the server's Account fields. The helpers open a section or a wallet button's screen, type
 * into fields, and submit while waiting for the reply's toast. Replies come on the server's
 * thread, so anything that depends on one goes through waitFor. A new account holds 1000 Wincoin,
 * 50 USDT and 500 BDT, and the sums below start from those.
 */
package com.app.wintoss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.account.HistoryActivity;
import com.app.wintoss.activities.ConvertActivity;
import com.app.wintoss.activities.ExchangeActivity;
import com.app.wintoss.activities.MainActivity;
import com.app.wintoss.activities.TransactionActivity;
import com.app.wintoss.activities.TransferActivity;
import com.app.wintoss.utils.Pref;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServer;
import standin.ApiServer.Account;

public class WalletTest extends StandInTest {

    /** Opens a bottom-bar section of the main screen and, if given, a WalletFragment button's screen. */
    static <T extends Activity> T open(MainActivity main, int section, int button, Class<T> screen) {
        main.findViewById(section).performClick();
        // Idles the main looper so the section switch has taken effect before a button inside it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // A button of 0 only switches the section and returns null.
        if (button == 0) return null;
        main.findViewById(button).performClick();
        Intent next = nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building from the started intent hands the new screen the extras MainActivity put in it.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static <T extends Activity> T fromWallet(String email, int button, Class<T> screen) {
        // Each call restarts the app from Splash, so two calls for one email give two MainActivity
        // instances over the same server account.
        return open(startLoggedIn(email), R.id.bottomLyt_wallet, button, screen);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks and waits for the reply's toast. */
    static void submit(Activity activity, int id, String toast) {
        // Clearing the last toast first keeps a toast with the same text from an earlier submit
        // from ending the wait before this reply arrives.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    static int rows(Activity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        // Counts the adapter's items, which exist before the list is laid out, unlike its row
        // views.
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void walletShowsTheBalanceAndCurrenciesAndOpensItsFourScreens() {
        MainActivity main = startLoggedIn("wally@example.org");
        open(main, R.id.bottomLyt_wallet, 0, null);
        // The currency list is filled from a server reply, so the test waits for its single BDT
        // row before reading anything.
        waitFor(() -> rows(main, R.id.userCurrenciesRv) == 1);
        assertEquals("50.0", text(main, R.id.walletUsdtBal));
        RecyclerView rv = main.findViewById(R.id.userCurrenciesRv);
        // Measuring and laying out the list makes it create its row views; without this
        // getChildAt(0) would be null.
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 400);
        assertEquals("BDT", ((TextView) rv.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("500.0", ((TextView) rv.getChildAt(0).findViewById(R.id.balance)).getText().toString());
        rv.getChildAt(0).performClick(); // no listener: nothing happens
        // The two arrays are paired by index: each button must start the screen at the same
        // position.
        int[] buttons = {R.id.convertCurrency, R.id.convertCoin, R.id.balTransfer, R.id.history};
        Class<?>[] screens = {ExchangeActivity.class, ConvertActivity.class, TransferActivity.class, HistoryActivity.class};
        for (int n = 0; n < buttons.length; n++) {
            main.findViewById(buttons[n]).performClick();
            assertEquals(screens[n].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void convertTurnsCoinsAndACurrencyIntoUsdt() {
        ConvertActivity convert = fromWallet("conny@example.org", R.id.convertCoin, ConvertActivity.class);
        type(convert, R.id.amount, "250");
        // 250 Wincoin at 100 per USDT gives 2.5 USDT; coins drop from 1000 to 750 and Pref's USDT
        // rises from 50 to 52.5.
        submit(convert, R.id.submitBtn, "Converted 250 Wincoin to 2.5 USDT");
        assertEquals("750 Wincoin", text(convert, R.id.availableBalance));
        assertEquals("52.5", new Pref(convert).getUsdtBalance());
        convert.findViewById(R.id.currencyTabLyt).performClick();
        // The BDT balance comes from the server, so the tab is used only once it shows 500.0 BDT.
        waitFor(() -> text(convert, R.id.availableBalanceCur).equals("500.0 BDT"));
        type(convert, R.id.amountCur, "220");
        // 220 BDT at 110 per USDT gives 2.0 USDT, leaving 280 BDT and 54.5 USDT.
        submit(convert, R.id.submitBtnCur, "Converted 220.0 BDT to 2.0 USDT");
        // The server's Account object is read directly, so the stored figures are checked and not
        // only what the screen shows.
        Account account = server.account("conny@example.org");
        assertEquals(750, account.coin);
        assertEquals(54.5, account.usdt, 0);
        assertEquals(280.0, account.bdt(), 0);
        assertEquals("54.5", new Pref(convert).getUsdtBalance());
    }

    @Test
    public void exchangeSpendsUsdtOnCoinsOrTheChosenCurrency() {
        ExchangeActivity exchange = fromWallet("xena@example.org", R.id.convertCurrency, ExchangeActivity.class);
        type(exchange, R.id.amount, "2");
        // 2 USDT at 100 Wincoin each gives 200 Wincoin: 48 USDT remain and Pref's coin balance
        // goes from 1000 to 1200.
        submit(exchange, R.id.submitBtn, "Exchanged 2.0 USDT for 200 Wincoin");
        assertEquals("48.0 USDT", text(exchange, R.id.availableBalance));
        assertEquals(1200, new Pref(exchange).getBalance());
        exchange.findViewById(R.id.currencyTabLyt).performClick();
        Spinner spinner = exchange.findViewById(R.id.currencyDropdown);
        // The dropdown is filled from the server's currency list; three entries means it has
        // arrived.
        waitFor(() -> spinner.getCount() == 3);
        spinner.setSelection(1); // INR, which the account does not hold yet
        type(exchange, R.id.amountCur, "3");
        // 3 USDT buys 249 INR, 83 per USDT; a new entry under key 2 of the account's currencies
        // map holds it and USDT falls from 48 to 45.
        submit(exchange, R.id.submitBtnCur, "Exchanged 3.0 USDT for 249.0 INR");
        Account account = server.account("xena@example.org");
        assertEquals(45.0, account.usdt, 0);
        assertEquals(249.0, account.currencies.get(2), 0);
        assertEquals("45.0 USDT", text(exchange, R.id.availableBalanceCur));
    }

    @Test
    public void transferMovesUsdtToAnotherAccountAndRecordsItForBoth() {
        // The recipient must exist on the server before the transfer, so its account is made
        // first.
        startLoggedIn("rita@example.org");
        TransferActivity transfer = fromWallet("sam@example.org", R.id.balTransfer, TransferActivity.class);
        type(transfer, R.id.transferEmailEditTextUsdt, "rita@example.org");
        type(transfer, R.id.amountUsdt, "5");
        // 5 USDT moves the sender from 50 to 45 and the recipient from 50 to 55.
        submit(transfer, R.id.submitBtnUsdt, "Sent 5.0 USDT to rita@example.org");
        assertEquals("45.0 USDT", text(transfer, R.id.availableBalanceUsdt));
        Account sam = server.account("sam@example.org"), rita = server.account("rita@example.org");
        assertEquals(45.0, sam.usdt, 0);
        assertEquals(55.0, rita.usdt, 0);
        // Both history rows keep the other party's email in the phone field; the recipient's row
        // carries bet_type 1, and the recipient also gets a notification.
        assertEquals("rita@example.org", sam.history("transfers").get(0).get("phone"));
        assertEquals("sam@example.org", rita.history("transfers").get(0).get("phone"));
        assertEquals(1, rita.history("transfers").get(0).get("bet_type"));
        assertEquals("Transfer received", rita.notifications.get(0).get("title"));
        // the coin tab sends the coins
        transfer.findViewById(R.id.coinTabLyt).performClick();
        type(transfer, R.id.transferEmailEditText, "rita@example.org");
        type(transfer, R.id.amount, "100");
        submit(transfer, R.id.submitBtn, "Sent 100.0 Wincoin to rita@example.org");
        // The sender and recipient objects fetched before the coin transfer now read 900 and 1100,
        // so the server updates these same Account objects rather than replacing them.
        assertEquals(900, sam.coin);
        assertEquals(1100, rita.coin);
        assertEquals("900 Wincoin", text(transfer, R.id.availableBalance));
    }

    @Test
    public void depositShowsTheMethodsAddressCopiesItAndRecordsAPendingDeposit() {
        MainActivity main = startLoggedIn("dora@example.org");
        open(main, R.id.bottomLyt_deposit, 0, null);
        // The first method's address shows by default; choosing Nagad swaps both the address and
        // the minimum text.
        assertEquals("01700000001", text(main, R.id.depositWalletAddr));
        main.findViewById(R.id.nagadPay).performClick();
        assertEquals("01800000002", text(main, R.id.depositWalletAddr));
        assertTrue(text(main, R.id.minDepositTxtNagad).contains(" 500 BDT"));
        // The copy button puts the address shown at that moment, here Nagad's, on the clipboard.
        main.findViewById(R.id.walletAddrCopyBtn).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("01800000002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        type(main, R.id.depositAmount, "600");
        type(main, R.id.trxnId, "TX42");
        // The recorded row keeps the chosen method in its currency field and status 0 while it
        // waits; after success the transaction id field is cleared.
        submit(main, R.id.depositSubmitBtn, "Deposit submitted. It will be added once it is checked.");
        Map<String, Object> row = server.account("dora@example.org").history("deposits").get(0);
        assertEquals("TX42", row.get("transaction_id"));
        assertEquals("Nagad", row.get("currency"));
        assertEquals(0, row.get("status"));
        assertEquals("", text(main, R.id.trxnId));
    }

    @Test
    public void withdrawRecordsAPendingWithdrawalAfterTheFormsChecks() {
        MainActivity main = startLoggedIn("will@example.org");
        open(main, R.id.bottomLyt_withdraw, 0, null);
        // Choosing USDT relabels the address field and sets the minimum of 10 USDT checked below.
        main.findViewById(R.id.usdtPay).performClick();
        assertEquals("Wallet Address", text(main, R.id.walletTxt));
        main.findViewById(R.id.withdrawSubmitBtn).performClick();
        // Each refusal is asserted right after its click: the form checks amount, then minimum,
        // then address, all before any request.
        assertEquals("Please enter withdraw amount.", ShadowToast.getTextOfLatestToast());
        type(main, R.id.depositAmount, "9");
        main.findViewById(R.id.withdrawSubmitBtn).performClick();
        assertEquals("Minimum withdraw amount is $10 USDT.", ShadowToast.getTextOfLatestToast());
        type(main, R.id.depositAmount, "12");
        main.findViewById(R.id.withdrawSubmitBtn).performClick();
        assertEquals("Please enter wallet address.", ShadowToast.getTextOfLatestToast());
        type(main, R.id.wAddr, "TQwill");
        submit(main, R.id.withdrawSubmitBtn, "Withdrawal requested. It is pending review.");
        Account will = server.account("will@example.org");
        Map<String, Object> row = will.history("withdraws").get(0);
        assertEquals("will", row.get("name"));
        assertEquals("TQwill", row.get("wallet_address"));
        assertEquals(0, row.get("status"));
        // The 12 USDT leave the account as soon as the withdrawal is recorded, while still
        // pending: 50 - 12 = 38.
        assertEquals(38.0, will.usdt, 0);
    }

    @Test
    public void historyShowsEachKindAndTheCoinHistory() {
        MainActivity main = startLoggedIn("hugo@example.org");
        open(main, R.id.bottomLyt_withdraw, 0, null);
        main.findViewById(R.id.usdtPay).performClick();
        type(main, R.id.depositAmount, "10");
        type(main, R.id.wAddr, "01711111111");
        // A 10 USDT withdrawal, exactly the minimum, gives the withdraw list one row.
        submit(main, R.id.withdrawSubmitBtn, "Withdrawal requested. It is pending review.");
        ConvertActivity convert = open(main, R.id.bottomLyt_wallet, R.id.convertCoin, ConvertActivity.class);
        type(convert, R.id.amount, "300");
        // 300 Wincoin at 100 per USDT gives 3.0 USDT and adds one coin history entry.
        submit(convert, R.id.submitBtn, "Converted 300 Wincoin to 3.0 USDT");

        // The wallet section opened for the convert step still shows on the main screen, so its
        // history button can be clicked.
        main.findViewById(R.id.history).performClick();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, nextStarted(main)).setup().get();
        // The history lists load from the server: one withdraw row and no deposits.
        waitFor(() -> rows(history, R.id.withdrawHistoryRv) == 1);
        assertEquals(0, rows(history, R.id.depositHistoryRv));
        history.findViewById(R.id.hisWithdraw).performClick();
        RecyclerView rv = history.findViewById(R.id.withdrawHistoryRv);
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 400);
        assertEquals("10 USDT", ((TextView) rv.getChildAt(0).findViewById(R.id.amount)).getText().toString());
        // Status 0 is shown as Pending, and the amount as a whole number with USDT.
        assertEquals("Pending", ((TextView) rv.getChildAt(0).findViewById(R.id.status)).getText().toString());
        rv.getChildAt(0).performClick(); // no listener: nothing happens

        history.findViewById(R.id.transactionHistory).performClick();
        TransactionActivity coins = Robolectric.buildActivity(TransactionActivity.class, nextStarted(history)).setup().get();
        waitFor(() -> rows(coins, R.id.recyclerView) == 1);
        RecyclerView list = coins.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 600, 400);
        // Converted coins appear in the coin history as a negative amount.
        assertEquals("-300", ((TextView) list.getChildAt(0).findViewById(R.id.amount)).getText().toString());
    }

    @Test
    public void anAmountAboveTheBalanceIsRefusedAndTheBalancesKept() {
        ConvertActivity convert = fromWallet("olga@example.org", R.id.convertCoin, ConvertActivity.class);
        type(convert, R.id.amount, "1001");
        // 1001 is one more than the 1000 Wincoin held, so the convert is refused and neither the
        // screen, Pref nor the account change.
        submit(convert, R.id.submitBtn, "Not enough Wincoin");
        assertEquals("1000 Wincoin", text(convert, R.id.availableBalance));
        assertEquals("50.0", new Pref(convert).getUsdtBalance());
        Account olga = server.account("olga@example.org");
        assertEquals(1000, olga.coin);
        assertEquals(50.0, olga.usdt, 0);
        ExchangeActivity exchange = fromWallet("olga@example.org", R.id.convertCurrency, ExchangeActivity.class);
        // 50.01 is just above the 50 USDT held.
        type(exchange, R.id.amount, "50.01");
        submit(exchange, R.id.submitBtn, "Not enough USDT");
        // The recipient is created first, so the refusal below comes from the amount and not from
        // an unknown email.
        startLoggedIn("pia@example.org");
        TransferActivity transfer = fromWallet("olga@example.org", R.id.balTransfer, TransferActivity.class);
        type(transfer, R.id.transferEmailEditTextUsdt, "pia@example.org");
        type(transfer, R.id.amountUsdt, "51");
        submit(transfer, R.id.submitBtnUsdt, "Not enough USDT");
        assertEquals(50.0, olga.usdt, 0);
        assertEquals(50.0, server.account("pia@example.org").usdt, 0);
        // A refused transfer writes no transfer row.
        assertTrue(olga.history("transfers").isEmpty());
    }

    @Test
    public void aTransferToAnUnknownEmailIsRefused() {
        TransferActivity transfer = fromWallet("una@example.org", R.id.balTransfer, TransferActivity.class);
        type(transfer, R.id.transferEmailEditTextUsdt, "nobody@example.org");
        type(transfer, R.id.amountUsdt, "5");
        // Refused because no account has that email; the balance and transfer history stay as they
        // were.
        submit(transfer, R.id.submitBtnUsdt, "No account with this email");
        assertEquals("50.0 USDT", text(transfer, R.id.availableBalanceUsdt));
        assertEquals(50.0, server.account("una@example.org").usdt, 0);
        assertTrue(server.account("una@example.org").history("transfers").isEmpty());
    }

    @Test
    public void previewsComputeAtTheConfigsRates() {
        ConvertActivity convert = fromWallet("pete@example.org", R.id.convertCoin, ConvertActivity.class);
        // Rates come from the server's config, so previews are checked only once the BDT rate
        // reads 110.0 BDT.
        waitFor(() -> text(convert, R.id.rateCur).equals("110.0 BDT"));
        type(convert, R.id.amount, "250");
        // Previews update as text is typed, with no submit: 250 / 100 = 2.50 USDT, with two
        // decimals.
        assertEquals("2.50 USDT", text(convert, R.id.coinConvertedAmnt));
        type(convert, R.id.amount, "");
        // An empty field shows a plain 0, while a lone dot counts as zero and keeps the
        // two-decimal format.
        assertEquals("0 USDT", text(convert, R.id.coinConvertedAmnt));
        type(convert, R.id.amountCur, "55");
        // 55 BDT at 110 per USDT = 0.50 USDT.
        assertEquals("0.50 USDT", text(convert, R.id.currencyConvertedAmnt));
        type(convert, R.id.amountCur, ".");
        assertEquals("0.00 USDT", text(convert, R.id.currencyConvertedAmnt));

        ExchangeActivity exchange = fromWallet("pete@example.org", R.id.convertCurrency, ExchangeActivity.class);
        waitFor(() -> text(exchange, R.id.rateCur).equals("110.0 BDT"));
        type(exchange, R.id.amount, "1.5");
        // 1.5 USDT × 100 = 150.00 COIN, and further down 2 USDT × 110 = 220.00 BDT; empty and dot
        // give 0 and 0.00 as on the convert screen.
        assertEquals("150.00 COIN", text(exchange, R.id.exchangedCoinAmnt));
        type(exchange, R.id.amount, "");
        assertEquals("0 COIN", text(exchange, R.id.exchangedCoinAmnt));
        type(exchange, R.id.amount, ".");
        assertEquals("0.00 COIN", text(exchange, R.id.exchangedCoinAmnt));
        type(exchange, R.id.amountCur, "2");
        assertEquals("220.00 BDT", text(exchange, R.id.exchangedCurrencyAmnt));
        type(exchange, R.id.amountCur, ".");
        assertEquals("0.00 BDT", text(exchange, R.id.exchangedCurrencyAmnt));
        type(exchange, R.id.amountCur, "");
        assertEquals("0 BDT", text(exchange, R.id.exchangedCurrencyAmnt));
    }

    @Test
    public void anEmptyDepositFieldShowsTheFormsMessageAndSendsNothing() {
        MainActivity main = startLoggedIn("emma@example.org");
        open(main, R.id.bottomLyt_deposit, 0, null);
        main.findViewById(R.id.depositSubmitBtn).performClick();
        // The amount is checked before the transaction id, and both refusals show at once, before
        // any request.
        assertEquals("Please enter deposit amount.", ShadowToast.getTextOfLatestToast());
        type(main, R.id.depositAmount, "20");
        main.findViewById(R.id.depositSubmitBtn).performClick();
        assertEquals("Please enter transaction id.", ShadowToast.getTextOfLatestToast());
        // Idles the main looper once so queued work has run before the server's deposit list is
        // read, which must still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        List<Map<String, Object>> deposits = server.account("emma@example.org").history("deposits");
        assertTrue(deposits.isEmpty());
    }

    @Test
    public void theWithdrawFormRefusesTextThatIsNotANumberAndAmountsBelowTheMethodsConfiguredMinimum() {
        MainActivity main = startLoggedIn("wanda@example.org");
        open(main, R.id.bottomLyt_withdraw, 0, null);
        // A lone dot counts as no amount even with an address filled in.
        type(main, R.id.depositAmount, ".");
        type(main, R.id.wAddr, "01722222222");
        main.findViewById(R.id.withdrawSubmitBtn).performClick();
        assertEquals("Please enter withdraw amount.", ShadowToast.getTextOfLatestToast());
        // The default method's minimum reads 1000 BDT, which 12 falls below.
        assertTrue(text(main, R.id.minWithdrawTxtBkash).contains(" 1000 BDT"));
        type(main, R.id.depositAmount, "12");
        main.findViewById(R.id.withdrawSubmitBtn).performClick();
        assertEquals("Minimum withdraw amount is 1000 BDT.", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.account("wanda@example.org").history("withdraws").isEmpty());
        // the minimum itself passes, and taka comes out of the BDT wallet
        server.account("wanda@example.org").currencies.put(ApiServer.BDT, 1500.0);
        type(main, R.id.depositAmount, "1000");
        main.findViewById(R.id.withdrawSubmitBtn).performClick();
        waitFor(() -> "Withdrawal requested. It is pending review.".equals(ShadowToast.getTextOfLatestToast()));
        // 1500 - 1000 = 500 BDT, and USDT stays at 50 because a BDT withdrawal leaves it alone.
        assertEquals(500.0, server.account("wanda@example.org").bdt(), 0);
        assertEquals(50.0, server.account("wanda@example.org").usdt, 0);
    }

    /** Runs the main looper for half a second, so that a reply on its way has arrived. */
    static void idleHalfASecond() {
        // waitFor's condition here is only the clock, so it keeps idling the looper for 500 ms,
        // well inside its 10 second limit.
        long end = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void aWithdrawalWhoseReplyComesAfterTheScreenIsRebuiltIsRecordedWithoutACrash() {
        MainActivity main = startLoggedIn("lena@example.org");
        open(main, R.id.bottomLyt_withdraw, 0, null);
        main.findViewById(R.id.usdtPay).performClick();
        type(main, R.id.depositAmount, "12");
        type(main, R.id.wAddr, "TQlena");
        ShadowToast.reset();
        main.recreate(); // the phone is turned: the screen is rebuilt once the submit below has run
        // The click goes to a view of the MainActivity object held before recreate, so the reply
        // arrives after the screen has been rebuilt.
        main.findViewById(R.id.withdrawSubmitBtn).performClick();
        Account lena = server.account("lena@example.org");
        // Waits until the server records the withdrawal, then gives the reply half a second to
        // reach the app.
        waitFor(() -> !lena.history("withdraws").isEmpty());
        idleHalfASecond();
        // No toast is shown for the late reply, yet the withdrawal still counts: 50 - 12 = 38
        // USDT.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(38.0, lena.usdt, 0);
    }

    @Test
    public void aDepositWhoseReplyComesAfterTheScreenIsRebuiltIsRecordedWithoutACrash() {
        MainActivity main = startLoggedIn("dina@example.org");
        open(main, R.id.bottomLyt_deposit, 0, null);
        type(main, R.id.depositAmount, "600");
        type(main, R.id.trxnId, "TX7");
        ShadowToast.reset();
        main.recreate(); // the phone is turned: the screen is rebuilt once the submit below has run
        main.findViewById(R.id.depositSubmitBtn).performClick();
        List<Map<String, Object>> deposits = server.account("dina@example.org").history("deposits");
        // The same list object is checked in the loop, so it must gain the row when the server
        // records the deposit.
        waitFor(() -> !deposits.isEmpty());
        idleHalfASecond();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("TX7", deposits.get(0).get("transaction_id"));
    }

    @Test
    public void aCurrencySubmitWhileNoCurrencyIsListedAsksForOneAndSendsNothing() {
        // The currency map is copied before clearing and restored in finally, since this same
        // server serves every later test in the run.
        Map<Integer, ApiServer.Currency> currencies = new LinkedHashMap<>(server.allCurrencies);
        server.allCurrencies.clear(); // the server lists no currencies
        try {
            ConvertActivity convert = fromWallet("nico@example.org", R.id.convertCoin, ConvertActivity.class);
            convert.findViewById(R.id.currencyTabLyt).performClick();
            type(convert, R.id.amountCur, "100");
            convert.findViewById(R.id.submitBtnCur).performClick();
            // With no currency listed nothing can be selected, so each of the three screens
            // refuses at once without a request.
            assertEquals("Please select a currency.", ShadowToast.getTextOfLatestToast());
            ExchangeActivity exchange = fromWallet("nico@example.org", R.id.convertCurrency, ExchangeActivity.class);
            exchange.findViewById(R.id.currencyTabLyt).performClick();
            type(exchange, R.id.amountCur, "2");
            exchange.findViewById(R.id.submitBtnCur).performClick();
            assertEquals("Please select a currency.", ShadowToast.getTextOfLatestToast());
            // A recipient account exists, so the transfer is refused for the missing currency, not
            // for the email.
            startLoggedIn("theo@example.org");
            TransferActivity transfer = fromWallet("nico@example.org", R.id.balTransfer, TransferActivity.class);
            transfer.findViewById(R.id.currencyTabLyt).performClick();
            type(transfer, R.id.transferEmailEditTextCur, "theo@example.org");
            type(transfer, R.id.amountCur, "100");
            transfer.findViewById(R.id.submitBtnCur).performClick();
            assertEquals("Please select a currency.", ShadowToast.getTextOfLatestToast());
        } finally {
            server.allCurrencies.putAll(currencies);
        }
        // After the refusals every balance is still a new account's: 50 USDT and 500 BDT for the
        // sender, 500 BDT for the recipient.
        Account nico = server.account("nico@example.org");
        assertEquals(50.0, nico.usdt, 0);
        assertEquals(500.0, nico.bdt(), 0);
        assertEquals(500.0, server.account("theo@example.org").bdt(), 0);
    }
}
