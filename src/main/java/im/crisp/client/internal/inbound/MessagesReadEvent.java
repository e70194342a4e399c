/*
 * Lists the ids of the user's messages that the operator has read, under the event name
 * message:acknowledge:read:send. The list is returned as stored.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

import java.util.List;

/**
 * The operator read these messages of the user.
 */
public final class MessagesReadEvent extends InboundEvent {

    private final List<Long> messageIds;

    public MessagesReadEvent(List<Long> messageIds) {
        super("message:acknowledge:read:send");
        this.messageIds = messageIds;
    }

    public List<Long> getMessageIds() {
        return messageIds;
    }
}
