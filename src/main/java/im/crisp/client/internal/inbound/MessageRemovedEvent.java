/*
 * Names a message to remove from the conversation by its numeric id, under the event name
 * message:removed.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

/**
 * An operator deleted a message.
 */
public final class MessageRemovedEvent extends InboundEvent {

    private final long messageId;

    public MessageRemovedEvent(long messageId) {
        super("message:removed");
        this.messageId = messageId;
    }

    public long getMessageId() {
        return messageId;
    }
}
