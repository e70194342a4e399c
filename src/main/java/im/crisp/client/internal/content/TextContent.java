/*
 * Holds a message's text, fixed at construction and read through getText.
 */
package im.crisp.client.internal.content;

/**
 * Plain (Markdown) text.
 */
public final class TextContent extends MessageContent {

    private final String text;

    public TextContent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
