package im.crisp.client.internal.data;

import java.io.Serializable;

/**
 * The session's feedback state and the last change the user made to it.
 */
public final class SessionStatus implements Serializable {

    private final Change change = new Change();

    public void setSource(Change.Source source) {
        change.source = source;
    }

    public void setStatus(Change.Status status) {
        change.status = status;
    }

    /** The user's rating (1 to 5 stars) and comment. */
    public void setRating(int stars, String comment) {
        change.stars = stars;
        change.comment = comment;
    }

    /**
     * A rating was asked for and not yet given or declined.
     */
    public boolean isFeedbackPending() {
        return change.status == Change.Status.DEFAULT;
    }

    /**
     * The user rated the session or declined to.
     */
    public boolean isCompleted() {
        return change.status == Change.Status.SUBMITTED || change.status == Change.Status.IGNORE;
    }

    public boolean isRated() {
        return change.status == Change.Status.RATE || change.status == Change.Status.SUBMITTED;
    }

    public static final class Change implements Serializable {

        /** The contact the user is being asked for. */
        public enum Source {
            UNDECIDED,
            EMAIL,
            PHONE
        }

        public enum Status {
            IGNORE,
            RATE,
            SUBMITTED,
            DEFAULT
        }

        private Source source;
        private Status status;
        private int stars;
        private String comment;
    }
}
