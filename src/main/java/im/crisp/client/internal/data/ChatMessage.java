/*
 * Models one chat message: its content, which also decides its Type, plus the sender, the
 * timestamp and local flags for delivery, read state and grouping. create builds user messages
 * with increasing time-based ids and sending set. The other static factories build the fixed-id
 * local entries through local; most of them need Crisp.getContext() and return null without it.
 * copyFrom carries the local flags from a stored copy onto a fresh one. Equality and hashing use
 * only the id, so both copies count as the same message.
 */
package im.crisp.client.internal.data;

import android.content.Context;

import im.crisp.client.Crisp;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.AudioContent;
import im.crisp.client.internal.content.CarouselContent;
import im.crisp.client.internal.content.FieldContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.preview.LinkPreview;
import im.crisp.client.internal.theme.DateKeys;
import im.crisp.client.internal.theme.ThemeHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One entry of the message list. Local-only entries have negative ids: welcome -10001, contact
 * prompt -10002, typing -10003, feedback prompt -10005, feedback thanks -10006. Messages are equal
 * when their ids are.
 */
public final class ChatMessage implements Serializable {

    public enum Type {
        TEXT,
        FILE,
        ANIMATION,
        AUDIO,
        PICKER,
        FIELD,
        CAROUSEL;

        /**
         * Keyed by exact runtime class, so getType returns null for a content class that is not
         * put here.
         */
        public static final Map<Class<? extends MessageContent>, Type> CLASS_TO_TYPE = new HashMap<>();

        static {
            CLASS_TO_TYPE.put(TextContent.class, TEXT);
            CLASS_TO_TYPE.put(FileContent.class, FILE);
            CLASS_TO_TYPE.put(AnimationContent.class, ANIMATION);
            CLASS_TO_TYPE.put(AudioContent.class, AUDIO);
            CLASS_TO_TYPE.put(PickerContent.class, PICKER);
            CLASS_TO_TYPE.put(FieldContent.class, FIELD);
            CLASS_TO_TYPE.put(CarouselContent.class, CAROUSEL);
        }
    }

    /** Ids of new user messages: the creation time in ms, kept strictly increasing. */
    private static final AtomicLong lastId = new AtomicLong();

    /**
     * create only gives positive ids, while the fixed local ids are negative, so the two kinds
     * cannot collide.
     */
    private final long id;
    private MessageContent content;
    private Date timestamp;
    private final MessageSender sender;
    private LinkPreview linkPreview;
    private boolean sending;
    private boolean pending;
    private boolean read;
    private boolean readMarker;
    private boolean removed;
    private boolean firstInBlock;
    /**
     * Starts true while firstInBlock starts false, until the grouping setters or copyFrom change
     * them.
     */
    private boolean lastInBlock = true;

    /**
     * A null sender makes this a message from the user.
     */
    public ChatMessage(long id, MessageContent content, Date timestamp, MessageSender sender) {
        this.id = id;
        this.content = content;
        this.timestamp = timestamp;
        this.sender = sender;
    }

    /**
     * A new message from the user, or null when there is nothing to send (no content, blank text).
     */
    public static ChatMessage create(MessageContent content) {
        // Only text is checked for blankness: a TextContent of "  " gives null, but any other
        // non-null content is sent.
        if (content == null || (content instanceof TextContent && ((TextContent) content).getText().trim().isEmpty())) {
            return null;
        }
        long now = System.currentTimeMillis();
        // The id is the current time unless that would not exceed the last id. Two messages in
        // millisecond 1000 get 1000 and 1001, and after a last id of 1005 a clock reading of 1000
        // still gives 1006. The timestamp keeps now, so it can lag behind the id.
        long id = lastId.updateAndGet(last -> Math.max(last + 1, now));
        ChatMessage message = new ChatMessage(id, content, new Date(now), null);
        // New user messages start as sending; setSending and setPending change this later.
        message.sending = true;
        return message;
    }

    public static ChatMessage fromAnimation(AnimationContent content) {
        return create(content);
    }

    /**
     * The welcome entry takes DateKeys.FIRST_SPECIAL_KEY as its timestamp instead of the current
     * time, just as the typing entry takes SECOND_SPECIAL_KEY.
     */
    public static ChatMessage createWelcomeMessage() {
        Context context = Crisp.getContext();
        return context == null ? null
                : local(-10001L, new TextContent(ThemeHelper.ChatTexts.getWelcomeText(context)), DateKeys.FIRST_SPECIAL_KEY);
    }

    public static ChatMessage createContactMessage() {
        return createContactRequest(false);
    }

