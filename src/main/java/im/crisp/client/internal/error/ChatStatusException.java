package im.crisp.client.internal.error;

import im.crisp.client.internal.inbound.ChatStatusEvent;

/**
 * The chat cannot be used now; the helpdesk article explains why.
 */
public final class ChatStatusException extends Exception {

    private final ChatStatusEvent.ChatStatusDetail statusDetail;

    public ChatStatusException(ChatStatusEvent.ChatStatusDetail statusDetail) {
        super(statusDetail.getTitle());
        this.statusDetail = statusDetail;
    }

    public ChatStatusEvent.ChatStatusDetail getStatusDetail() {
        return statusDetail;
    }
}
