package im.crisp.client.internal.inbound;

import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.event.InboundEvent;

import java.util.List;

/**
 * The operators now available on the website; none means away.
 */
public final class UsersAvailableEvent extends InboundEvent {

    private final List<Operator> users;

    public UsersAvailableEvent(List<Operator> users) {
        super("website:users:available");
        this.users = users;
    }

    public List<Operator> getUsers() {
        return users;
    }
}
