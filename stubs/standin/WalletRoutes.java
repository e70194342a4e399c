package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.ApiServer.Account;

/** The stand-in API server's answers for the wallet's paths (currencies, convert, exchange, transfer, deposit, withdraw, histories). */
class WalletRoutes {
    static final String API = "api/auth/";
    static final double COINS_PER_USDT = Double.parseDouble(ApiServer.COIN_RATE);

    static void register(ApiServer server) {
        server.route(API + "userCurrencies", (a, f) -> currencies(server, a));
        server.route(API + "getAllCurrencies", (a, f) -> currencies(server, null));
        server.route(API + "convertCoinToUsdt", (a, f) -> {
            double coins = amount(f);
            if (coins <= 0 || coins != Math.floor(coins)) return ApiServer.reply("400", "Please enter a whole number of Wincoin", a);
            if (coins > a.coin) return ApiServer.reply("400", "Not enough Wincoin", a);
            double usdt = cents(coins / COINS_PER_USDT);
            a.coin -= (int) coins;
            a.usdt = cents(a.usdt + usdt);
            coinRow(a, "Convert", "Converted to " + usdt + " USDT", "debit", (int) coins);
            return ApiServer.reply("201", "Converted " + (int) coins + " Wincoin to " + usdt + " USDT", a);
        });
        server.route(API + "convertCurrencyToUsdt", (a, f) -> {
            ApiServer.Currency currency = server.allCurrencies.get(id(f, "currency_id"));
            double amount = amount(f);
            if (currency == null || amount <= 0) return ApiServer.reply("400", "Please choose a currency and an amount", a);
            double balance = a.currencies.getOrDefault(currency.id, 0.0);
            if (amount > balance) return ApiServer.reply("400", "Not enough " + currency.name, a);
            double usdt = cents(amount / currency.rate);
            a.currencies.put(currency.id, cents(balance - amount));
            a.usdt = cents(a.usdt + usdt);
            return ApiServer.reply("201", "Converted " + amount + " " + currency.name + " to " + usdt + " USDT", a);
        });
        server.route(API + "convertCoin", (a, f) -> {
            double usdt = amount(f);
            int coins = (int) Math.floor(usdt * COINS_PER_USDT);
            if (coins < 1) return ApiServer.reply("400", "Please enter an amount worth at least 1 Wincoin", a);
            if (usdt > a.usdt) return ApiServer.reply("400", "Not enough USDT", a);
            a.usdt = cents(a.usdt - usdt);
            a.coin += coins;
            coinRow(a, "Exchange", "Bought with " + usdt + " USDT", "credit", coins);
            return ApiServer.reply("201", "Exchanged " + usdt + " USDT for " + coins + " Wincoin", a);
        });
        server.route(API + "convertCurrencies", (a, f) -> {
            ApiServer.Currency currency = server.allCurrencies.get(id(f, "to_currency"));
            double usdt = amount(f);
            if (currency == null || usdt <= 0) return ApiServer.reply("400", "Please choose a currency and an amount", a);
            if (usdt > a.usdt) return ApiServer.reply("400", "Not enough USDT", a);
            double amount = cents(usdt * currency.rate);
            a.usdt = cents(a.usdt - usdt);
            a.currencies.merge(currency.id, amount, (x, y) -> cents(x + y));
            return ApiServer.reply("201", "Exchanged " + usdt + " USDT for " + amount + " " + currency.name, a);
        });
        server.route(API + "balanceTransfer", (a, f) -> transfer(server, a, f));
        server.route(API + "manualDeposit", (a, f) -> {
            double amount = amount(f);
            String trxn = f.getOrDefault("transaction_id", "").trim();
            if (amount <= 0 || trxn.isEmpty()) return ApiServer.reply("400", "Please enter the amount and the transaction id");
            Map<String, Object> row = row(a.name, amount, 0);
            row.put("transaction_id", trxn);
            row.put("currency", f.get("type"));
            a.history("deposits").add(row);
            a.addNotification("Deposit received", "Your " + f.get("type") + " deposit of " + amount + " (" + trxn + ") is pending review.");
            return ApiServer.reply("201", "Deposit submitted. It will be added once it is checked.");
        });
        server.route(API + "withdraw", (a, f) -> {
            double amount = amount(f);
            String address = f.getOrDefault("wallet_address", "").trim();
            if (amount <= 0 || address.isEmpty()) return ApiServer.reply("400", "Please enter the amount and the address", a);
            // Bkash and Nagad pay out taka from the BDT wallet, USDT from the USDT wallet.
            boolean usdt = "USDT".equals(f.get("type"));
            if (amount > (usdt ? a.usdt : a.bdt())) return ApiServer.reply("400", "Not enough " + (usdt ? "USDT" : "BDT"), a);
            if (usdt) a.usdt = cents(a.usdt - amount);
            else a.currencies.put(ApiServer.BDT, cents(a.bdt() - amount));
            Map<String, Object> row = row(a.name, amount, 0);
            row.put("wallet_address", address);
            row.put("requested", amount);
            row.put("currency", f.get("type"));
            a.history("withdraws").add(row);
            a.addNotification("Withdrawal requested", "Your " + f.get("type") + " withdrawal of " + amount + (usdt ? " USDT" : " BDT") + " is pending.");
            return ApiServer.reply("201", "Withdrawal requested. It is pending review.", a);
        });
        server.route(API + "getAllHistories", (a, f) -> {
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("code", 201);
            for (String kind : new String[]{"deposits", "withdraws", "transfers", "toss", "spin", "lucky"})
                reply.put(kind, a.history(kind));
            return reply;
        });
        server.route(API + "History", (a, f) -> a.history("coins"));
    }

