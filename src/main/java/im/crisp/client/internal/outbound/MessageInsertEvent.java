package im.crisp.client.internal.outbound;

import im.crisp.client.internal.data.ChatMessage;

/**
 * A new message from the user into a session.
 */
public final class MessageInsertEvent {

    public final ChatMessage message;
    public final String sessionId;

    private MessageInsertEvent(ChatMessage message, String sessionId) {
        this.message = message;
        this.sessionId = sessionId;
    }

    public static MessageInsertEvent from(ChatMessage message, String sessionId) {
        return new MessageInsertEvent(message, sessionId);
    }
}
