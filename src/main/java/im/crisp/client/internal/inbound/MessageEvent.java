/*
 * Wraps a message the user sent, once the service has stored it, under the event name
 * message:sent. The constructor is private, so from is the only way to build one.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.InboundEvent;

/**
 * The service stored a message the user sent.
 */
public final class MessageEvent extends InboundEvent {

    private final ChatMessage message;

    private MessageEvent(ChatMessage message) {
        super("message:sent");
        this.message = message;
    }

    public static MessageEvent from(ChatMessage message) {
        return new MessageEvent(message);
    }

    public ChatMessage getMessage() {
        return message;
    }
}
