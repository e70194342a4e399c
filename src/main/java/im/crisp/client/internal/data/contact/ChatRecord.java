package im.crisp.client.internal.data.contact;

/**
 * A way the user can be contacted back; the label is the value of the identity picker field.
 */
public enum ChatRecord {
    EMAIL("email"),
    PHONE("phone");

    private final String label;

    ChatRecord(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
