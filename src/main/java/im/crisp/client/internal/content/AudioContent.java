package im.crisp.client.internal.content;

import java.net.URL;

/**
 * A recorded audio message; the duration is in seconds.
 */
public final class AudioContent extends MessageContent {

    private final URL url;
    private final int duration;

    public AudioContent(URL url, int duration) {
        this.url = url;
        this.duration = duration;
    }

    public URL getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }
}
