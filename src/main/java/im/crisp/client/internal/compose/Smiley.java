package im.crisp.client.internal.compose;

/**
 * A smiley picked in the media panel, to be inserted into the message being typed.
 */
public final class Smiley {

    private final String smiley;

    public Smiley(String smiley) {
        this.smiley = smiley;
    }

    public String toText() {
        return smiley;
    }
}
