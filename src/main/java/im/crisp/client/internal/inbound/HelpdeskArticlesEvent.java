/*
 * Carries a list of helpdesk articles under one of two event names. The one-argument constructor
 * fixes the search name, and the two-argument one lets the caller pass the load name.
 * HelpdeskArticle is a serializable value that holds an id, a locale, a title and a description.
 */
package im.crisp.client.internal.inbound;

import im.crisp.client.internal.event.InboundEvent;

import java.io.Serializable;
import java.util.List;

/**
 * Helpdesk articles found for a search ("helpdesk:article:searched"), or the one asked for by id
 * ("helpdesk:article:loaded", none when there is no such article).
 */
public final class HelpdeskArticlesEvent extends InboundEvent {

    private final List<HelpdeskArticle> results;

    public HelpdeskArticlesEvent(List<HelpdeskArticle> results) {
        // Delegates to the two-argument constructor, so the search name is written in only one
        // place.
        this("helpdesk:article:searched", results);
    }

    public HelpdeskArticlesEvent(String name, List<HelpdeskArticle> results) {
        super(name);
        this.results = results;
    }

    public List<HelpdeskArticle> getResults() {
        return results;
    }

    /**
     * One helpdesk article.
     */
    public static final class HelpdeskArticle implements Serializable {

        private final String id;
        private final String locale;
        private final String title;
        private final String description;

        public HelpdeskArticle(String id, String locale, String title, String description) {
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

        /**
         * ChatStatusException uses this title as its exception message.
         */
        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }
    }
}
