/*
 * Answers the main screen's paths for a logged-in account. The leaderboard ranks accounts holding
 * coins, most coins first. The withdrawal list gathers every account's "withdraws" rows, newest
 * created_at first. The daily reward pays DAILY_REWARD once per server-local calendar day per
 * email, and that day is tracked only in the memory of this registration.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The stand-in API server's answers for the main screen's paths (home, leaderboard, notifications, daily reward) and the profile's FAQ. */
class MainRoutes {
    static final int DAILY_REWARD = 50;
    /** The FAQ's questions and answers, for the section the profile asks for. */
    static final String[][] FAQ = {
            {"How do I play?", "Pick a game on the home screen, choose heads or tails and your stake, then toss."},
            {"How do I get more coins?", "Claim the daily reward from the menu once a day, or win games."},
            {"How do I withdraw?", "Open Withdraw, enter the amount and your wallet address; the minimum is shown there."}};

    static void register(ApiServer server) {
        // players with coins, most coins first; nobody with coins is "no result"
        server.route("api/auth/leaderboard", (account, form) -> {
            List<Map<String, Object>> ranked = new ArrayList<>();
            server.accounts.values().stream().filter(a -> a.coin > 0)
                    .sorted(Comparator.comparingInt((ApiServer.Account a) -> a.coin).reversed()).forEach(a -> {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("name", a.name);
                        row.put("balance", a.coin);
                        row.put("profile", "");
                        row.put("type", "email");
                        ranked.add(row);
                    });
            if (ranked.isEmpty()) return ApiServer.reply("404", "No players yet");
            JsonObject reply = ApiServer.reply("201", "Leaderboard");
            reply.add("data", new Gson().toJsonTree(ranked));
            return reply;
        });
        // every account's withdrawals, newest first
        server.route("api/auth/getAllWithdraws", (account, form) -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (ApiServer.Account a : server.accounts.values())
                for (Map<String, Object> withdraw : a.history("withdraws")) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", a.name);
                    row.put("amount", withdraw.getOrDefault("requested", withdraw.get("amount")));
                    row.put("created_at", withdraw.get("created_at"));
                    rows.add(row);
                }
            rows.sort(Comparator.comparing((Map<String, Object> row) -> String.valueOf(row.get("created_at"))).reversed());
            return Map.of("data", rows);
        });
        server.route("api/auth/faq/general", (account, form) -> {
            List<Map<String, String>> rows = new ArrayList<>();
            for (String[] entry : FAQ)
                rows.add(Map.of("question", entry[0], "answer", entry[1]));
            return rows;
        });
        server.route("api/auth/user_noti", (account, form) -> {
            List<Map<String, Object>> rows = new ArrayList<>(account.notifications);
            Collections.reverse(rows);
            return rows;
        });
        // the data field of Fun.apiData; type 0 claims the daily reward, once a day per account
        Map<String, String> claimed = new HashMap<>();
        server.route("api/auth/api", (account, form) -> {
            JsonObject data = new Gson().fromJson(form.get("data"), JsonObject.class);
            if (data == null || !data.has("type") || data.get("type").getAsInt() != 0)
                return ApiServer.reply("400", "Unknown request");
            String today = ApiServer.now().substring(0, 10);
            if (today.equals(claimed.get(account.email)))
                return ApiServer.reply("409", "You have already claimed today's reward, come back tomorrow", account);
            claimed.put(account.email, today);
            account.coin += DAILY_REWARD;
            account.addNotification("Daily reward", DAILY_REWARD + " coins added to your balance");
            return ApiServer.reply("201", "You got " + DAILY_REWARD + " coins, come back tomorrow", account);
        });
    }
}
