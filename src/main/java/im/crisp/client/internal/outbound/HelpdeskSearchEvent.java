package im.crisp.client.internal.outbound;

/**
 * Asks for the helpdesk articles matching a query.
 */
public final class HelpdeskSearchEvent {

    public final String query;

    public HelpdeskSearchEvent(String query) {
        this.query = query;
    }
}
