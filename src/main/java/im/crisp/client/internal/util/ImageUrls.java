package im.crisp.client.internal.util;

import android.net.Uri;

/**
 * Image addresses for Glide: avatars asked for at the size they are shown at.
 */
public final class ImageUrls {

    /**
     * Whose avatar: the website's (its bot and local entries) or an operator's.
     */
    public enum Source {
        WEBSITE,
        OPERATOR
    }

    private ImageUrls() {
    }

    /**
     * The avatar address with the wanted pixel size and the owner's id, or null when the owner has
     * no avatar (the view then keeps its placeholder).
     */
    public static String getAvatarUrl(Source source, String id, String url, int size) {
        if (url == null) {
            return null;
        }
        return Uri.parse(url).buildUpon()
                .appendQueryParameter(source == Source.WEBSITE ? "website" : "operator", id)
                .appendQueryParameter("size", Integer.toString(size))
                .build().toString();
    }

    public static String getImageUrl(String url) {
        return url;
    }
}