    /** The account's currencies with balances, or (account null) every currency; id and currency_id are the same number. */
    static JsonObject currencies(ApiServer server, Account account) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (ApiServer.Currency currency : server.allCurrencies.values()) {
            if (account != null && !account.currencies.containsKey(currency.id)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", currency.id);
            row.put("currency_id", currency.id);
            row.put("name", currency.name);
            row.put("rate", currency.rate);
            if (account != null) row.put("balance", account.currencies.get(currency.id));
            data.add(row);
        }
        JsonObject reply = ApiServer.reply("201", "");
        reply.add("data", server.gson.toJsonTree(data));
        return reply;
    }

    /** type as TransferActivity sends it: 0 USDT, 1 Wincoin, 2 the currency currency_id. */
    static Object transfer(ApiServer server, Account from, Map<String, String> f) {
        Account to = server.account(f.getOrDefault("email", "").trim().toLowerCase());
        if (to == null) return ApiServer.reply("404", "No account with this email", from);
        double amount = amount(f);
        int type = id(f, "type");
        ApiServer.Currency currency = type == 2 ? server.allCurrencies.get(id(f, "currency_id")) : null;
        if (amount <= 0 || type < 0 || type > 2 || (type == 1 && amount != Math.floor(amount)) || (type == 2 && currency == null))
            return ApiServer.reply("400", "Please enter a valid amount", from);
        String unit = type == 0 ? "USDT" : type == 1 ? "Wincoin" : currency.name;
        double balance = type == 0 ? from.usdt : type == 1 ? from.coin : from.currencies.getOrDefault(currency.id, 0.0);
        if (amount > balance) return ApiServer.reply("400", "Not enough " + unit, from);
        if (type == 0) {
            from.usdt = cents(from.usdt - amount);
            to.usdt = cents(to.usdt + amount);
        } else if (type == 1) {
            from.coin -= (int) amount;
            to.coin += (int) amount;
            coinRow(from, "Transfer", "Sent to " + to.email, "debit", (int) amount);
            coinRow(to, "Transfer", "Received from " + from.email, "credit", (int) amount);
        } else {
            from.currencies.put(currency.id, cents(balance - amount));
            to.currencies.merge(currency.id, amount, (x, y) -> cents(x + y));
        }
        // history rows take the wallet numbering: 0 Wincoin, 1 USDT, other a currency
        int betType = type == 0 ? 1 : type == 1 ? 0 : 2;
        for (Account[] pair : new Account[][]{{from, to}, {to, from}}) {
            Map<String, Object> row = row(pair[1].name, amount, 1);
            row.put("phone", pair[1].email);
            row.put("bet_type", betType);
            row.put("currency", unit);
            pair[0].history("transfers").add(row);
        }
        to.addNotification("Transfer received", from.name + " sent you " + amount + " " + unit + ".");
        return ApiServer.reply("201", "Sent " + amount + " " + unit + " to " + to.email, from);
    }

    /** A row of History.Datum's keys; the app reads the amount as a whole number. */
    static Map<String, Object> row(String name, double amount, int status) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("amount", Math.round(amount));
        row.put("status", status);
        row.put("created_at", ApiServer.now());
        return row;
    }

    /** A coin history row with HistoryResp's keys. */
    static void coinRow(Account account, String type, String remarks, String tranType, int coins) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("view_type", 0);
        row.put("type", type);
        row.put("remarks", remarks);
        row.put("tran_type", tranType);
        row.put("amount", String.valueOf(coins));
        row.put("inserted_at", ApiServer.now());
        account.history("coins").add(row);
    }

    /** The posted amount, or 0 when it is missing or not a number. */
    static double amount(Map<String, String> f) {
        try {
            double amount = Double.parseDouble(f.get("amount").trim());
            return Double.isFinite(amount) ? amount : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static int id(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.get(key).trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static double cents(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
