package im.crisp.client.internal.outbound;

/**
 * The user's nickname.
 */
public final class SessionFieldEvent {

    public final String field;

    public SessionFieldEvent(String field) {
        this.field = field;
    }
}
