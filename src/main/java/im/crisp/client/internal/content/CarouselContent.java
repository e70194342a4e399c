/*
 * Carries a carousel message: a list of Item cards, each with a title, a description, an image
 * string and a list of Action label and URL pairs. All of them are held as given and only read
 * back through getters.
 */
package im.crisp.client.internal.content;

import java.io.Serializable;
import java.util.List;

/**
 * Cards shown side by side, each with an image, a title, a description and link actions.
 */
public final class CarouselContent extends MessageContent {

    /**
     * The list passed in is kept as is, not copied.
     */
    private final List<Item> targets;

    public CarouselContent(List<Item> targets) {
        this.targets = targets;
    }

    public List<Item> getTargets() {
        return targets;
    }

    /**
     * Serializable like MessageContent, so a carousel can be serialized together with its cards.
     */
    public static final class Item implements Serializable {

        private final String title;
        private final String description;
        private final String image;
        private final List<Action> actions;

        public Item(String title, String description, String image, List<Action> actions) {
            this.title = title;
            this.description = description;
            this.image = image;
            this.actions = actions;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public List<Action> getActions() {
            return actions;
        }

        /**
         * One link on a card: the label shown and the url string it points to.
         */
        public static final class Action implements Serializable {

            private final String label;
            private final String url;

            public Action(String label, String url) {
                this.label = label;
                this.url = url;
            }

            public String getLabel() {
                return label;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
