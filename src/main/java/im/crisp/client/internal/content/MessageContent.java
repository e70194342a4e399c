package im.crisp.client.internal.content;

import java.io.Serializable;

/**
 * Content of a chat message. Its class decides the message type (ChatMessage.Type.CLASS_TO_TYPE).
 */
public abstract class MessageContent implements Serializable {

    /**
     * Whether this content still waits for an answer from the user (a picker not picked, a field
     * not filled); the compose bar stays off while such a message is listed.
     */
    public boolean hasContent() {
        return false;
    }
}
