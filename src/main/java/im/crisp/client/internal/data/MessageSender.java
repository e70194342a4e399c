package im.crisp.client.internal.data;

import java.io.Serializable;
import java.net.URL;
import java.util.Objects;

/**
 * Who sent a message: the website (welcome and other local entries), an operator, or a bot. The
 * user's own messages have no sender.
 */
public final class MessageSender implements Serializable {

    private final String userId;
    private final String nickname;
    private final URL avatar;
    private final boolean website;

    public MessageSender(String userId, String nickname, URL avatar, boolean website) {
        this.userId = userId;
        this.nickname = nickname;
        this.avatar = avatar;
        this.website = website;
    }

    public String getUserId() {
        return userId;
    }

    String getNickname() {
        return nickname;
    }

    URL getAvatar() {
        return avatar;
    }

    boolean isWebsite() {
        return website;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MessageSender && Objects.equals(userId, ((MessageSender) o).userId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(userId);
    }
}
