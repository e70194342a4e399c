package im.crisp.client.internal.outbound;

import im.crisp.client.internal.data.ChatMessage;

/**
 * Tells the service the user has seen a message.
 */
public final class MessageCreateEvent {

    public final ChatMessage message;

    public MessageCreateEvent(ChatMessage message) {
        this.message = message;
    }
}
