package im.crisp.client;

import android.content.Context;

/** The chat client's entry point; the chat issues give it the session it configures. */
public final class Crisp {
    private Crisp() {
    }

    public static void configure(Context context, String websiteId) {
    }
}
