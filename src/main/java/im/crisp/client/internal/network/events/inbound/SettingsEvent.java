package im.crisp.client.internal.network.events.inbound;

import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.event.InboundEvent;
import im.crisp.client.internal.feature.FeatureFlag;
import im.crisp.client.internal.style.ChatStyleSettings;
import im.crisp.client.internal.theme.ThemeHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * The website's chat settings: name, look, allowed contact types and channels, and what the user
 * may do. The cache keeps the latest copy.
 */
public final class SettingsEvent extends InboundEvent implements Serializable {

    private final String websiteId;
    private final String tokenId;
    public final String websiteName;
    public final Options options = new Options();
    public final Preferences preferences = new Preferences();
    public final Channels channels = new Channels();
    private final HashSet<FeatureFlag> features = new HashSet<>();
    private ChatStyleSettings styleSettings;
    private boolean helpdeskEnabled;
    private boolean chatDisabled;
    private boolean blocked;
    private boolean restricted;
    private boolean statusEnabled = true;

    public SettingsEvent(String websiteId, String tokenId, String websiteName) {
        super("settings");
        this.websiteId = websiteId;
        this.tokenId = tokenId;
        this.websiteName = websiteName;
    }

    public String getWebsiteId() {
        return websiteId;
    }

    public String getTokenId() {
        return tokenId;
    }

    /** Texts and colours the website overrides; null when it overrides none. */
    public ChatStyleSettings getStyleSettings() {
        return styleSettings;
    }

    public boolean hasFeature(FeatureFlag feature) {
        return features.contains(feature);
    }

    public boolean isHelpdeskEnabled() {
        return helpdeskEnabled;
    }

    public void setHelpdeskEnabled(boolean helpdeskEnabled) {
        this.helpdeskEnabled = helpdeskEnabled;
    }

    public boolean isChatDisabled() {
        return chatDisabled;
    }

    public boolean isSendEnabled() {
        return !chatDisabled && !blocked;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public boolean isRestricted() {
        return restricted;
    }

    /** Whether the user sees the read status of their messages. */
    public boolean isStatusEnabled() {
        return statusEnabled;
    }

    public static final class Options implements Serializable {
        public ThemeHelper.ThemeColor color = ThemeHelper.ThemeColor.DEFAULT;
        public String textTheme = "default";
        public String welcomeTheme = "default";
        public String tile;
        public boolean activityMetrics;
        public boolean fileUploadEnabled = true;
    }

    public static final class Preferences implements Serializable {

        private final ArrayList<ChatRecord> contactTypes = new ArrayList<>(Arrays.asList(ChatRecord.values()));

        public ArrayList<ChatRecord> getContactTypes() {
            return contactTypes;
        }
    }

    public static final class Channels implements Serializable {

        private final ArrayList<ChatAction> actions = new ArrayList<>(0);

        public ArrayList<ChatAction> getActions() {
            return actions;
        }
    }
}
