package im.crisp.client.internal.network.events.inbound;

import com.google.gson.JsonObject;

import im.crisp.client.data.Company;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.data.SessionStatus;
import im.crisp.client.internal.event.InboundEvent;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's chat session as the service describes it on joining: its history, the user's
 * details, the operators available and the feedback status. The cache keeps the latest copy.
 */
public final class SessionJoinedEvent extends InboundEvent implements Serializable {

    private final String sessionId;
    private final SessionStatus status = new SessionStatus();
    private final Options options = new Options();
    private final ResponseMetrics responseMetrics = new ResponseMetrics();
    private final ArrayList<ChatMessage> messages;
    private final ArrayList<ChatMessage> systemMessages = new ArrayList<>(0);
    private final HashMap<String, Object> data = new HashMap<>();
    private ArrayList<Operator> activeOperators = new ArrayList<>(0);
    private String email;
    private String text;
    private String field;
    private URL pageUrl;
    private Company company;
    private ArrayList<String> tags = new ArrayList<>(0);
    private boolean locked;
    private Date lastActive;
    private Date updatedAt;

    public SessionJoinedEvent(String sessionId, List<ChatMessage> messages) {
        super("session:joined");
        this.sessionId = sessionId;
        this.messages = new ArrayList<>(messages);
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionStatus getStatus() {
        return status;
    }

    public Options getOptions() {
        return options;
    }

    public ResponseMetrics getResponseMetrics() {
        return responseMetrics;
    }

    /** History to replay on joining. */
    public List<ChatMessage> getMessages() {
        return messages;
    }

    /** Messages the service adds on joining, handled as live events. */
    public List<ChatMessage> getSystemMessages() {
        return systemMessages;
    }

    /**
     * The user has given neither an email nor a phone number.
     */
    public boolean needsContact() {
        return email == null && text == null;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void clearEmail() {
        email = null;
    }

    /** The phone number the user gave as text. */
    public void setText(String text) {
        this.text = text;
    }

    /** The user's nickname. */
    public void setField(String field) {
        this.field = field;
    }

    public void setPageUrl(URL pageUrl) {
        this.pageUrl = pageUrl;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setTags(List<String> tags, boolean capitalize) {
        this.tags = new ArrayList<>(tags.size());
        for (String tag : tags) {
            this.tags.add(capitalize && !tag.isEmpty() ? Character.toUpperCase(tag.charAt(0)) + tag.substring(1) : tag);
        }
    }

    /**
     * Merges the given values into the session's data and returns the whole data as JSON.
     */
    public JsonObject updateMetadata(HashMap<String, Boolean> booleans, HashMap<String, Integer> integers,
                                     HashMap<String, String> strings) {
        for (Map<String, ?> values : new Map[]{booleans, integers, strings}) {
            if (values != null) {
                data.putAll(values);
            }
        }
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                json.addProperty(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                json.addProperty(entry.getKey(), (Integer) value);
            } else {
                json.addProperty(entry.getKey(), (String) value);
            }
        }
        return json;
    }

    /**
     * Available operators; while there are none the website counts as away and they count as
     * last active now.
     */
    public void setAvailableUsers(List<Operator> users) {
        if (users.isEmpty() && !activeOperators.isEmpty()) {
            lastActive = new Date();
        }
        activeOperators = new ArrayList<>(users);
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isOnline() {
        return !activeOperators.isEmpty();
    }

    public List<Operator> getActiveOperators() {
        return activeOperators;
    }

    public int getOperatorsCount() {
        return activeOperators.size();
    }

    public Date getLastActive() {
        return lastActive != null ? lastActive : updatedAt != null ? updatedAt : new Date();
    }

    public boolean isLocked() {
        return locked;
    }

    public static final class Options implements Serializable {

        private boolean feedback = true;

        public boolean hasFeedback() {
            return feedback;
        }
    }

    public static final class ResponseMetrics implements Serializable {

        private long responseTime = 300_000L;

        /** Usual time to a reply, in ms. */
        public long getResponseTime() {
            return responseTime;
        }
    }
}
