/*
 * Wraps an incoming message from an operator, a bot or the website under the event name
 * message:received. It is built only through from, like MessageEvent, which is used for the user's
 * own stored messages.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.InboundEvent;

/**
 * A message from an operator, a bot or the website.
 */
public final class MessageReceivedEvent extends InboundEvent {

    private final ChatMessage message;

    private MessageReceivedEvent(ChatMessage message) {
        super("message:received");
        this.message = message;
    }

    public static MessageReceivedEvent from(ChatMessage message) {
        return new MessageReceivedEvent(message);
    }

    public ChatMessage getMessage() {
        return message;
    }
}
