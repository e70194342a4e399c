package im.crisp.client.internal.error;

/**
 * The chat service refused a value; the message names the rule, e.g. "email:invalid_format".
 */
public final class ValidationException extends Exception {

    public ValidationException(String reason) {
        super(reason);
    }
}
