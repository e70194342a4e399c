package standin;

/** The stand-in API server's answers for the wallet's paths (currencies, convert, exchange, transfer, deposit, withdraw, histories). */
class WalletRoutes {
    static void register(ApiServer server) {
    }
}
