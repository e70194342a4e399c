package standin;

/** The stand-in API server's answers for the main screen's paths (home, leaderboard, notifications, daily reward). */
class MainRoutes {
    static void register(ApiServer server) {
    }
}
