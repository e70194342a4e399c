/*
 * Keeps one chat's state in a size-bounded DiskLruCache under the app cache directory, serializing
 * each value with Java object streams, and mirrors it in memory. Settings, token and session are
 * keyed by the lower-cased website, while the operator and the two ordered message-ID lists are
 * keyed by the session ID, and each message by its own ID. Each mutator writes to disk first and
 * changes the in-memory lists only after every write has succeeded. cachedMessages and
 * pendingMessages stay index-aligned with messageIds and pendingMessageIds, which lookups rely on.
 * A website must be set (via setWebsite or stored settings) before keyed reads and writes work.
 */
package im.crisp.client.internal.cache;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.jakewharton.disklrucache.DiskLruCache;

import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.MessageSender;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.theme.DateUtils;
import im.crisp.client.internal.theme.MessageUtils;
import im.crisp.client.internal.theme.SafeObjectInputStream;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.TreeMap;

public final class ChatCache {
    /**
     * Appended to the canonical path of the context's cache directory to form the DiskLruCache
     * directory.
     */
    final private static String cachePath = "/im.crisp.client/cache/data";
    /**
     * Joins a key prefix to a website, session ID, message ID or upload ID, giving keys like
     * "message_42".
     */
    final private static char keySeparator = '_';
    final private static String websiteKey = "website";
    final private static String settingsKey = "settings";
    final private static String sessionKey = "session";
    final private static String tokenKey = "token";
    final private static String operatorKey = "operator";
    final private static String messagesKey = "messages";
    /**
     * Keyed by session ID like messagesKey; holds IDs of messages not yet confirmed as delivered.
     */
    final private static String pendingMessagesKey = "messages_pending";
    final private static String messageKey = "message";
    final private static String uploadKey = "upload";
    final private static int maxSize = 10 * 1024 * 1024;       // 10MB
    final private static int appVersion = 2;
    /**
     * website is the value as stored; normalizedWebsite is its Locale.ROOT lower-case form, used
     * in every website-scoped key.
     */
    private String website;
    private String normalizedWebsite;
    private DiskLruCache diskCache;
    private SettingsEvent settings;
    private SessionJoinedEvent session;
    private String token;
    private Operator operator;
    /**
     * Sorted by timestamp; index i always holds the message whose ID is messageIds.get(i).
     */
    private ArrayList<ChatMessage> cachedMessages;
    private ArrayList<Long> messageIds;
    /**
     * Index-aligned with pendingMessageIds in insertion order, not sorted by timestamp.
     */
    private ArrayList<ChatMessage> pendingMessages;
    private ArrayList<Long> pendingMessageIds;
    /**
     * Kept only in memory and never restored from disk, so a new instance starts with no upload
     * even if an upload entry remains stored.
     */
    private String uploadId = null;
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static ChatCache instance;

    /**
     * Builds a copy with the ID inserted at index and persists it; the in-memory messageIds is
     * left for the caller to update once all its writes succeed.
     */
    private boolean addMessageId(long messageId, int index) {
        ArrayList<Long> updatedMessageIds = new ArrayList<>(messageIds);
        updatedMessageIds.add(index, messageId);
        return writeMessageIds(updatedMessageIds);
    }

