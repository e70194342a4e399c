package im.crisp.client.internal.outbound;

import im.crisp.client.internal.content.MessageContent;

/**
 * New content for a message the user sent earlier.
 */
public final class MessageEditEvent {

    public final long messageId;
    public final MessageContent content;

    public MessageEditEvent(long messageId, MessageContent content) {
        this.messageId = messageId;
        this.content = content;
    }
}
