package im.crisp.client.internal.feature;

/**
 * Paid features a website can have.
 */
public enum FeatureFlag {
    /** Hides the chat's branding link. */
    DEBRANDING
}
