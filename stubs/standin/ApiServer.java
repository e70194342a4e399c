package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's API server, which is not rebuilt: an HTTP server on 127.0.0.1 that
 * serves the WebApi paths the app calls from in-memory accounts, computing every answer from the
 * request and that state. Replies use the app's own shape: HTTP 200 with "code" "201" on success
 * and another code with a "msg" on refusal. Each area's paths are added by its Routes class.
 */
public class ApiServer {

    /** One path's answer for the logged-in account (null on the OPEN paths) and the form. */
    public interface Route {
        Object answer(Account account, Map<String, String> form);
    }

    /** A currency the server knows: its id, name and units per USDT. */
    public static class Currency {
        public final int id;
        public final String name;
        public final double rate;

        Currency(int id, String name, double rate) {
            this.id = id;
            this.name = name;
            this.rate = rate;
        }
    }

    public static class Account {
        public final int id;
        public final String email, name, token, referralId;
        public String password;
        /** The one-time code of a password reset, which the server mails (a run or a test reads it here). */
        public String otp;
        /** The referral code given at sign up, or null. */
        public String referredBy;
        public int coin = 1000;
        public double usdt = 50;
        /** Balances by currency id. */
        public final Map<Integer, Double> currencies = new LinkedHashMap<>();
        /** Rows of the histories by kind: deposits, withdraws, transfers, toss, spin, lucky. */
        public final Map<String, List<Map<String, Object>>> history = new HashMap<>();
        public final List<Map<String, Object>> notifications = new ArrayList<>();

        Account(int id, String name, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
            this.name = name;
            this.token = UUID.randomUUID().toString();
            this.referralId = "R" + (1000 + id);
            currencies.put(BDT, 500.0);
        }

        public double bdt() {
            return currencies.getOrDefault(BDT, 0.0);
        }

        /** Records a notification (defListResp's title, msg and created_at) for the account. */
        public void addNotification(String title, String msg) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("title", title);
            row.put("msg", msg);
            row.put("created_at", now());
            notifications.add(row);
        }

