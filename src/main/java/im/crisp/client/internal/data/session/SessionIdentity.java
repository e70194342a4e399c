package im.crisp.client.internal.data.session;

/**
 * How the user chose to be identified in the identity prompt.
 */
public final class SessionIdentity {

    public enum IdentityType {
        UNDECIDED,
        EMAIL,
        PHONE
    }
}
