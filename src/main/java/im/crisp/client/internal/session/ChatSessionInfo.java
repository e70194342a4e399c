package im.crisp.client.internal.session;

/**
 * A smiley picked in the media panel, to be inserted into the message being typed.
 */
public final class ChatSessionInfo {

    private final String smiley;

    public ChatSessionInfo(String smiley) {
        this.smiley = smiley;
    }

    public String toText() {
        return smiley;
    }
}
