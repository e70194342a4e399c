package im.crisp.client.internal.outbound;

/**
 * The phone number the user gave, sent as text.
 */
public final class TextMessageEvent {

    public final String text;

    public TextMessageEvent(String text) {
        this.text = text;
    }
}
