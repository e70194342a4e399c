package im.crisp.client.internal.theme;

import im.crisp.client.internal.data.ChatMessage;

/**
 * Message classification shared by the cache and the list.
 */
public final class MessageUtils {

    private MessageUtils() {
    }

    /**
     * Banners are the local entries the website shows (welcome, prompts, typing); their sender is
     * not an operator of the session.
     */
    public static boolean isBanner(ChatMessage message) {
        return DateKeys.isLocalOnly(message);
    }
}
