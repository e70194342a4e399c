package im.crisp.client.internal.outbound;

/**
 * The user started or stopped typing on a page.
 */
public final class TypingStateEvent {

    public enum TypingState {
        START,
        STOP
    }

    public final String page;
    public final TypingState state;

    public TypingStateEvent(String page, TypingState state) {
        this.page = page;
        this.state = state;
    }
}
