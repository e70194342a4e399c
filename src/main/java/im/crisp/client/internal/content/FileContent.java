/*
 * Describes a file by name, MIME type and URL.
 */
package im.crisp.client.internal.content;

import java.net.URL;

/**
 * An uploaded file, or a GIF search result; images show inline.
 */
public final class FileContent extends MessageContent {

    private final String name;
    private final String type;
    private final URL url;

    public FileContent(String name, String type, URL url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public URL getUrl() {
        return url;
    }

    /**
     * A null type is not an image, and the check is case-sensitive: "image/png" counts,
     * "Image/png" does not.
     */
    public boolean isImage() {
        return type != null && type.startsWith("image/");
    }
}
