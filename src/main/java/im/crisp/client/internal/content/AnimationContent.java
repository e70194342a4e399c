package im.crisp.client.internal.content;

import java.net.URL;

/**
 * A GIF animation picked from the media panel.
 */
public final class AnimationContent extends MessageContent {

    private final URL url;

    public AnimationContent(URL url) {
        this.url = url;
    }

    public URL getUrl() {
        return url;
    }
}
