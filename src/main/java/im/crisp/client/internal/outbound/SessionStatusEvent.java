package im.crisp.client.internal.outbound;

import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.SessionStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The session's feedback status, or the messages whose state just changed on the device.
 */
public final class SessionStatusEvent {

    public final SessionStatus status;
    public final List<Long> messageIds;

    private SessionStatusEvent(SessionStatus status, List<Long> messageIds) {
        this.status = status;
        this.messageIds = messageIds;
    }

    public static SessionStatusEvent fromStatus(SessionStatus status) {
        return new SessionStatusEvent(status, Collections.emptyList());
    }

    public static SessionStatusEvent fromMessage(ChatMessage message) {
        return fromMessages(Collections.singletonList(message));
    }

    public static SessionStatusEvent fromMessages(List<ChatMessage> messages) {
        List<Long> ids = new ArrayList<>(messages.size());
        for (ChatMessage message : messages) {
            ids.add(message.getId());
        }
        return new SessionStatusEvent(null, ids);
    }
}
