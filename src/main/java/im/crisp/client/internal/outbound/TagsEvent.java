package im.crisp.client.internal.outbound;

import java.util.List;

/**
 * Segments the session belongs to; capitalize asks to capitalize them.
 */
public final class TagsEvent {

    public final List<String> tags;
    public final boolean capitalize;

    public TagsEvent(List<String> tags, boolean capitalize) {
        this.tags = tags;
        this.capitalize = capitalize;
    }
}
