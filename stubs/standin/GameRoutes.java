package standin;

/** The stand-in API server's answers for the three games' paths. */
class GameRoutes {
    static void register(ApiServer server) {
    }
}
