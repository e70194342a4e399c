package im.crisp.client.internal.outbound;

import im.crisp.client.data.SessionEvent;
import java.util.List;

/**
 * Events the app records in the user's session.
 */
public final class SessionEventsEvent {

    public final List<SessionEvent> events;

    public SessionEventsEvent(List<SessionEvent> events) {
        this.events = events;
    }
}
