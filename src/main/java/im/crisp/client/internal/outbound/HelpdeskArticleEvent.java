package im.crisp.client.internal.outbound;

/**
 * Asks for the helpdesk article with an id, in a locale.
 */
public final class HelpdeskArticleEvent {

    public final String id;
    public final String locale;

    public HelpdeskArticleEvent(String id, String locale) {
        this.id = id;
        this.locale = locale;
    }
}
