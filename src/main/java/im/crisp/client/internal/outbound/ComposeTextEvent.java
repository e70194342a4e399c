package im.crisp.client.internal.outbound;

/**
 * The text the user is typing, for the operator's preview.
 */
public final class ComposeTextEvent {

    public final String text;

    public ComposeTextEvent(String text) {
        this.text = text;
    }
}
