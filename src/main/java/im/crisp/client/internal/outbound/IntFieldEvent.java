package im.crisp.client.internal.outbound;

/**
 * A numeric user attribute.
 */
public final class IntFieldEvent {

    public final int field;
    public final String value;

    public IntFieldEvent(int field, String value) {
        this.field = field;
        this.value = value;
    }
}
