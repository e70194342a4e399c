/*
 * Tells whether an operator's typing indicator should be shown (START) or hidden (STOP), under the
 * event name message:compose:received.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

/**
 * An operator started or stopped typing.
 */
public final class ComposeReceivedEvent extends InboundEvent {

    public enum State {
        START,
        STOP
    }

    private final State state;

    public ComposeReceivedEvent(State state) {
        super("message:compose:received");
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