        public List<Map<String, Object>> history(String kind) {
            return history.computeIfAbsent(kind, k -> new ArrayList<>());
        }
    }

    public static final int BDT = 1;
    public static final String COIN_RATE = "100";
    /** The paths answered without a login. */
    static final Set<String> OPEN = Set.of("api/auth/login", "api/auth/signup", "api/config",
            "api/reset_password", "api/verify_otp", "api/update_password");

    final Gson gson = new Gson();
    final Random random = new Random();
    final HttpServer http;
    final Map<String, Route> routes = new HashMap<>();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<Integer, Currency> allCurrencies = new LinkedHashMap<>();
    /** The games' state; a run or a test ends the lucky-toss round through it. */
    public final GameRoutes games;

    public ApiServer() throws IOException {
        allCurrencies.put(BDT, new Currency(BDT, "BDT", 110));
        allCurrencies.put(2, new Currency(2, "INR", 83));
        allCurrencies.put(3, new Currency(3, "EUR", 0.9));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.createContext("/privacy-policy", this::privacyPolicy);
        http.createContext("/", this::handle);
        route("api/auth/login", (account, form) -> login(form));
        route("api/auth/signup", (account, form) -> signup(form));
        route("api/reset_password", (account, form) -> resetPassword(form));
        route("api/verify_otp", (account, form) -> verifyOtp(form));
        route("api/update_password", (account, form) -> updatePassword(form));
        route("api/config", (account, form) -> config());
        MainRoutes.register(this);
        games = GameRoutes.register(this);
        WalletRoutes.register(this);
        http.start();
    }

    /** The base URL for Const.BASE_URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static JsonObject reply(String code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    /** A reply with the account's coin and USDT balances, as the wallet screens store them. */
    public static JsonObject reply(String code, String msg, Account account) {
        JsonObject reply = reply(code, msg);
        reply.addProperty("balance", account.coin);
        reply.addProperty("balance_usdt", account.usdt);
        return reply;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public Account account(String email) {
        return accounts.get(email.trim().toLowerCase());
    }

    /** Makes an account, as sign up does; accounts are keyed by the email in lower case, as login looks them up. */
    public synchronized Account create(String name, String email, String password) {
        email = email.trim().toLowerCase();
        Account account = new Account(accounts.size() + 1, name, email, password);
        accounts.put(email, account);
        return account;
    }

    synchronized Object signup(Map<String, String> form) {
        String email = form.get("email").trim().toLowerCase(), code = form.getOrDefault("refer_code", "").trim();
        if (accounts.containsKey(email))
            return reply("409", "This email already has an account");
        if (!code.isEmpty() && accounts.values().stream().noneMatch(a -> a.referralId.equals(code)))
            return reply("404", "No account has this referral code");
        create(form.get("name").trim(), email, form.get("password")).referredBy = code.isEmpty() ? null : code;
        return reply("201", "Welcome");
    }

    synchronized Object login(Map<String, String> form) {
        JsonObject i = gson.fromJson(form.get("i"), JsonObject.class);
        String email = i.get("email").getAsString().trim().toLowerCase();
        String password = i.get("password").getAsString();
        Account account = accounts.get(email);
        if (account == null) {
            return reply("404", "No account with this email, please sign up");
        } else if (!account.password.equals(password)) {
            return reply("401", "Wrong email or password");
        }
        JsonObject reply = reply("201", "Welcome " + account.name);
        reply.addProperty("token", account.token);
        JsonObject user = new JsonObject();
        user.addProperty("name", account.name);
        user.addProperty("profile", "");
        user.addProperty("refferal_id", account.referralId);
        user.addProperty("balance", account.coin);
        user.addProperty("balance_usdt", account.usdt);
        user.addProperty("balance_bdt", account.bdt());
        reply.add("user", user);
        return reply;
    }

    /** Makes a one-time code for the account and mails it (here it stays on the account). */
    synchronized Object resetPassword(Map<String, String> form) {
        Account account = account(form.get("email"));
        if (account == null) return reply("404", "No account with this email");
        account.otp = String.format("%04d", random.nextInt(10_000));
        return reply("201", "We mailed a code to " + account.email);
    }

    synchronized Object verifyOtp(Map<String, String> form) {
        Account account = account(form.get("email"));
        if (account == null) return reply("404", "No account with this email");
        if (account.otp == null || !account.otp.equals(form.get("otp"))) return reply("401", "Wrong code");
        return reply("201", "Code accepted");
    }

    synchronized Object updatePassword(Map<String, String> form) {
        Object verified = verifyOtp(form);
        if (!"201".equals(((JsonObject) verified).get("code").getAsString())) return verified;
        Account account = account(form.get("email"));
        account.password = form.get("password");
        account.otp = null;
        return reply("201", "Password changed, please log in");
    }

    Object config() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin_rate", COIN_RATE);
        data.put("spin_low", 1);
        data.put("spin_high", 8);
        data.put("privacy_policy", url() + "privacy-policy");
        data.put("refer_msg", "Play coin toss with me and win.");
        data.put("min_deposit_bdt", "500");
        data.put("min_deposit_usdt", "10");
        data.put("min_withdraw_bdt", "1000");
        data.put("min_withdraw_usdt", "10");
        data.put("bkash_address", "01700000001");
        data.put("nagad_address", "01800000002");
        data.put("wallet_address", "TQ7standinWalletAddress");
        List<Map<String, String>> slots = new ArrayList<>();
        String[] colours = {"#E53935", "#1E88E5", "#43A047", "#FDD835", "#8E24AA", "#FB8C00", "#00ACC1", "#6D4C41"};
        String[] values = {"2", "0", "3", "1", "5", "0", "2", "10"};
        for (int n = 0; n < colours.length; n++) {
            Map<String, String> slot = new LinkedHashMap<>();
            slot.put("color", colours[n]);
            slot.put("coin", values[n]);
            slots.add(slot);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", List.of(data));
        reply.put("spin_items", slots);
        return reply;
    }

    /** The plain page that the config's privacy_policy URL opens in the browser. */
    private void privacyPolicy(HttpExchange exchange) throws IOException {
        byte[] page = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Privacy policy</title></head><body>"
                + "<h1>Privacy policy</h1><p>This server keeps each account's email, password, balances, bets and"
                + " notifications in memory while it runs, to answer the app. It shares them with no one and"
                + " forgets them when it stops.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> form = parse(exchange.getRequestURI().getRawQuery());
        form.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        Route route = routes.get(path);
        Object answer;
        int status = 200;
        if (route == null) {
            status = 404;
            answer = reply("404", "No such path: " + path);
        } else if (OPEN.contains(path)) {
            answer = route.answer(null, form);
        } else {
            Account account = byToken(exchange.getRequestHeaders().getFirst("Authorization"));
            if (account == null) {
                status = 401;
                answer = reply("401", "Please log in");
            } else {
                synchronized (this) {
                    answer = route.answer(account, form);
                }
            }
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Account byToken(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        String token = header.substring(7);
        for (Account account : accounts.values())
            if (account.token.equals(token)) return account;
        return null;
    }

    private static Map<String, String> parse(String text) {
        Map<String, String> form = new HashMap<>();
        if (text == null || text.isEmpty()) return form;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return form;
    }
}
