package im.crisp.client.internal.error;

/**
 * A failed connection attempt, with the action that tries it again.
 */
public final class RetryTask extends Exception {

    private final Runnable retry;

    public RetryTask(Runnable retry) {
        super("connection failed");
        this.retry = retry;
    }
}
