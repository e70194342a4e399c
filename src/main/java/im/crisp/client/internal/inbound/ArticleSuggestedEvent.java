package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

/**
 * A helpdesk article the service suggests for the conversation.
 */
public final class ArticleSuggestedEvent extends InboundEvent {

    private final HelpdeskArticlesEvent.HelpdeskArticle article;

    public ArticleSuggestedEvent(HelpdeskArticlesEvent.HelpdeskArticle article) {
        super("helpdesk:article:suggested");
        this.article = article;
    }
}
