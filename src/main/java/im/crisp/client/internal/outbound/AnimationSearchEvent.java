package im.crisp.client.internal.outbound;

/**
 * Asks for GIF animations matching a query (an empty query asks for the trending ones).
 */
public final class AnimationSearchEvent {

    public final String query;

    public AnimationSearchEvent(String query) {
        this.query = query;
    }
}
