package im.crisp.client.internal.error;

import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;

/**
 * The chat cannot be used now; the helpdesk article explains why.
 */
public final class ChatStatusException extends Exception {

    private final HelpdeskArticlesEvent.HelpdeskArticle statusDetail;

    public ChatStatusException(HelpdeskArticlesEvent.HelpdeskArticle statusDetail) {
        super(statusDetail.getTitle());
        this.statusDetail = statusDetail;
    }

    public HelpdeskArticlesEvent.HelpdeskArticle getStatusDetail() {
        return statusDetail;
    }
}