    /**
     * The identity prompt with one field per contact type the settings allow; null when none is
     * allowed. A forced prompt asks again after the service refused the email, and says so.
     */
    public static ChatMessage createContactRequest(boolean force) {
        Context context = Crisp.getContext();
        ChatCache cache = ChatCache.getInstanceIfCreated();
        // The settings are read only from a cache that already exists; without one there is no
        // prompt.
        SettingsEvent settings = cache != null ? cache.getSettings() : null;
        if (context == null || settings == null) {
            return null;
        }
        // At most two fields, email first and then phone, each using its ChatRecord label as the
        // value.
        ArrayList<PickerContent.Field> fields = new ArrayList<>(2);
        if (settings.preferences.getContactTypes().contains(ChatRecord.EMAIL)) {
            fields.add(new PickerContent.Field(ThemeHelper.ChatTexts.getIdentityPickEmailText(context), ChatRecord.EMAIL.getLabel(), null));
        }
        if (settings.preferences.getContactTypes().contains(ChatRecord.PHONE)) {
            fields.add(new PickerContent.Field(ThemeHelper.ChatTexts.getIdentityPickPhoneText(context), ChatRecord.PHONE.getLabel(), null));
        }
        // With neither type allowed the result is null; otherwise the picker's text is the
        // email-invalid alert when forced and null when not.
        return fields.isEmpty() ? null
                : local(-10002L, new PickerContent(force ? ThemeHelper.ChatTexts.getEmailInvalidAlert(context) : null, fields), new Date());
    }

    public static ChatMessage createTypingMessage() {
        // Empty text and no context needed, so unlike the other factories this one never returns
        // null.
        return local(-10003L, new TextContent(""), DateKeys.SECOND_SPECIAL_KEY);
    }

    public static ChatMessage createFeedbackMessage() {
        Context context = Crisp.getContext();
        if (context == null) {
            return null;
        }
        ArrayList<PickerContent.Field> fields = new ArrayList<>(2);
        // "rate" and "ignore" are the values a selection carries; the labels come from the theme
        // texts.
        fields.add(new PickerContent.Field(ThemeHelper.ChatTexts.getFeedbackRateText(context), "rate", null));
        fields.add(new PickerContent.Field(ThemeHelper.ChatTexts.getFeedbackIgnoreText(context), "ignore", null));
        return local(-10005L, new PickerContent(ThemeHelper.ChatTexts.getFeedbackMainText(context), fields), new Date());
    }

    public static ChatMessage createFeedbackSubmittedMessage() {
        Context context = Crisp.getContext();
        return context == null ? null
                : local(-10006L, new TextContent(ThemeHelper.ChatTexts.getFeedbackSubmittedText(context)), new Date());
    }

    /** Local entries come from the website, so they are never pending and start read. */
    private static ChatMessage local(long id, MessageContent content, Date timestamp) {
        // The sender is non-null, with null fields and a true flag, so isFromOperator holds for
        // every local entry.
        ChatMessage message = new ChatMessage(id, content, timestamp, new MessageSender(null, null, null, true));
        message.read = true;
        return message;
    }

    public long getId() {
        return id;
    }

    public long getMessageId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public void setContent(MessageContent content) {
        this.content = content;
    }

    public Type getType() {
        // Needs non-null content; null content throws here.
        return Type.CLASS_TO_TYPE.get(content.getClass());
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSending() {
        return sending;
    }

    public void setSending(boolean sending) {
        this.sending = sending;
    }

    /**
     * Pending here means the send expired without a confirmation.
     */
    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isUndelivered() {
        return pending;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isUnread() {
        return !read;
    }

    public void setReadMarker(boolean readMarker) {
        this.readMarker = readMarker;
    }

    public boolean hasReadMarker() {
        return readMarker;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }

    public void setFirstInBlock(boolean firstInBlock) {
        this.firstInBlock = firstInBlock;
    }

    public void setLastInBlock(boolean lastInBlock) {
        this.lastInBlock = lastInBlock;
    }

    /**
     * Takes over the local state (delivery, read and grouping flags) of the stored copy, if any.
     */
    public void copyFrom(ChatMessage stored) {
        if (stored != null) {
            sending = stored.sending;
            pending = stored.pending;
            // Read can only be turned on here: a message read in either copy stays read, while the
            // other flags take the stored values outright.
            read = read || stored.read;
            readMarker = stored.readMarker;
            firstInBlock = stored.firstInBlock;
            // Content, timestamp, link preview and removed are not taken from the stored copy.
            lastInBlock = stored.lastInBlock;
        }
    }

    public MessageSender getSender() {
        return sender;
    }

    /**
     * Operator, user and outgoing all depend only on whether there is a sender, so isFromUser and
     * isOutgoing always agree.
     */
    public boolean isFromOperator() {
        return sender != null;
    }

    public boolean isFromUser() {
        return sender == null;
    }

    public boolean isOutgoing() {
        return sender == null;
    }

    public boolean isFile() {
        return content instanceof FileContent;
    }

    public LinkPreview getLinkPreview() {
        return linkPreview;
    }

    public void setLinkPreview(LinkPreview linkPreview) {
        this.linkPreview = linkPreview;
    }

    /**
     * Only the id is compared, so a fresh server copy equals its stored version even when its
     * content or flags differ.
     */
    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof ChatMessage && ((ChatMessage) o).id == id);
    }

    @Override
    public int hashCode() {
        // Hashes only the id, which keeps it consistent with equals.
        return Long.hashCode(id);
    }
}
