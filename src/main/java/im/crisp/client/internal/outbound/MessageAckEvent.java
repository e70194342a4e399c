package im.crisp.client.internal.outbound;

import im.crisp.client.internal.data.ChatMessage;

/**
 * Tells the service a received message reached the device.
 */
public final class MessageAckEvent {

    public final ChatMessage message;

    public MessageAckEvent(ChatMessage message) {
        this.message = message;
    }
}
