package standin;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * The stand-in API server's answers for the three games' paths. A bet takes its stake from the
 * wallet its type names (0 Wincoin, 1 USDT, 2 or 3 the currency currency_id) and is written to the
 * account's history (status 0 pending, 1 win, 2 loss). A coin flip or a spin stays pending until
 * the app reports its result; lucky-toss bets are settled when their round ends, at the next full
 * clock hour or when {@link #endLuckyRound()} is called.
 */
public class GameRoutes {
    static final long HOUR = 3_600_000;

    final ApiServer server;
    final Random random = new Random();
    final Map<ApiServer.Account, Bet> tosses = new HashMap<>(), spins = new HashMap<>();
    final List<Bet> lucky = new ArrayList<>();
    long roundEnd = nextHour();
    /** The data1 of the next coin flips, "win" or "loss"; null draws each at random. */
    public String flipResult;
    /** False while no lucky-toss round is running: the running-round path then answers without data. */
    public boolean roundRunning = true;
    /** The zone the server writes its times in, its machine's. */
    final TimeZone zone = TimeZone.getDefault();

    /** A stake taken from one wallet of an account, with its history row. */
    class Bet {
        final ApiServer.Account account;
        final int type, currencyId, side;
        final double stake;
        final Map<String, Object> row = new LinkedHashMap<>();

        Bet(ApiServer.Account account, Map<String, String> form, String kind) {
            this.account = account;
            type = Integer.parseInt(form.getOrDefault("type", "0"));
            currencyId = Integer.parseInt(form.getOrDefault("currency_id", "0"));
            side = Integer.parseInt(form.getOrDefault("heads_or_tails", "0"));
            double amount;
            try {
                amount = Double.parseDouble(form.get("amount"));
            } catch (RuntimeException e) {
                amount = 0;
            }
            stake = type == 0 ? Math.floor(amount) : amount;
            if (!(stake > 0)) throw new IllegalArgumentException("Please enter a valid amount");
            if (type > 1 && !account.currencies.containsKey(currencyId)) throw new IllegalArgumentException("You have no such wallet");
            if (stake > balance()) throw new IllegalArgumentException("Insufficient balance");
            pay(-stake);
            row.put("name", kind);
            row.put("currency", type == 0 ? "Wincoin" : type == 1 ? "USDT" : server.allCurrencies.get(currencyId).name);
            row.put("amount", (int) stake);
            row.put("status", 0);
            row.put("bet_type", type);
            row.put("created_at", ApiServer.now());
            account.history(kind).add(0, row);
        }

        double balance() {
            return type == 0 ? account.coin : type == 1 ? account.usdt : account.currencies.get(currencyId);
        }

        void pay(double amount) {
            if (type == 0) account.coin += (int) amount;
            else if (type == 1) account.usdt = Math.round((account.usdt + amount) * 100) / 100.0;
            else account.currencies.put(currencyId, Math.round((balance() + amount) * 100) / 100.0);
        }

        /** The app shows balance_usdt for a currency wallet, so there it carries that currency's balance. */
        JsonObject reply(String code, String msg) {
            JsonObject reply = ApiServer.reply(code, msg, account);
            if (type > 1) reply.addProperty("balance_usdt", balance());
            return reply;
        }

        /** Pays the winnings (0 for a loss) and marks the row won or lost. */
        JsonObject settle(double win) {
            pay(win);
            row.put("status", win > 0 ? 1 : 2);
            JsonObject reply = reply("201", win > 0 ? "Win" : "Better luck next time");
            reply.addProperty("last_win", win);
            return reply;
        }
    }

    static GameRoutes register(ApiServer server) {
        return new GameRoutes(server);
    }

    GameRoutes(ApiServer server) {
        this.server = server;
        route("api/auth/placeBet", (account, form) -> {
            Bet bet = new Bet(account, form, "toss");
            Bet unfinished = tosses.put(account, bet);
            if (unfinished != null) unfinished.settle(0);
            JsonObject reply = bet.reply("201", "Bet placed");
            reply.addProperty("data1", flipResult != null ? flipResult : random.nextBoolean() ? "win" : "loss");
            return reply;
        });
        route("api/auth/betResult", (account, form) -> {
            Bet bet = tosses.remove(account);
            if (bet == null) throw new IllegalArgumentException("No bet to settle");
            return bet.settle(String.valueOf(bet.side).equals(form.get("heads_or_tails")) ? 2 * bet.stake : 0);
        });
        route("api/auth/placeSpinBet", (account, form) -> {
            Bet bet = new Bet(account, form, "spin");
            Bet unfinished = spins.put(account, bet);
            if (unfinished != null) unfinished.settle(0);
            return bet.reply("201", "Bet placed");
        });
        route("api/auth/spinBetResult", (account, form) -> {
            Bet bet = spins.remove(account);
            if (bet == null) throw new IllegalArgumentException("No spin to settle");
            return bet.settle(bet.stake * Integer.parseInt(form.getOrDefault("winx", "0")));
        });
        route("api/auth/placeLuckyTossBet", (account, form) -> {
            lucky.add(new Bet(account, form, "lucky"));
            return lucky.get(lucky.size() - 1).reply("201", "Your bet is in this round's toss");
        });
        route("api/auth/getLuckyTossHistories", (account, form) ->
                Map.of("code", 201, "lucky", new ArrayList<>(account.history("lucky"))));
        route("api/auth/getRunningTournament", (account, form) -> {
            if (!roundRunning) return ApiServer.reply("404", "No round is running");
            // The app reads created_at in its own time zone and adds 11 hours to get the round's start.
            JsonObject data = new JsonObject();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            format.setTimeZone(zone);
            data.addProperty("created_at", format.format(new Date(roundEnd - HOUR - 11 * HOUR)));
            JsonObject reply = ApiServer.reply("201", "Running");
            reply.add("data", data);
            return reply;
        });
    }

    /** Ends the running lucky-toss round now and settles its bets; the next round ends with this clock hour. */
    public void endLuckyRound() {
        synchronized (server) {
            roundEnd = System.currentTimeMillis();
            settleRound();
        }
    }

    /** Once the round has ended: tosses the coin, pays twice the stake on the side that came up, starts the next round. */
    void settleRound() {
        if (System.currentTimeMillis() < roundEnd) return;
        int toss = random.nextInt(2);
        for (Bet bet : lucky) {
            bet.settle(bet.side == toss ? 2 * bet.stake : 0);
            bet.account.addNotification("Lucky toss", bet.side == toss ? "Your lucky toss bet won" : "Your lucky toss bet lost");
        }
        lucky.clear();
        roundEnd = nextHour();
    }

    static long nextHour() {
        return ZonedDateTime.now().truncatedTo(ChronoUnit.HOURS).plusHours(1).toInstant().toEpochMilli();
    }

    /** Every game path first settles an ended round; a refusal keeps the balance and says why. */
    void route(String path, ApiServer.Route route) {
        server.route(path, (account, form) -> {
            settleRound();
            try {
                return route.answer(account, form);
            } catch (IllegalArgumentException refusal) {
                return ApiServer.reply("400", refusal.getMessage(), account);
            }
        });
    }
}
