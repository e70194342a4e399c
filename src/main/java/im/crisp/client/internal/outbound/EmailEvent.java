package im.crisp.client.internal.outbound;

/**
 * The email the user gave to be contacted back.
 */
public final class EmailEvent {

    public final String email;

    public EmailEvent(String email) {
        this.email = email;
    }
}
