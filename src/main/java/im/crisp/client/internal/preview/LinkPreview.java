package im.crisp.client.internal.preview;

import android.content.Context;

import im.crisp.client.internal.ui.UrlLauncher;

import java.io.Serializable;
import java.net.URL;

/**
 * The preview of the first link in a text message: title, image, and whether it is a video.
 */
public final class LinkPreview implements Serializable {

    private final URL url;
    private final String title;
    private final URL imageUrl;
    private final boolean video;

    public LinkPreview(URL url, String title, URL imageUrl, boolean video) {
        this.url = url;
        this.title = title;
        this.imageUrl = imageUrl;
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasImage() {
        return imageUrl != null;
    }

    public URL getImageUrl() {
        return imageUrl;
    }

    public void open(Context context) {
        UrlLauncher.openUrl(context, url.toString());
    }
}
