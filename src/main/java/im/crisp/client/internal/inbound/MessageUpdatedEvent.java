/*
 * Carries a message id and its new content under the event name message:updated. It can be built
 * from those two parts or from a whole ChatMessage.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.InboundEvent;

/**
 * A stored message changed, or a pending one was delivered.
 */
public final class MessageUpdatedEvent extends InboundEvent {

    private final long messageId;
    private final MessageContent content;

    public MessageUpdatedEvent(long messageId, MessageContent content) {
        super("message:updated");
        this.messageId = messageId;
        this.content = content;
    }

    public static MessageUpdatedEvent from(ChatMessage message) {
        // Keeps only the id and the content; nothing else from the message is carried.
        return new MessageUpdatedEvent(message.getId(), message.getContent());
    }

    public long getMessageId() {
        return messageId;
    }

    public MessageContent getContent() {
        return content;
    }
}
