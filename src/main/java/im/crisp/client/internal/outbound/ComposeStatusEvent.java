package im.crisp.client.internal.outbound;

/**
 * The compose state of the user (typing, paused, stopped).
 */
public final class ComposeStatusEvent {

    public final String state;

    public ComposeStatusEvent(String state) {
        this.state = state;
    }
}
