package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

import java.io.Serializable;
import java.util.List;

/**
 * Helpdesk articles found for a search.
 */
public final class ChatStatusEvent extends InboundEvent {

    private final List<ChatStatusDetail> results;

    public ChatStatusEvent(List<ChatStatusDetail> results) {
        super("helpdesk:article:searched");
        this.results = results;
    }

    public List<ChatStatusDetail> getResults() {
        return results;
    }

    /**
     * One helpdesk article.
     */
    public static final class ChatStatusDetail implements Serializable {

        private final String id;
        private final String locale;
        private final String title;
        private final String description;

        public ChatStatusDetail(String id, String locale, String title, String description) {
            this.id = id;
            this.locale = locale;
            this.title = title;
            this.description = description;
        }

        public String getId() {
            return id;
        }

        public String getLocale() {
            return locale;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
