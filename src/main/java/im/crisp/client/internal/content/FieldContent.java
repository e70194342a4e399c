package im.crisp.client.internal.content;

/**
 * A form field the operator asks the user to fill; value stays null until submitted.
 */
public final class FieldContent extends MessageContent {

    private final String text;
    private String value;

    public FieldContent(String text, String value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean hasContent() {
        return value == null;
    }
}
