/*
 * Turns a message sender into the operator shown for the session. fromSender copies the sender's
 * id, nickname and avatar, and turns the sender's website flag into the bot flag. getName derives
 * a short first name from the nickname. The object cannot change after it is built.
 */
package im.crisp.client.internal.data;

import java.io.Serializable;
import java.net.URL;
import java.util.Objects;

/**
 * The operator (or the website's bot) answering in the session, taken from a message sender.
 */
public final class Operator implements Serializable {

    private final String userId;
    private final String nickname;
    private final URL avatarUrl;
    private final boolean bot;

    private Operator(String userId, String nickname, URL avatarUrl, boolean bot) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatarUrl = avatarUrl;
        this.bot = bot;
    }

    /**
     * Returns null for a null sender, so a message with no sender gives no operator.
     */
    public static Operator fromSender(MessageSender sender) {
        return sender == null ? null
                : new Operator(sender.getUserId(), sender.getNickname(), sender.getAvatar(), sender.isWebsite());
    }

    public boolean isBot() {
        return bot;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * The first word of the nickname, as shown in "name from website".
     */
    public String getName() {
        // Trims, splits on runs of whitespace and keeps the first word, so "  Support Team " gives
        // "Support". A nickname of only spaces gives the empty string, because splitting "" yields
        // one empty element.
        return nickname == null ? null : nickname.trim().split("\\s+")[0];
    }

    public URL getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Operator)) {
            return false;
        }
        Operator other = (Operator) o;
        // Compares all four fields. hashCode uses only userId and nickname, which equal operators
        // always share, so the two methods stay consistent.
        return bot == other.bot && Objects.equals(userId, other.userId)
                && Objects.equals(nickname, other.nickname) && Objects.equals(avatarUrl, other.avatarUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, nickname);
    }
}