    /**
     * Returns true without touching disk when nothing is held in memory. DiskLruCache.remove
     * returns false when the entry is absent, in which case the in-memory list is kept and false
     * is returned.
     */
    private boolean clearMessageIds() {
        if (messageIds.isEmpty()) {
            return true;
        }
        try {
            if (diskCache.remove(messagesKey + keySeparator + session.getSessionId())) {
                messageIds = new ArrayList<>(0);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The ID lists are copied first because the clear calls replace them with empty lists, and the
     * copies are still needed to delete each message entry. Per-message removals are best effort
     * and do not affect the result.
     */
    private boolean clearMessages() {
        if (cachedMessages.isEmpty() && pendingMessages.isEmpty()) {
            return true;
        }
        ArrayList<Long> updatedMessageIds = new ArrayList<>(messageIds);
        ArrayList<Long> updatedPendingMessageIds = new ArrayList<>(pendingMessageIds);
        boolean ok = clearMessageIds() && clearPendingMessageIds();
        if (ok) {
            cachedMessages = new ArrayList<>(0);
            for (Long messageId : updatedMessageIds) {
                removeMessageFile(messageId);
            }
            pendingMessages = new ArrayList<>(0);
            for (Long messageId : updatedPendingMessageIds) {
                removeMessageFile(messageId);
            }
        }
        return ok;
    }

    /**
     * Returns true with nothing in memory; otherwise forgets the operator only after its
     * session-scoped entry is removed.
     */
    private boolean clearOperator() {
        if (operator == null) {
            return true;
        }
        try {
            if (diskCache.remove(operatorKey + keySeparator + session.getSessionId())) {
                operator = null;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean clearPendingMessageIds() {
        if (pendingMessageIds.isEmpty()) {
            return true;
        }
        try {
            if (diskCache.remove(pendingMessagesKey + keySeparator + session.getSessionId())) {
                pendingMessageIds = new ArrayList<>(0);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens the disk cache and then loads state. If no website is stored yet but settings exist
     * under the plain settings key, those settings go through onSettingsReceived, which sets the
     * website and reloads; otherwise reload runs for whatever website is stored (possibly none).
     * An IOException from opening leaves diskCache null.
     */
    private ChatCache(Context context) {
        File dataFile = context.getCacheDir();
        try {
            String cacheDir = dataFile.getCanonicalPath() + cachePath;
            // The arguments are the directory, app version 2, one value per entry and
            // the size limit. DiskLruCache discards stored entries when the app version changes.
            // Only value index 0 is ever written or read.
            diskCache = DiskLruCache.open(new File(cacheDir), appVersion, 1, maxSize);
            if (getWebsite() == null) {
                SettingsEvent settings = readStoredSettings();
                if (settings != null) {
                    onSettingsReceived(settings);
                    return;
                }
            }
            reload();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Overwrites the whole ID list for the current session; edit returns null while another editor
     * holds the key, giving false.
     */
    private boolean writeMessageIds(ArrayList<Long> messageIds) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(messagesKey + keySeparator + session.getSessionId());
            if (editor == null) {
                return false;
            }
            ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
            outputStream.writeObject(messageIds);
            outputStream.close();
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean writePendingMessageIds(ArrayList<Long> pendingMessageIds) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(pendingMessagesKey + keySeparator + session.getSessionId());
            if (editor == null) {
                return false;
            }
            ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
            outputStream.writeObject(pendingMessageIds);
            outputStream.close();
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Stores one message under its own ID, independent of the session, so the same entry serves
     * both the ID list and the pending list.
     */
    private boolean writeMessage(ChatMessage message) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(messageKey + keySeparator + message.getId());
            if (editor == null) {
                return false;
            }
            ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
            outputStream.writeObject(message);
            outputStream.close();
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean writeOperator(Operator operator) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(operatorKey + keySeparator + session.getSessionId());
            if (editor == null) {
                return false;
            }
            ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
            outputStream.writeObject(operator);
            outputStream.close();
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Loads the session's ordered ID list and then cascades: loadMessages rebuilds cachedMessages
     * from it, and loadPendingMessageIds in turn loads the pending list and messages. A missing or
     * unreadable entry yields an empty list. With reload false and the list already loaded,
     * nothing is read.
     */
    private ArrayList<Long> loadMessageIds(boolean reload) {
        if (messageIds == null || reload) {
            try (DiskLruCache.Snapshot snapshot = diskCache.get(messagesKey + keySeparator + session.getSessionId())) {
                if (snapshot == null) {
                    messageIds = new ArrayList<>(0);
                } else {
                    ObjectInputStream inputStream = new ObjectInputStream(snapshot.getInputStream(0));
                    messageIds = new ArrayList<>((List<Long>) inputStream.readObject());
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                messageIds = new ArrayList<>(0);
            }
            loadMessages(reload);
            loadPendingMessageIds(reload);
        }
        return messageIds;
    }

    /**
     * Reads the session-scoped operator; a missing or unreadable entry leaves the operator null.
     */
    synchronized public Operator loadOperator(boolean reload) {
        if (operator == null || reload) {
            try (DiskLruCache.Snapshot snapshot = diskCache.get(operatorKey + keySeparator + session.getSessionId())) {
                if (snapshot == null) {
                    operator = null;
                } else {
                    operator = (Operator) new SafeObjectInputStream(snapshot.getInputStream(0)).readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException e) {
                e.printStackTrace();
                operator = null;
            }
        }
        return operator;
    }

    /**
     * Same as loadMessageIds but for the pending list; it finishes by rebuilding pendingMessages
     * from the loaded IDs.
     */
    private ArrayList<Long> loadPendingMessageIds(boolean reload) {
        if (pendingMessageIds == null || reload) {
            try (DiskLruCache.Snapshot snapshot = diskCache.get(pendingMessagesKey + keySeparator + session.getSessionId())) {
                if (snapshot == null) {
                    pendingMessageIds = new ArrayList<>(0);
                } else {
                    ObjectInputStream inputStream = new ObjectInputStream(snapshot.getInputStream(0));
                    pendingMessageIds = new ArrayList<>((List<Long>) inputStream.readObject());
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                pendingMessageIds = new ArrayList<>(0);
            }
            loadPendingMessages(reload);
        }
        return pendingMessageIds;
    }

    private boolean removeMessageFile(long messageId) {
        try {
            return diskCache.remove(messageKey + keySeparator + messageId);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns false without writing when the ID is not in the list; remove(Long.valueOf) removes
     * by value, not by index.
     */
    private boolean removeMessageId(long messageId) {
        ArrayList<Long> updatedMessageIds = new ArrayList<>(messageIds);
        return updatedMessageIds.remove(Long.valueOf(messageId)) && writeMessageIds(updatedMessageIds);
    }

    private boolean removePendingMessageId(long messageId) {
        ArrayList<Long> updatedPendingMessageIds = new ArrayList<>(pendingMessageIds);
        return updatedPendingMessageIds.remove(Long.valueOf(messageId)) && writePendingMessageIds(updatedPendingMessageIds);
    }

    private ChatMessage loadMessage(long messageId) {
        try (DiskLruCache.Snapshot snapshot = diskCache.get(messageKey + keySeparator + messageId)) {
            if (snapshot == null) {
                return null;
            }
            return (ChatMessage) new SafeObjectInputStream(snapshot.getInputStream(0)).readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Relies on messageIds and cachedMessages sharing indexes, so the position found in one picks
     * the message in the other.
     */
    private ChatMessage getCachedMessage(long messageId) {
        if (!containsMessage(messageId)) {
            return null;
        }
        int position = messageIds.indexOf(messageId);
        return cachedMessages.get(position);
    }

    /**
     * Clears messages, operator, upload and the session entry in that order; && stops at the first
     * failure, leaving the session set and any earlier clears already done.
     */
    synchronized public boolean clearSession() {
        if (session == null) {
            return true;
        }
        try {
            boolean ok = clearMessages() && clearOperator() && clearUpload() && diskCache.remove(sessionKey + keySeparator + normalizedWebsite);
            if (ok) {
                session = null;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Unlike getInstance, never creates the instance and returns null before the first getInstance
     * call.
     */
    public static ChatCache getInstanceIfCreated() {
        return instance;
    }

    /**
     * Inserts the message at its timestamp position and marks block boundaries against the
     * preceding message. Returns false if the ID is already cached or any write fails; memory
     * changes only after the message, the operator when needed, the ID list and, for non-operator
     * messages, the pending list are all stored.
     */
    synchronized public boolean addMessage(ChatMessage message) {
        // add message only if not exists
        long messageId = message.getId();
        if (containsMessage(messageId)) {
            return false;
        }
        // List containing updated messages
        ArrayList<ChatMessage> updatedMessages = new ArrayList<>(cachedMessages);
        updatedMessages.add(message);
        // Collections.sort is stable, so the new message, appended last, lands after existing
        // messages with an equal timestamp. For example, timestamps 100, 200, 300 plus a new 200
        // sort to 100, 200, 200 (new), 300, giving position 2.
        Collections.sort(updatedMessages, (msg1, msg2) -> {
            long diff = msg1.getTimestamp().getTime() - msg2.getTimestamp().getTime();
            if (diff > 0) {
                return 1;
            } else if (diff < 0) {
                return -1;
            } else {
                return 0;
            }
        });
        int position = updatedMessages.indexOf(message);
        MessageSender sender = message.getSender();
        boolean previousMessageSetToSameUser = false;
        boolean previousMessageUpdated = false;
        ChatMessage previousMessage = null;
        boolean banner = MessageUtils.isBanner(message);
        boolean messageFromOperator = message.isFromOperator();
        Operator operator = null;
        // Operator built from the sender of an operator message
        if (messageFromOperator) {
            operator = Operator.fromSender(sender);
        }
        // Group with the previous message when both come from the same sender (skipped for message -10003)
        if (message.getId() != -10003L) {
            String senderUserId = sender != null ? sender.getUserId() : null;
            previousMessage = position > 0 ? updatedMessages.get(position - 1) : null;
            MessageSender previousMessageSender = previousMessage != null ? previousMessage.getSender() : null;
            String previousMessageSenderUserId = previousMessageSender != null ? previousMessageSender.getUserId() : null;
            // Two messages count as the same sender when both user IDs are null or they are equal
            // strings, so consecutive messages without senders are also grouped.
            previousMessageSetToSameUser = previousMessage != null && ((senderUserId == null && previousMessageSenderUserId == null) ||
                    (senderUserId != null && senderUserId.equals(previousMessageSenderUserId)) ||
                    (previousMessageSenderUserId != null && previousMessageSenderUserId.equals(senderUserId)));
            if (previousMessageSetToSameUser) {
                // The earlier message is rewritten to disk right away, before the new message's
                // own writes, and the change is relayed only once everything below succeeds.
                previousMessage.setLastInBlock(false);
                previousMessageUpdated = updateMessage(previousMessage, false);
            } else {
                message.setFirstInBlock(true);
            }
        }
        // The operator is written only for non-banner operator messages whose operator differs
        // from the stored one; otherwise that clause passes without writing.
        boolean ok = writeMessage(message) && (
                operator == null || banner || isCurrentOperator(operator) || writeOperator(operator)
                ) && addMessageId(messageId, position);
        if (ok) {
            // Operator messages skip the pending list; every other message starts out pending.
            ok = messageFromOperator || addPendingMessageId(messageId);
        }
        if (ok) {
            messageIds.add(position, messageId);
            if (!messageFromOperator) {
                pendingMessageIds.add(messageId);
                pendingMessages.add(message);
            }
            cachedMessages.add(position, message);
            if (previousMessageUpdated) {
                EventBus.getInstance().relayMessageChanged(previousMessage);
            }
            if (operator != null && !banner) {
                this.operator = operator;
            }
            return true;
        }
        return false;
    }

    synchronized public boolean clearUpload() {
        if (uploadId == null) {
            return true;
        }
        try {
            if (diskCache.remove(uploadKey + keySeparator + uploadId)) {
                uploadId = null;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Mutates the cached instance, so callers holding it see the change. Returns null if the ID is
     * not cached, if writing fails, or, when delivered is true, if the ID is not in the pending
     * list, even though the message was already rewritten.
     */
    synchronized public ChatMessage confirmMessage(ChatMessage message, boolean delivered) {
        long messageId = message.getId();
        ChatMessage updatedMessage = this.getMessage(messageId);
        if (updatedMessage != null) {
            updatedMessage.setSending(false);
            // With delivered true the message stops being pending and leaves the pending lists.
            // With false it stays pending and is flagged as such.
            updatedMessage.setPending(!delivered);
            boolean ok = updateMessage(updatedMessage, false) && (
                    !delivered || removePendingMessageId(messageId)
            );
            if (ok) {
                if (delivered) {
                    // pendingMessages shares indexes with pendingMessageIds, so both are removed
                    // at the same position.
                    int position = pendingMessageIds.indexOf(messageId);
                    if (position > -1) {
                        pendingMessageIds.remove(position);
                        pendingMessages.remove(position);
                    }
                }
                return updatedMessage;
            }
        }
        return null;
    }

    /**
     * Removes the ID from the stored list first, then the message entry, then the aligned
     * in-memory entries. The pending lists are not touched here.
     */
    synchronized public boolean deleteMessage(long messageId) {
        if (!containsMessage(messageId) || !removeMessageId(messageId)) {
            return false;
        }
        removeMessageFile(messageId);
        int position;
        position = messageIds.indexOf(messageId);
        if (position > -1) {
            messageIds.remove(position);
            cachedMessages.remove(position);
        }
        return true;
    }

    synchronized public ChatMessage findRelevantMessage() {
        // Iterates a copy, so the result is the earliest qualifying message in timestamp order.
        ArrayList<ChatMessage> messages = new ArrayList<>(cachedMessages);
        for (ChatMessage message : messages) {
            // first message other than -10002 whose content qualifies
            if (message.getId() != -10002L && message.getContent().hasContent()) {
                return message;
            }
        }
        return null;
    }

    /**
     * Marks each cached ID as read and moves the read marker to the newest message that was
     * unread. IDs not in the cache are skipped without affecting the result; a failed write sets
     * the result false and skips marker clearing for that ID.
     */
    synchronized public boolean markMessagesRead(List<Long> messageIds) {
        boolean ok = true;
        for (long id : messageIds) {
            ChatMessage message = getCachedMessage(id);
            if (message != null) {
                boolean unread = message.isUnread();
                message.setRead(true);
                // Only a message that was unread gets the marker; re-marking an already read
                // message clears its marker.
                message.setReadMarker(unread);
                if (!updateMessage(message, false)) {
                    ok = false;
                    continue;
                }
                if (!unread) {
                    continue;
                }
                int position = this.messageIds.indexOf(id);
                // Every earlier message still carrying a marker loses it and is relayed as
                // changed. For example, with A marked and C newly read, C gains the marker and A's
                // marker is cleared.
                List<ChatMessage> previousMessages = new ArrayList<>(cachedMessages.subList(0, position));
                Collections.reverse(previousMessages);
                ArrayList<ChatMessage> updatedPreviousMessages = new ArrayList<>(0);
                for (ChatMessage previousMessage : previousMessages) {
                    if (!previousMessage.hasReadMarker()) {
                        continue;
                    }
                    previousMessage.setReadMarker(false);
                    updatedPreviousMessages.add(previousMessage);
                }
                for (ChatMessage updatedMessage : updatedPreviousMessages) {
                    if (updateMessage(updatedMessage, false)) {
                        EventBus.getInstance().relayMessageChanged(updatedMessage);
                    }
                }
            }
        }
        return ok;
    }

    /**
     * Only the currently held upload can get a URL; a different ID or no held upload returns
     * false, and the same key is overwritten.
     */
    synchronized public boolean attachUploadUrl(BucketUrlUploadGenerateEvent upload, URL url) {
        boolean ok = false;
        BucketUrlUploadGenerateEvent cachedUpload = getUpload();
        if (cachedUpload != null && upload.getId().equals(cachedUpload.getId())) {
            cachedUpload.setUrl(url);
            ok = writeUpload(cachedUpload);
        }
        return ok;
    }

    synchronized public SessionJoinedEvent getSession() {
        return loadSession(false);
    }

    /**
     * Reads the session stored for the current normalized website; a missing or unreadable entry
     * leaves it null.
     */
    synchronized public SessionJoinedEvent loadSession(boolean reload) {
        if (session == null || reload) {
            try (DiskLruCache.Snapshot snapshot = diskCache.get(sessionKey + keySeparator + normalizedWebsite)) {
                if (snapshot == null) {
                    session = null;
                } else {
                    session = (SessionJoinedEvent) new SafeObjectInputStream(snapshot.getInputStream(0)).readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException e) {
                e.printStackTrace();
                session = null;
            }
        }
        return session;
    }

    /**
     * Reads the session under the plain key without a website suffix; onSettingsReceived copies it
     * to the website-scoped key.
     */
    synchronized public SessionJoinedEvent readStoredSession() {
        try (DiskLruCache.Snapshot snapshot = diskCache.get(sessionKey)) {
            if (snapshot == null) {
                return null;
            }
            return (SessionJoinedEvent) new SafeObjectInputStream(snapshot.getInputStream(0)).readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The in-memory session changes only after the commit, so a failed write keeps the previous
     * value.
     */
    synchronized public boolean saveSession(SessionJoinedEvent session) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(sessionKey + keySeparator + normalizedWebsite);
            if (editor != null) {
                ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
                outputStream.writeObject(session);
                outputStream.close();
                editor.commit();
                this.session = session;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    synchronized public ArrayList<ChatMessage> getMessages() {
        return loadMessages(false);
    }

    /**
     * Not synchronized itself, but copies the list obtained under the lock before scanning; the
     * cast assumes isFile messages carry FileContent.
     */
    public ArrayList<FileContent> getFileEntries() {
        List<ChatMessage> messages = new ArrayList<>(getMessages());
        ArrayList<FileContent> fileEntries = new ArrayList<>(messages.size());
        for (ChatMessage message : messages) {
            if (message.isFile()) {
                fileEntries.add((FileContent) message.getContent());
            }
        }
        return fileEntries;
    }

    /**
     * Rebuilds cachedMessages in messageIds order. An ID whose entry is missing or unreadable is
     * dropped from the in-memory ID list through the iterator, keeping the two lists aligned, but
     * the stored ID list is not rewritten. Requires messageIds to be loaded.
     */
    synchronized public ArrayList<ChatMessage> loadMessages(boolean reload) {
        if (cachedMessages == null || reload) {
            cachedMessages = new ArrayList<>(messageIds.size());
            ListIterator<Long> iterator = messageIds.listIterator();
            while (iterator.hasNext()) {
                ChatMessage message = loadMessage(iterator.next());
                if (message != null) {
                    cachedMessages.add(message);
                } else {
                    iterator.remove();
                }
            }
        }
        return cachedMessages;
    }

    /**
     * Same rebuild for the pending lists; dropped IDs are removed from memory only.
     */
    synchronized public ArrayList<ChatMessage> loadPendingMessages(boolean reload) {
        if (pendingMessages == null || reload) {
            pendingMessages = new ArrayList<>(pendingMessageIds.size());
            ListIterator<Long> iterator = pendingMessageIds.listIterator();
            while (iterator.hasNext()) {
                ChatMessage message = loadMessage(iterator.next());
                if (message != null) {
                    pendingMessages.add(message);
                } else {
                    iterator.remove();
                }
            }
        }
        return pendingMessages;
    }

    synchronized public ArrayList<ChatMessage> getPendingMessages() {
        return loadPendingMessages(false);
    }

    /**
     * Returns null with no upload held. A missing or unreadable entry also forgets uploadId, so
     * saveUpload can accept a new one.
     */
    synchronized public BucketUrlUploadGenerateEvent getUpload() {
        if (uploadId == null) {
            return null;
        }
        try (DiskLruCache.Snapshot snapshot = diskCache.get(uploadKey + keySeparator + uploadId)) {
            if (snapshot == null) {
                uploadId = null;
                return null;
            }
            return (BucketUrlUploadGenerateEvent) new SafeObjectInputStream(snapshot.getInputStream(0)).readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }
        uploadId = null;
        return null;
    }

    synchronized public SettingsEvent getSettings() {
        return loadSettings(false);
    }

    /**
     * Reads settings under the plain key without a website suffix; the constructor uses it when no
     * website is stored.
     */
    synchronized public SettingsEvent readStoredSettings() {
        try (DiskLruCache.Snapshot snapshot = diskCache.get(settingsKey)) {
            if (snapshot == null) {
                return null;
            }
            return (SettingsEvent) new SafeObjectInputStream(snapshot.getInputStream(0)).readObject();
        } catch (IOException | ClassNotFoundException | JsonParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    synchronized public String getToken() {
        return loadToken(false);
    }

    synchronized public Operator getOperator() {
        return loadOperator(false);
    }

    synchronized public SettingsEvent loadSettings(boolean reload) {
        if (settings == null || reload) {
            try (DiskLruCache.Snapshot snapshot = diskCache.get(settingsKey + keySeparator + normalizedWebsite)) {
                if (snapshot == null) {
                    settings = null;
                } else {
                    settings = (SettingsEvent) new SafeObjectInputStream(snapshot.getInputStream(0)).readObject();
                }
            } catch (IOException | ClassNotFoundException | JsonParseException e) {
                e.printStackTrace();
                settings = null;
            }
        }
        return settings;
    }

    /**
     * Read with a plain ObjectInputStream as a String; a missing or unreadable entry leaves the
     * token null.
     */
    synchronized public String loadToken(boolean reload) {
        if (token == null || reload) {
            try (DiskLruCache.Snapshot snapshot = diskCache.get(tokenKey + keySeparator + normalizedWebsite)) {
                if (snapshot == null) {
                    token = null;
                } else {
                    token = (String) new ObjectInputStream(snapshot.getInputStream(0)).readObject();
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                token = null;
            }
        }
        return token;
    }

    synchronized public boolean containsMessage(long messageId) {
        return messageIds.contains(messageId);
    }

    synchronized public ChatMessage getMessage(long messageId) {
        return getCachedMessage(messageId);
    }

    /**
     * IDs not in the cache are skipped, so the result can be shorter than the input and follows
     * the input's order.
     */
    synchronized public List<ChatMessage> getMessagesByIds(List<Long> messageIds) {
        ArrayList<ChatMessage> messages = new ArrayList<>(messageIds.size());
        for (long messageId : messageIds) {
            ChatMessage message = this.getCachedMessage(messageId);
            if (message != null) {
                messages.add(message);
            }
        }
        return messages;
    }

    private ArrayList<Long> getMessageIds() {
        return loadMessageIds(false);
    }

    synchronized public boolean isPendingMessage(long messageId) {
        return pendingMessageIds.contains(messageId);
    }

    private ArrayList<Long> getPendingMessageIds() {
        return loadPendingMessageIds(false);
    }

    /**
     * Reads the stored website only while the field is null and derives normalizedWebsite
     * alongside it, so the two are always set or cleared together.
     */
    synchronized public String getWebsite() {
        if (website == null) {
            try (DiskLruCache.Snapshot snapshot = diskCache.get(websiteKey)) {
                if (snapshot == null) {
                    website = null;
                    normalizedWebsite = null;
                } else {
                    website = (String) new ObjectInputStream(snapshot.getInputStream(0)).readObject();
                    normalizedWebsite = website.toLowerCase(Locale.ROOT);
                }
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                website = null;
                normalizedWebsite = null;
            }
        }
        return this.website;
    }

    /**
     * Whether the user has sent any message in this session.
     */
    synchronized public boolean hasSentMessage() {
        for (ChatMessage message : cachedMessages) {
            if (message.isFromUser()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Iterates a copy of the list so the scan does not depend on later changes to cachedMessages.
     */
    synchronized public boolean hasUnreadMessages() {
        ArrayList<ChatMessage> messages = new ArrayList<>(cachedMessages);
        for (ChatMessage message : messages) {
            if (message.isUnread()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Created on the first call; later calls return the same instance and ignore their context.
     */
    public static ChatCache getInstance(Context context) {
        if (instance == null) {
            instance = new ChatCache(context);
        }
        return instance;
    }

    /**
     * Uses getOperator, so it can read the operator from disk if none is in memory.
     */
    private boolean isCurrentOperator(Operator operator) {
        Operator currentOperator = getOperator();
        return currentOperator != null && currentOperator.equals(operator);
    }

    /**
     * Groups consecutive messages falling on the same day, keyed by the timestamp of each group's
     * first message. For messages at day 1 10:00, day 1 15:00 and day 2 09:00, the first two go
     * under day 1 10:00, because continue keeps date unchanged, and the third under day 2 09:00.
     */
    public TreeMap<Date, ArrayList<ChatMessage>> getMessagesByDate() {
        TreeMap<Date, ArrayList<ChatMessage>> messagesByDate = new TreeMap<>();
        Date date = null;
        ArrayList<ChatMessage> messages = null;
        List<ChatMessage> cachedMessages = new ArrayList<>(getMessages());
        for (ChatMessage message : cachedMessages) {
            Date otherDate = message.getTimestamp();
            if (date == null) {
                messages = new ArrayList<>(Collections.singletonList(message));
            } else if (DateUtils.isSameDay(date, otherDate)) {
                messages.add(message);
                continue;
            } else {
                messagesByDate.put(date, messages);
                messages = new ArrayList<>(Collections.singletonList(message));
            }
            date = otherDate;
        }
        // The last group is still being built when the loop ends, so it is added here.
        if (date != null && !messagesByDate.containsKey(date)) {
            messagesByDate.put(date, messages);
        }
        return messagesByDate;
    }

    /**
     * A null token deletes the entry instead of storing null; if no entry exists,
     * DiskLruCache.remove returns false and so does this method.
     */
    synchronized public boolean saveToken(String token) {
        try {
            if (token == null) {
                if (!diskCache.remove(tokenKey + keySeparator + normalizedWebsite)) {
                    return false;
                }
                this.token = null;
            } else {
                DiskLruCache.Editor editor = diskCache.edit(tokenKey + keySeparator + normalizedWebsite);
                if (editor == null) {
                    return false;
                }
                ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
                outputStream.writeObject(token);
                outputStream.close();
                editor.commit();
                this.token = token;
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Holds at most one upload: while uploadId is set it returns false without writing, so
     * clearUpload must run before a new upload is saved.
     */
    synchronized public boolean saveUpload(BucketUrlUploadGenerateEvent upload) {
        if (uploadId == null && writeUpload(upload)) {
            uploadId = upload.getId();
            return true;
        }
        return false;
    }

    private boolean writeUpload(BucketUrlUploadGenerateEvent upload) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(uploadKey + keySeparator + upload.getId());
            if (editor == null) {
                return false;
            }
            ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
            outputStream.writeObject(upload);
            outputStream.close();
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean writeWebsite(String website) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(websiteKey);
            if (editor == null) {
                return false;
            }
            ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
            outputStream.writeObject(website);
            outputStream.close();
            editor.commit();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Writes under the current website's key, so setWebsite must run first for settings to belong
     * to the right website.
     */
    synchronized public boolean saveSettings(SettingsEvent settings) {
        try {
            DiskLruCache.Editor editor = diskCache.edit(settingsKey + keySeparator + normalizedWebsite);
            if (editor != null) {
                ObjectOutputStream outputStream = new ObjectOutputStream(editor.newOutputStream(0));
                outputStream.writeObject(settings);
                outputStream.close();
                editor.commit();
                this.settings = settings;
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Does nothing and returns false when the website is unchanged or cannot be written. Otherwise
     * it switches the normalized key and reloads all website-scoped state, dropping the held
     * upload.
     */
    synchronized public boolean setWebsite(String website) {
        boolean ok = false;
        if (!website.equals(this.website)) {
            if (writeWebsite(website)) {
                this.website = website;
                this.normalizedWebsite = website.toLowerCase(Locale.ROOT);
                reload();
                ok = true;
            }
        }
        return ok;
    }

    /**
     * Without a stored session, the session-scoped state is reset to empty in memory instead of
     * being read. The held upload is cleared each time.
     */
    private void reload() {
        loadSettings(true);
        loadToken(true);
        if (loadSession(true) != null) {
            loadOperator(true);
            loadMessageIds(true);
        } else {
            operator = null;
            cachedMessages = new ArrayList<>(0);
            messageIds = new ArrayList<>(0);
            pendingMessages = new ArrayList<>(0);
            pendingMessageIds = new ArrayList<>(0);
        }
        clearUpload();
    }

    /**
     * Stops if the website cannot be set or the settings cannot be saved, since both are needed
     * before the session can be moved under the website's key.
     */
    private void onSettingsReceived(SettingsEvent settings) {
        if (!setWebsite(settings.getWebsiteId()) || !saveSettings(settings)) {
            return;
        }
        // Move a session stored under the plain session key to the website's session key
        SessionJoinedEvent storedSession = readStoredSession();
        if (storedSession != null) {
            saveSession(storedSession);
        }
    }

    /**
     * A non-pending save only rewrites an existing cached message. A pending save writes the
     * message and appends its ID to the pending lists if not already there; a duplicate pending ID
     * still returns true.
     */
    synchronized public boolean saveMessage(ChatMessage message, boolean checkExists, boolean isPending) {
        boolean ok;
        if (!isPending) {
            ok = updateMessage(message, checkExists);
        } else {
            long messageId = message.getId();
            // With checkExists, only a message already in the cache may be stored as pending.
            ok = (
                    !checkExists || containsMessage(messageId)
            ) && writeMessage(message);
            if (ok) {
                boolean added = addPendingMessageId(messageId);
                if (added) {
                    pendingMessageIds.add(messageId);
                    pendingMessages.add(message);
                }
            }
        }
        return ok;
    }

    /**
     * Returns false on a duplicate ID without writing; only the stored list is updated, and
     * callers change memory themselves.
     */
    private boolean addPendingMessageId(long messageId) {
        ArrayList<Long> updatedPendingMessageIds = new ArrayList<>(pendingMessageIds);
        if (updatedPendingMessageIds.contains(messageId)) {
            return false;
        }
        updatedPendingMessageIds.add(messageId);
        return writePendingMessageIds(updatedPendingMessageIds);
    }

    /**
     * With checkExists false, the caller must be sure the ID is cached: indexOf would give -1 and
     * set would then throw after the message was already written.
     */
    synchronized public boolean updateMessage(ChatMessage message, boolean checkExists) {
        long messageId = message.getId();
        if ((checkExists && !containsMessage(messageId)) ||
                !writeMessage(message)) {
            return false;
        }
        int position = messageIds.indexOf(messageId);
        cachedMessages.set(position, message);
        return true;
    }
}
