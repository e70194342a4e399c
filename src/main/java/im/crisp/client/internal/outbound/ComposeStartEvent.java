package im.crisp.client.internal.outbound;

/**
 * The user started typing; carries the text so far.
 */
public final class ComposeStartEvent {

    public final String text;

    public ComposeStartEvent(String text) {
        this.text = text;
    }
}
