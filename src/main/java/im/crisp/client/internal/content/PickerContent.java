package im.crisp.client.internal.content;

import im.crisp.client.internal.data.contact.ChatRecord;

import java.io.Serializable;
import java.util.List;

/**
 * A choice among fields (the identity and feedback prompts use it too). Once a field is selected
 * the picker counts as submitted.
 */
public final class PickerContent extends MessageContent {

    private final String text;
    private final List<Field> fields;
    private ChatRecord type;
    private String draft;

    public PickerContent(String text, List<Field> fields) {
        this.text = text;
        this.fields = fields;
    }

    public String getText() {
        return text;
    }

    public List<Field> getFields() {
        return fields;
    }

    public void setType(ChatRecord type) {
        this.type = type;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    /**
     * Marks the given field selected and every other one unselected; null clears the choice.
     */
    public void setSelectedField(Field selected) {
        for (Field field : fields) {
            field.selected = field == selected;
        }
    }

    public boolean isSubmitted() {
        for (Field field : fields) {
            if (field.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasContent() {
        return !isSubmitted();
    }

    /**
     * One choice: the label shown, the value sent, and an optional icon.
     */
    public static class Item implements Serializable {

        private final String label;
        private final String value;
        private final String iconUrl;
        boolean selected;

        public Item(String label, String value, String iconUrl) {
            this.label = label;
            this.value = value;
            this.iconUrl = iconUrl;
        }

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public boolean isSelected() {
            return selected;
        }
    }

    public static final class Field extends Item {

        public Field(String label, String value, String iconUrl) {
            super(label, value, iconUrl);
        }
    }
}
