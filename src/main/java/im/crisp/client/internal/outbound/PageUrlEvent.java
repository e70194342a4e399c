package im.crisp.client.internal.outbound;

import java.net.URL;

/**
 * The page the user is on.
 */
public final class PageUrlEvent {

    public final URL pageUrl;

    public PageUrlEvent(URL pageUrl) {
        this.pageUrl = pageUrl;
    }
}
