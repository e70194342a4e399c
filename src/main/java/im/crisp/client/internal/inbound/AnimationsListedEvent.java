/*
 * Carries the GIF files a search returned, under the event name media:animation:listed. The list
 * is handed out as stored, not copied.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.event.InboundEvent;

import java.util.List;

/**
 * GIF animations found for a search.
 */
public final class AnimationsListedEvent extends InboundEvent {

    private final List<FileContent> results;

    public AnimationsListedEvent(List<FileContent> results) {
        super("media:animation:listed");
        this.results = results;
    }

    public List<FileContent> getResults() {
        return results;
    }
}
