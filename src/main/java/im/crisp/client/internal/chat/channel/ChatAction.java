package im.crisp.client.internal.chat.channel;

import android.content.Context;

import im.crisp.client.internal.ui.UrlLauncher;
import im.crisp.client.internal.util.ResourceResolver;

import java.io.Serializable;

/**
 * Another channel the user can continue the conversation on (email, phone, a messenger), opened
 * through its address.
 */
public final class ChatAction implements Serializable {

    private final String name;
    private final String url;

    public ChatAction(String name, String url) {
        this.name = name;
        this.url = url;
    }

    /**
     * The drawable crisp_channel_&lt;name&gt;, or 0 when there is none.
     */
    public int getIconResource(Context context) {
        return ResourceResolver.getDrawableId(context, "crisp_channel_" + name.toLowerCase(java.util.Locale.ROOT));
    }

    public String getName(Context context) {
        return name;
    }

    public void open(Context context) {
        UrlLauncher.openUrl(context, url);
    }
}
