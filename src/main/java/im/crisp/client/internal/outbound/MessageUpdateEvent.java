package im.crisp.client.internal.outbound;

import im.crisp.client.internal.data.ChatMessage;

/**
 * Tells the service a received or changed message is stored.
 */
public final class MessageUpdateEvent {

    public final ChatMessage message;

    public MessageUpdateEvent(ChatMessage message) {
        this.message = message;
    }
}
