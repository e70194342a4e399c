package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

/**
 * A helpdesk article the service suggests for the conversation.
 */
public final class ChatNotice extends InboundEvent {

    private final ChatStatusEvent.ChatStatusDetail article;

    public ChatNotice(ChatStatusEvent.ChatStatusDetail article) {
        super("helpdesk:article:suggested");
        this.article = article;
    }
}
