/*
 * Sits between the chat screens, the local ChatCache and the Dispatcher connection. Outgoing calls
 * usually change the cached session or message first, and only when the cache accepts the change
 * do they post a Dispatcher task that sends the matching outbound event. Inbound events arrive
 * through the ConnectionCallback methods and go through processEvent, which updates the cache and
 * fans the change out to registered listeners through the private notify methods. The first added
 * listener subscribes the bus to the Dispatcher, and removeListener unsubscribes it once the list
 * is empty. A Timer watches messages still awaiting confirmation and reports those older than
 * thirty seconds as failed.
 */
package im.crisp.client.internal.bus;

import android.util.Log;

import com.google.gson.JsonObject;

import im.crisp.client.Crisp;
import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.compose.Smiley;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.SessionStatus;
import im.crisp.client.internal.data.contact.ChatRecord;
import im.crisp.client.internal.data.session.SessionIdentity;
import im.crisp.client.internal.error.RetryTask;
import im.crisp.client.internal.error.ValidationException;
import im.crisp.client.internal.event.InboundEvent;
import im.crisp.client.internal.inbound.AnimationsListedEvent;
import im.crisp.client.internal.inbound.ArticleSuggestedEvent;
import im.crisp.client.internal.inbound.BucketUrlUploadGeneratedEvent;
import im.crisp.client.internal.inbound.ComposeReceivedEvent;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.inbound.MessageEvent;
import im.crisp.client.internal.inbound.MessageReceivedEvent;
import im.crisp.client.internal.inbound.MessageRemovedEvent;
import im.crisp.client.internal.inbound.MessageUpdatedEvent;
import im.crisp.client.internal.inbound.MessagesReadEvent;
import im.crisp.client.internal.inbound.UsersAvailableEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.outbound.CompanyEvent;
import im.crisp.client.internal.outbound.ComposeStartEvent;
import im.crisp.client.internal.outbound.ComposeStatusEvent;
import im.crisp.client.internal.outbound.ComposeTextEvent;
import im.crisp.client.internal.outbound.EmailEvent;
import im.crisp.client.internal.outbound.IntFieldEvent;
import im.crisp.client.internal.outbound.AnimationSearchEvent;
import im.crisp.client.internal.outbound.HelpdeskArticleEvent;
import im.crisp.client.internal.outbound.HelpdeskSearchEvent;
import im.crisp.client.internal.outbound.MessageAckEvent;
import im.crisp.client.internal.outbound.MessageCreateEvent;
import im.crisp.client.internal.outbound.MessageEditEvent;
import im.crisp.client.internal.outbound.MessageInsertEvent;
import im.crisp.client.internal.outbound.MessageUpdateEvent;
import im.crisp.client.internal.outbound.MetadataEvent;
import im.crisp.client.internal.outbound.PageUrlEvent;
import im.crisp.client.internal.outbound.SessionEventsEvent;
import im.crisp.client.internal.outbound.SessionFieldEvent;
import im.crisp.client.internal.outbound.SessionStatusEvent;
import im.crisp.client.internal.outbound.TagsEvent;
import im.crisp.client.internal.outbound.TextMessageEvent;
import im.crisp.client.internal.outbound.TypingStateEvent;
import im.crisp.client.internal.theme.DateKeys;
import im.crisp.client.internal.theme.ListenerRef;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatcher calls onInitialized, onReady, onError and onEvent on this object once requestSession
 * has subscribed it. These callbacks are the only way inbound traffic enters the bus.
 */
public final class EventBus implements Dispatcher.ConnectionCallback {

    private static final String TAG = "CrispBus";
    /**
     * Created lazily by getInstance on its first call, and then shared by every caller of
     * getInstance.
     */
    private static EventBus instance;

    /**
     * Listeners are held weakly, so a listener the caller no longer references is pruned on the
     * next notification without removeListener being called. Notifications run on several
     * threads while listeners come and go on the main thread, so each loop walks a snapshot.
     */
    private final CopyOnWriteArrayList<ListenerRef<Listener>> listeners;

    /**
     * Read once in the constructor. The purge task and the pending-message checks in processEvent
     * use this field, while most other methods fetch ChatCache.getInstanceIfCreated() on every
     * call. The field therefore holds whichever cache instance existed when the bus was built.
     */
    private final ChatCache store;

    /**
     * A pending message fails once its timestamp is more than 30,000 ms old. Because checks run
     * only every 5,000 ms, a message sent at t = 0 is first seen as expired on the check near t =
     * 35,000, which is up to one interval after the limit.
     */
    private static final int EXPIRY_MS = 30_000;
    private static final int CHECK_INTERVAL_MS = 5_000;
    /**
     * A single Timer serves every purge task this bus ever schedules.
     */
    private final Timer timer;
    /**
     * Null whenever no purge check is scheduled. startPurgeTimer schedules only while this is
     * null, and cancelPurgeTask sets it back to null so that the next send can schedule a fresh
     * task.
     */
    private TimerTask purgeTask;

    /**
     * java.util.Timer starts its background thread as soon as it is constructed, so each bus owns
     * that thread from the start.
     */
    public EventBus() {
        this.listeners = new CopyOnWriteArrayList<>();
        this.store = ChatCache.getInstanceIfCreated();
        this.timer = new Timer();
    }

    /**
     * Every notify method follows the same pattern. It prunes cleared references, then calls one
     * Listener method on each remaining listener, in the order the listeners were added and on the
     * thread that raised the notification.
     */
    private void notifyRefreshed() {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onRefreshed();
        }
    }

    /**
     * Dropping entries here does not post the unsubscribe that removeListener does, even when the
     * list ends up empty.
     */
    private void removeDeadListeners() {
        listeners.removeIf(ref -> ref.get() == null);
    }

    /**
     * relayPaused reaches listeners through onConnected.
     */
    private void notifyPaused() {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onConnected();
        }
    }

    private void notifyConnecting() {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onConnecting();
        }
    }

    /**
     * relayConnected reaches listeners through onDisconnected.
     */
    private void notifyConnected() {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onDisconnected();
        }
    }

    private void notifyLogout() {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onLogout();
        }
    }

    /**
     * Raised only by the Dispatcher's onReady callback.
     */
    private void notifyCleared() {
        removeDeadListeners();

        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onCleared();
        }
    }

    /**
     * Raised only by relayAnimationPicked, when no message could be built from the picked
     * animation.
     */
    private void notifyIdle() {
        removeDeadListeners();

        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onIdle();
        }
    }

    /**
     * Called after every successful session save in this class, and at the end of session:joined
     * with the inbound event itself. Listeners receive the session object itself, not a snapshot
     * of it.
     */
    private void notifySessionJoined(SessionJoinedEvent session) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onSessionJoined(session);
        }
    }

    /**
     * Raised only by the Dispatcher's onInitialized callback.
     */
    private void notifyInitialized() {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onInitialized();
        }
    }

    /**
     * Fed both by refreshSettings, which passes the cached settings, and by the inbound settings
     * event.
     */
    private void notifySettings(SettingsEvent settings) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onSettings(settings);
        }
    }

    /**
     * Called by relayFeedbackToggle, and by rateFeedback with false once a RATE status has been
     * saved.
     */
    private void notifyFeedbackToggle(boolean fromButton) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onFeedbackToggle(fromButton);
        }
    }

    private void notifyMediaToggle(boolean fromButton) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMediaToggle(fromButton);
        }
    }

    private void notifyAttribute(String name, String value) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onAttribute(name, value);
        }
    }

    /**
     * resendMessage and sendMessage call this inside their posted tasks, after the insert event
     * has been handed to the dispatcher. History replays of message:sent also call it, once the
     * message has been added to the cache.
     */
    private void notifyMessageSent(ChatMessage msg) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessageSent(msg);
        }
    }

    /**
     * Only relayMessage raises this. The cache is not consulted.
     */
    private void notifyMessageHighlighted(ChatMessage msg) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessageHighlighted(msg);
        }
    }

    /**
     * Only the purge task calls this, so listeners receive onMessageFailed on the Timer's thread.
     */
    private void notifyMessageFailed(ChatMessage msg) {
        removeDeadListeners();

        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessageFailed(msg);
        }
    }

    private void notifyMessageChanged(ChatMessage msg) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessageChanged(msg);
        }
    }

    private void notifyMessageRemoved(ChatMessage msg) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessageRemoved(msg);
        }
    }

    /**
     * Each caller passes the message that confirmMessage returned, and only when that result is
     * non-null.
     */
    private void notifyMessageDelivered(ChatMessage msg) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessageDelivered(msg);
        }
    }

    /**
     * Listeners get the same id list that markMessagesRead has just accepted.
     */
    private void notifyMessagesAcknowledged(List<Long> ids) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessagesAcknowledged(ids);
        }
    }

    private void notifyMessageAdded(ChatMessage msg) {
        removeDeadListeners();
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onMessageAdded(msg);
        }
    }

    private void notifyAnimationsListed(AnimationsListedEvent event) {
        removeDeadListeners();
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onAnimationsListed(event);
        }
    }

    private void notifySessionEnded() {
        removeDeadListeners();
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onSessionEnded();
        }
    }

    private void notifyArticleSuggested(ArticleSuggestedEvent notice) {
        removeDeadListeners();
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onArticleSuggested(notice);
        }
    }

    private void notifyArticleSearched(HelpdeskArticlesEvent event) {
        removeDeadListeners();
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onArticleSearched(event);
        }
    }

    /**
     * Fed by relayStatusDetail, and once per article by helpdesk:article:loaded.
     */
    private void notifyStatusDetail(HelpdeskArticlesEvent.HelpdeskArticle detail) {
        removeDeadListeners();

        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onStatusDetail(detail);
        }
    }

    /**
     * Carries the answer to sendBucketUrlUpload once the service has generated the upload URL.
     */
    private void notifyAction(BucketUrlUploadGeneratedEvent action) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onAction(action);
        }
    }

    private void notifyAnimationPicked(AnimationContent content) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onAnimationPicked(content);
        }
    }

    private void notifyGalleryRequested(FileContent content) {
        removeDeadListeners();

        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onGalleryRequested(content);
        }
    }

    private void notifyContactTypeChosen(ChatRecord record) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onContactTypeChosen(record);
        }
    }

    /**
     * Reached from onError for every error except the invalid email format rejection, including
     * the RetryTask built by requestSession.
     */
    private void notifyError(Throwable error) {
        removeDeadListeners();
        
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onError(error);
        }
    }

    private void notifyItems(List<ChatAction> items) {
        removeDeadListeners();

        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onItems(items);
        }
    }

    /**
     * A cancelled TimerTask cannot be scheduled again. Clearing the field is therefore what allows
     * startPurgeTimer to build a new task later. Both the Timer thread and processEvent call this
     * method.
     */
    private void cancelPurgeTask() {
        if (purgeTask != null) {
            purgeTask.cancel();
            purgeTask = null;
        }
    }

    /**
     * Posts the subscription that connects this bus to the Dispatcher. If the post fails, a
     * RetryTask wrapping this same method is passed to onError. Since it is not a
     * ValidationException, it reaches listeners through notifyError.
     */
    private void requestSession() {
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(final Throwable e) {
                // Report the failure along with a way to subscribe again
                EventBus.this.onError(new RetryTask(EventBus.this::requestSession));
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.subscribe(EventBus.this);
            }
        });
    }

    /**
     * This is the pattern shared by the session setters that follow. It returns false, with
     * nothing sent, when there is no cached session or the save fails. It returns true as soon as
     * the send has been posted, which does not mean the event was delivered. Failures of the
     * posted task are ignored by its empty onError.
     */
    public boolean sendSessionField(final String field) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        final SessionJoinedEvent session = store.getSession();
        
        if (session != null) {
            session.setField(field);
            if (store.saveSession(session)) {
                Dispatcher.post(new Dispatcher.Task() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void execute(Dispatcher dispatcher) {
                        dispatcher.send(new SessionFieldEvent(field));
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Follows the sendSessionField pattern: the URL is stored on the cached session and a
     * PageUrlEvent is sent only after a successful save.
     */
    public boolean sendPageUrl(final URL pageUrl) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        SessionJoinedEvent session = store.getSession();

        if (session != null) {
            session.setPageUrl(pageUrl);
            if (store.saveSession(session)) {
                Dispatcher.post(new Dispatcher.Task() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void execute(Dispatcher dispatcher) {
                        dispatcher.send(new PageUrlEvent(pageUrl));
                    }
                });
                return true;
            }
        }
        return false;
    }

    private void notifySmileyPicked(Smiley smiley) {
        removeDeadListeners();
        for (WeakReference<Listener> ref : listeners) {
            Listener l = ref.get();
            l.onSmileyPicked(smiley);
        }
    }

    /**
     * Follows the sendSessionField pattern, with CompanyEvent carrying the company.
     */
    public boolean sendCompany(final Company company) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        SessionJoinedEvent session = store.getSession();

        if (session != null) {
            session.setCompany(company);
            if (store.saveSession(session)) {
                Dispatcher.post(new Dispatcher.Task() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void execute(Dispatcher dispatcher) {
                        dispatcher.send(new CompanyEvent(company));
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Each single-value helper wraps its value in a one-entry map and leaves the other two kinds
     * null. All three therefore share one save path and one MetadataEvent format.
     */
    public boolean sendMetadata(String key, String value) {
        HashMap<String, String> metadata = new HashMap<>(1);
        metadata.put(key, value);
        return sendMetadataMaps(null, null, metadata);
    }

    public boolean sendIntField(String intField, int value) {
        HashMap<String, Integer> metadata = new HashMap<>(1);
        metadata.put(intField, value);
        return sendMetadataMaps(null, metadata, null);
    }

    public boolean sendFlag(String booleanField, boolean value) {
        HashMap<String, Boolean> metadata = new HashMap<>(1);
        metadata.put(booleanField, value);
        return sendMetadataMaps(metadata, null, null);
    }

    /**
     * Any of the three maps may be null, which is how the single-value helpers call it. The
     * JsonObject that updateMetadata returns is captured before the save and is exactly what
     * MetadataEvent carries.
     */
    public boolean sendMetadataMaps(
        HashMap<String, Boolean> booleans, HashMap<String, Integer> integers, HashMap<String, String> strings
    ) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        SessionJoinedEvent session = store.getSession();

        if (session != null) {
            final JsonObject metadata = session.updateMetadata(booleans, integers, strings);
            if (store.saveSession(session)) {
                Dispatcher.post(new Dispatcher.Task() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void execute(Dispatcher dispatcher) {
                        dispatcher.send(new MetadataEvent(metadata));
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * The same capitalize flag goes both to the cached session and to the TagsEvent, so the cache
     * and the service receive the same inputs.
     */
    public boolean sendTags(final List<String> tags, final boolean capitalize) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        SessionJoinedEvent session = store.getSession();

        if (session != null) {
            session.setTags(tags, capitalize);
            if (store.saveSession(session)) {
                Dispatcher.post(new Dispatcher.Task() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void execute(Dispatcher dispatcher) {
                        dispatcher.send(new TagsEvent(tags, capitalize));
                    }
                });
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the setters above, this needs no session and touches no cache. The events are posted
     * straight to the dispatcher and the method reports nothing back.
     */
    public void sendSessionEvents(final List<SessionEvent> events) {
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(new SessionEventsEvent(events));
            }
        });
    }

    /**
     * An edit is a content update with overwrite set, so it marks the message as sending and goes
     * to the service.
     */
    public boolean sendMessageEdit(final long referenceId, final MessageContent data) {
        return updateMessageContent(referenceId, data, true);
    }

    /**
     * The new content must have the same class as the current content. Otherwise nothing changes
     * and false is returned. A null data throws on getClass when a message with that id exists.
     * With overwrite false, only the cache
     * is updated and nothing is sent.
     */
    public boolean updateMessageContent(
        final long referenceId, final MessageContent data, final boolean overwrite
    ) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        // A missing message makes the whole call return false without evaluating data.
        ChatMessage previous = store.getMessage(referenceId);

        // Example: replacing one text content with another text content passes this check, while
        // replacing text content with file content returns false and leaves the message untouched.
        if (previous != null && previous.getContent().getClass().equals(data.getClass())) {
            previous.setContent(data);

            // Resetting the timestamp restarts the thirty-second window that the purge task
            // measures from, so an edit is judged from when it was made.
            if (overwrite) {
                previous.setSending(true);
                previous.setTimestamp(new Date());
            }

            if (store.saveMessage(previous, false, overwrite)) {
                if (overwrite) {
                    // The timer is started before the send is posted, so an edit that never gets
                    // confirmed ends in onMessageFailed like a new message.
                    EventBus.this.startPurgeTimer();
                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            dispatcher.send(new MessageEditEvent(referenceId, data));
                        }
                    });
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The upload request is stored before the same event object is posted. The service's reply
     * comes back as bucket:url:upload:generated and reaches listeners through onAction.
     */
    public boolean sendBucketUrlUpload(final BucketUrlUploadGenerateEvent event) {
        if(ChatCache.getInstanceIfCreated().saveUpload(event)) {
            Dispatcher.post(new Dispatcher.Task() {
                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void execute(Dispatcher dispatcher) {
                    dispatcher.send(event);
                }
            });
            return true;
        }
        return false;
    }

    public void sendComposeStatus(String state) {
        // The event is built on the caller's thread and only sent later, inside the posted task.
        final ComposeStatusEvent composeStatusEvent = new ComposeStatusEvent(state);
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(composeStatusEvent);
            }
        });
    }

    public void sendComposeText(final String text) {
        // A ComposeStartEvent is always sent. A ComposeTextEvent follows only when the text has
        // more than one character, so "a" sends only the start event while "ab" sends both.
        final ComposeStartEvent start = new ComposeStartEvent(text);
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) { }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(start);
                if(text.length() > 1) {
                    dispatcher.send(new ComposeTextEvent(text));
                }
            }
        });
    }

    /**
     * The boolean is mapped to START when true and STOP when false.
     */
    public void sendTyping(final String page, final boolean state) {
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(new TypingStateEvent(page, state ? TypingStateEvent.TypingState.START
                        : TypingStateEvent.TypingState.STOP));
            }
        });
    }

    public void sendIntAttribute(final int field, final String value) {
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(new IntFieldEvent(field, value));
            }
        });
    }

    /**
     * Unlike the setters above, nothing is saved to the cache here. The source is set on the
     * cached session's own status object, and the task sends that object as it stands when the
     * task runs. Without a session, nothing happens.
     */
    public void sendSessionStatus(final SessionStatus.Change.Source source) {
        SessionJoinedEvent session = ChatCache.getInstanceIfCreated().getSession();

        if (session != null) {
            final SessionStatus status = session.getStatus();

            status.setSource(source);
            Dispatcher.post(new Dispatcher.Task() {
                @Override
                public void onError(Throwable throwable) { }

                @Override
                public void execute(Dispatcher dispatcher) {
                    dispatcher.send(SessionStatusEvent.fromStatus(status));
                }
            });
        }
    }

    public boolean sendTextMessage(final String text) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        SessionJoinedEvent session = store.getSession();
        // The -10002 entry is read before anything changes. If it exists it must be removed for
        // the send to proceed. Listeners then get the removed entry through notifyMessageRemoved.
        ChatMessage contactMessage = store.getMessage(-10002L);

        if (session != null) {
            // The text is stored on the session and the session is saved before the contact entry
            // is touched. A failed delete therefore returns false even though the new text is
            // already saved.
            session.setText(text);
            if (store.saveSession(session)) {
                boolean deleted = contactMessage == null ||
                        store.deleteMessage(-10002L);
                
                if (deleted) {
                    // Listeners hear about the session before the contact entry's removal, and
                    // both notifications happen on the caller's thread before anything is sent.
                    notifySessionJoined(session);
                    if (contactMessage != null) {
                        notifyMessageRemoved(contactMessage);
                    }
                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            dispatcher.send(new TextMessageEvent(text));
                            // The status is read from the session when the task runs, after
                            // TextMessageEvent has been handed over, so it reflects any change
                            // made between posting and execution.
                            dispatcher.send(SessionStatusEvent.fromStatus(session.getStatus()));
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Follows the same steps as sendTextMessage, with EmailEvent in place of TextMessageEvent. If
     * the service rejects the address format, onError clears the stored email and calls
     * requestContact again.
     */
    public boolean emailSend(final String email) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        SessionJoinedEvent session = store.getSession();
        ChatMessage contactMessage = store.getMessage(-10002L);

        if (session != null) {
            session.setEmail(email);
            if (store.saveSession(session)) {
                boolean deleted = contactMessage == null ||
                        store.deleteMessage(-10002L);

                if (deleted) {
                    notifySessionJoined(session);
                    if (contactMessage != null) {
                        notifyMessageRemoved(contactMessage);
                    }

                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            dispatcher.send(new EmailEvent(email));
                            dispatcher.send(SessionStatusEvent.fromStatus(session.getStatus()));
                        }
                    });
                    return true;
                }
            }
        }
        return false;
    }

    public boolean resendMessage(final ChatMessage msg) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        final SessionJoinedEvent session = store.getSession();
        // These two changes happen before the session check and the cache update, so the caller's
        // message is marked sending with a new timestamp even when the method returns false.
        msg.setSending(true);
        msg.setTimestamp(new Date());

        if (session != null && store.updateMessage(msg, false)) {
            Dispatcher.post(new Dispatcher.Task() {
                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void execute(Dispatcher dispatcher) {
                    // Here the purge timer starts inside the posted task, whereas sendMessage
                    // starts it on the caller's thread before posting. In both cases the timer
                    // runs before listeners hear onMessageSent.
                    startPurgeTimer();
                    dispatcher.send(MessageInsertEvent.from(msg, session.getSessionId()));
                    notifyMessageSent(msg);
                }
            });
            return true;
        }
        return false;
    }

    public boolean sendMessage(final ChatMessage msg) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        // Read before addMessage stores this message, so it is true only when no message had been
        // sent before this one.
        boolean firstMessage = !store.hasSentMessage();
        final SessionJoinedEvent session = store.getSession();
        if (session != null && store.addMessage(msg)) {
            // The message is re-read after adding it, so both the insert event and the listeners
            // receive the stored instance rather than the caller's object.
            final ChatMessage confirmed = store.getMessage(msg.getId());
            startPurgeTimer();
            Dispatcher.post(new Dispatcher.Task() {
                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void execute(Dispatcher dispatcher) {
                    dispatcher.send(MessageInsertEvent.from(confirmed, session.getSessionId()));
                    notifyMessageSent(confirmed);

                    // Only the first sent message of a session that still needs contact details
                    // triggers this. Listeners get the session, the status is sent, and a contact
                    // entry is added when one can be created and stored.
                    if (firstMessage && session.needsContact()) {
                        notifySessionJoined(session);
                        dispatcher.send(SessionStatusEvent.fromStatus(session.getStatus()));

                        ChatMessage contactMessage = ChatMessage.createContactMessage();
                        if (contactMessage != null && store.addMessage(contactMessage)) {
                            notifyMessageAdded(contactMessage);
                        }
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * When fromAnimation returns null, listeners get onIdle and nothing is sent. Otherwise
     * listeners see the pick before sendMessage runs, and the return value is whatever sendMessage
     * returns.
     */
    public boolean relayAnimationPicked(AnimationContent content) {
        ChatMessage msg = ChatMessage.fromAnimation(content);
        if (msg != null) {
            notifyAnimationPicked(content);
            return sendMessage(msg);
        } else {
            notifyIdle();
            return false;
        }
    }

    /**
     * Always returns true, because the cache is not touched and nothing is sent.
     */
    public boolean relayMessageChanged(final ChatMessage msg) {
        notifyMessageChanged(msg);
        return true;
    }

    public void relayMessage(final ChatMessage msg) {
        notifyMessageHighlighted(msg);
    }

    /**
     * This and the other relay methods only forward to listeners. They neither read the cache nor
     * post to the dispatcher.
     */
    public void relayItems(final List<ChatAction> items) {
        notifyItems(items);
    }

    public void relayStatusDetail(final HelpdeskArticlesEvent.HelpdeskArticle detail) {
        notifyStatusDetail(detail);
    }

    public void relayContactTypeChosen(ChatRecord record) {
        notifyContactTypeChosen(record);
    }

    public void relayAttribute(String field, String value) {
        notifyAttribute(field, value);
    }

    public void relaySmileyPicked(Smiley smiley) {
        notifySmileyPicked(smiley);
    }

    public void relayMediaToggle(boolean fromButton) {
        notifyMediaToggle(fromButton);
    }

    public void relayGalleryRequested(FileContent content) {
        notifyGalleryRequested(content);
    }

    public void relayConnecting() {
        notifyConnecting();
    }

    public void relayConnected() {
        notifyConnected();
    }

    public void relayLogout() {
        notifyLogout();
    }

    public void relayPaused() {
        notifyPaused();
    }

    /**
     * Leaves the header's article reader: listeners go back to the helpdesk page.
     */
    public void closeWebview() {
        notifyRefreshed();
    }

    /**
     * Has the same effect as relayItems: listeners receive the list through onItems.
     */
    public void openChannels(List<ChatAction> channels) {
        notifyItems(channels);
    }

    /**
     * Announces the cached settings again, so listeners apply any change made meanwhile.
     */
    public void refreshSettings() {
        // When no settings are cached, listeners hear nothing.
        SettingsEvent settings = ChatCache.getInstanceIfCreated().getSettings();
        if (settings != null) {
            notifySettings(settings);
        }
    }

    /**
     * Tells the service which contact the identity prompt is asking for.
     */
    public void updateSessionStatus(SessionIdentity.IdentityType type) {
        // The identity type is mapped to a source by enum constant name. If Source has no constant
        // with that exact name, Enum.valueOf throws IllegalArgumentException before anything is
        // sent.
        sendSessionStatus(SessionStatus.Change.Source.valueOf(type.name()));
    }

    /**
     * Rates the session: the rating goes to the service with the RATE status, as rateFeedback
     * sends it.
     */
    public void sendFeedback(int stars, String comment) {
        // Without a session the rating is dropped. Otherwise the rating is set on the cached
        // status object, and rateFeedback saves and sends it.
        SessionJoinedEvent session = ChatCache.getInstanceIfCreated().getSession();
        if (session != null) {
            session.getStatus().setRating(stars, comment);
            rateFeedback();
        }
    }

    /**
     * The answer comes back as media:animation:listed.
     */
    public void searchAnimations(final String query) {
        // The query goes out unchanged and no cache is involved.
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(new AnimationSearchEvent(query));
            }
        });
    }

    /**
     * The answer comes back as helpdesk:article:searched.
     */
    public void searchArticles(final String query) {
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(new HelpdeskSearchEvent(query));
            }
        });
    }

    /**
     * Asks for the article with this id and locale; it reaches listeners through onStatusDetail.
     */
    public void openArticle(final String id, final String locale) {
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void execute(Dispatcher dispatcher) {
                dispatcher.send(new HelpdeskArticleEvent(id, locale));
            }
        });
    }

    /**
     * The two branches depend on whether the cache already holds the -10002 entry. If it does,
     * listeners get a contact type: EMAIL when the settings allow it, else PHONE, else nothing.
     * For example, allowed types containing only PHONE produce PHONE. If it does not, a contact
     * request is added and the session status is sent.
     */
    public void requestContact() {
        ChatCache store = ChatCache.getInstanceIfCreated();

        SessionJoinedEvent session = store.getSession();
        if (session != null) {
            if (store.containsMessage(-10002L)) {
                SettingsEvent settings = store.getSettings();
                // With no cached settings, this branch ends without notifying anyone.
                if (settings != null) {
                    AbstractCollection<ChatRecord> contactTypes = settings.preferences.getContactTypes();
                    ChatRecord record = ChatRecord.EMAIL;
                    if (!contactTypes.contains(record)) {
                        record = ChatRecord.PHONE;
                        if (!contactTypes.contains(record)) {
                            return;
                        }
                    }
                    notifyContactTypeChosen(record);
                }
            } else {
                ChatMessage contactMessage = ChatMessage.createContactRequest(true);
                if (contactMessage != null && store.addMessage(contactMessage)) {
                    notifyMessageAdded(contactMessage);
                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            // The status is read when the task runs, from the session fetched at
                            // the start of the call.
                            dispatcher.send(SessionStatusEvent.fromStatus(session.getStatus()));
                        }
                    });
                }
            }
        }
    }

    public void relayRefreshed() {
        notifyRefreshed();
    }

    /**
     * This resolves to the private status overload, and its boolean result is discarded, so no
     * feedback panel is toggled.
     */
    public void ignoreFeedback() {
        updateSessionStatus(SessionStatus.Change.Status.IGNORE);
    }

    public void rateFeedback() {
        boolean success = updateSessionStatus(SessionStatus.Change.Status.RATE);
        // The feedback panel is toggled only when the RATE status was saved.
        if (success) {
            relayFeedbackToggle(false);
        }
    }

    /**
     * Returns false with no effect when there is no session or the save fails. Once the save
     * succeeds, listeners are notified, the status is sent, and any -10005 entry is removed and
     * announced. The method then returns true whether or not that entry existed.
     */
    private boolean updateSessionStatus(SessionStatus.Change.Status status) {
        ChatCache store = ChatCache.getInstanceIfCreated();

        SessionJoinedEvent session = store.getSession();
        if (session != null) {
            SessionStatus sessionStatus = session.getStatus();
            
            sessionStatus.setStatus(status);
            if (store.saveSession(session)) {
                notifySessionJoined(session);
                Dispatcher.post(new Dispatcher.Task() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void execute(Dispatcher dispatcher) {
                        // The task sends the session's own status object, so a change made to it
                        // before the task runs goes out as well.
                        dispatcher.send(SessionStatusEvent.fromStatus(sessionStatus));
                    }
                });

                ChatMessage prompt = store.getMessage(-10005L);
                if (prompt != null && store.deleteMessage(-10005L)) {
                    notifyMessageRemoved(prompt);
                }

                return true;
            }
        }
        return false;
    }

    /**
     * isHistory is true only for replays started by session:joined. In that mode acknowledgements,
     * updates and status events are not sent back to the service. Each name is paired with one
     * concrete event class, and a name arriving on a different type fails its cast. Unknown names
     * are ignored.
     */
    public void processEvent(InboundEvent event, boolean isHistory) {
        ChatCache store = ChatCache.getInstanceIfCreated();
        SessionJoinedEvent session = store.getSession();

        switch (event.getName()) {
            case "message:sent": {
                MessageEvent messageEvent = (MessageEvent) event;
                ChatMessage message = messageEvent.getMessage();

                long referenceId = message.getId();
                ChatMessage stored = store.getMessage(referenceId);
                // Fields of the cached entry with the same id are merged into the incoming message
                // before it is stored.
                message.copyFrom(stored);

                // History replays first try to add; live events, and replays whose add fails, try
                // to replace the existing entry and fall back to adding it. In both paths the
                // message is re-read so the stored instance is the one passed on.
                if (isHistory && store.addMessage(message)) {
                    message = store.getMessage(referenceId);
                    notifyMessageSent(message);
                } else {
                    if (store.updateMessage(message, true) || store.addMessage(message)) {
                        message = store.getMessage(referenceId);
                    }
                }

                // confirmMessage returns null when there is nothing to report, and all
                // notification and status sending below is skipped in that case.
                message = store.confirmMessage(message, true);

                if (message != null) {
                    notifyMessageDelivered(message);

                    // Live confirmations also send a status derived from the message. Replays only
                    // tell listeners.
                    if (!isHistory) {
                        final ChatMessage sent = message;
                        Dispatcher.post(new Dispatcher.Task() {
                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void execute(Dispatcher dispatcher) {
                                dispatcher.send(SessionStatusEvent.fromMessage(sent));
                            }
                        });
                    }
                }

                // Once nothing is pending, the purge task is cancelled rather than left running
                // until its next empty check.
                if (this.store.getPendingMessages().isEmpty()) {
                    cancelPurgeTask();
                }
                break;
            }
            case "message:received": {
                MessageReceivedEvent receivedEvent = (MessageReceivedEvent) event;
                final ChatMessage received = receivedEvent.getMessage();
                final boolean localOnly = DateKeys.isLocalOnly(received);
                // The acknowledgement is posted before the message is stored, so it goes out for a
                // live message even if addMessage rejects it. Messages for which
                // DateKeys.isLocalOnly is true are never acknowledged.
                if (!localOnly && !isHistory) {
                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            dispatcher.send(new MessageAckEvent(received));
                        }
                    });
                }

                boolean stored = store.addMessage(received);
                // Listeners and the follow-up sends depend on the add succeeding, so a received
                // message the cache rejects is not announced.
                if (stored) {
                    notifyMessageAdded(received);
                    if (!localOnly && !isHistory) {
                        Dispatcher.post(new Dispatcher.Task() {
                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void execute(Dispatcher dispatcher) {
                                dispatcher.send(new MessageUpdateEvent(received));
                            }
                        });
                    }

                    // The status is sent for every stored live message, including those for which
                    // DateKeys.isLocalOnly is true, which skip only the acknowledgement and the
                    // update.
                    if (!isHistory) {
                        Dispatcher.post(new Dispatcher.Task() {
                            @Override
                            public void onError(Throwable throwable) {
                            }

                            @Override
                            public void execute(Dispatcher dispatcher) {
                                dispatcher.send(SessionStatusEvent.fromMessage(received));
                            }
                        });
                    }
                }
                break;
            }
            case "message:updated": {
                MessageUpdatedEvent messageUpdatedEvent = (MessageUpdatedEvent) event;
                long refId = messageUpdatedEvent.getMessageId();
                ChatMessage updated = store.getMessage(refId);

                if (updated == null) {
                    // This returns from processEvent rather than breaking, which has the same
                    // effect because nothing follows the switch.
                    return;
                }

                // A pending id means the event confirms a message this client sent. The event's
                // content is not read on this path, only the cached message is confirmed.
                if (store.isPendingMessage(refId)) {
                    ChatMessage delivered = store.confirmMessage(updated, true);
                    if (delivered != null) {
                        if (!isHistory) {
                            Dispatcher.post(new Dispatcher.Task() {
                                @Override
                                public void onError(Throwable throwable) {
                                }

                                @Override
                                public void execute(Dispatcher dispatcher) {
                                    dispatcher.send(new MessageUpdateEvent(delivered));
                                    dispatcher.send(SessionStatusEvent.fromMessage(delivered));
                                }
                            });
                        }
                        notifyMessageDelivered(delivered);
                    }

                    if (this.store.getPendingMessages().isEmpty()) {
                        cancelPurgeTask();
                    }
                } else {
                    MessageContent data = messageUpdatedEvent.getContent();

                    // Content replaces the cached content only when the class of the new content
                    // maps to the message's current type, so an update cannot change a message's
                    // kind.
                    boolean compatibles = ChatMessage.Type.CLASS_TO_TYPE.get(data.getClass()) == updated.getType();
                    if (compatibles) {
                        updated.setContent(data);
                        if (store.updateMessage(updated, false)) {
                            if (!isHistory) {
                                Dispatcher.post(new Dispatcher.Task() {
                                    @Override
                                    public void onError(Throwable throwable) {
                                    }

                                    @Override
                                    public void execute(Dispatcher dispatcher) {
                                        dispatcher.send(new MessageUpdateEvent(updated));
                                        dispatcher.send(SessionStatusEvent.fromMessage(updated));
                                    }
                                });
                            }

                            notifyMessageChanged(updated);
                        }
                    }
                }
                break;
            }
            case "message:removed": {
                MessageRemovedEvent messageRemovedEvent = (MessageRemovedEvent) event;
                long removedId = messageRemovedEvent.getMessageId();
                final ChatMessage deleted = store.getMessage(removedId);
                if (deleted != null && store.deleteMessage(removedId)) {
                    // The removed flag is set on the detached instance so listeners can tell the
                    // message is gone. notifyMessageRemoved is the notification this class sends
                    // after an entry leaves the store.
                    deleted.setRemoved(true);
                    notifyMessageRemoved(deleted);
                    // There is no isHistory check here. session:joined replays never produce this
                    // event name, so it is always a live event.
                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            dispatcher.send(SessionStatusEvent.fromMessage(deleted));
                        }
                    });
                }
                break;
            }
            case "message:compose:received": {
                ComposeReceivedEvent composeEvent = (ComposeReceivedEvent) event;
                switch (composeEvent.getState()) {
                    // The placeholder is added only when it is missing, so repeated START events
                    // leave a single typing entry.
                    case START:
                        if (!this.store.containsMessage(-10003L)) {
                            ChatMessage typingMessage = ChatMessage.createTypingMessage();
                            if (this.store.addMessage(typingMessage)) {
                                notifyMessageAdded(typingMessage);
                            }
                        }
                        break;
                    case STOP: {
                        // A STOP with no typing entry in the cache does nothing.
                        ChatMessage typingMessage = this.store.getMessage(-10003L);
                        if (typingMessage != null && this.store.deleteMessage(-10003L)) {
                            notifyMessageRemoved(typingMessage);
                        }
                        break;
                    }
                }
                break;
            }
            case "helpdesk:article:searched":
                notifyArticleSearched((HelpdeskArticlesEvent) event);
                break;
            case "helpdesk:article:loaded":
                // Each article in the results becomes its own onStatusDetail call.
                for (HelpdeskArticlesEvent.HelpdeskArticle article : ((HelpdeskArticlesEvent) event).getResults()) {
                    notifyStatusDetail(article);
                }
                break;
            case "bucket:url:upload:generated":
                notifyAction((BucketUrlUploadGeneratedEvent) event);
                break;
            case "message:acknowledge:read:send": {
                final List<Long> acknowledged = ((MessagesReadEvent) event).getMessageIds();
                // Nothing is announced or sent unless markMessagesRead reports success. The status
                // is then built from the stored copies of those ids, and an empty lookup sends
                // nothing.
                if (store.markMessagesRead(acknowledged)) {
                    notifyMessagesAcknowledged(acknowledged);
                    final List<ChatMessage> messages = store.getMessagesByIds(acknowledged);
                    if (!messages.isEmpty()) {
                        Dispatcher.post(new Dispatcher.Task() {
                            @Override
                            public void onError(Throwable t) {
                            }

                            @Override
                            public void execute(Dispatcher dispatcher) {
                                dispatcher.send(SessionStatusEvent.fromMessages(messages));
                            }
                        });
                    }
                }
                break;
            }
            case "website:users:available":
                // Without a cached session the list is dropped. updatedAt is set to the time of
                // handling, not to any time carried by the event.
                if (session != null) {
                    UsersAvailableEvent usersAvailableEvent = (UsersAvailableEvent) event;
                    session.setAvailableUsers(usersAvailableEvent.getUsers());
                    session.setUpdatedAt(new Date());
                    if (store.saveSession(session)) {
                        notifySessionJoined(session);
                    }
                }
                break;
            case "helpdesk:article:suggested":
                notifyArticleSuggested((ArticleSuggestedEvent) event);
                break;
            case "session:joined": {
                // The session variable read at the top of processEvent still holds the previously
                // cached session. The joined event is a separate object, and it is the one
                // announced at the end.
                Crisp.onSessionJoined();

                SessionJoinedEvent joinedEvent = (SessionJoinedEvent) event;
                final List<ChatMessage> pending = joinedEvent.getMessages();
                ArrayList<Long> ids = new ArrayList<>(pending.size());

                ChatMessage welcomeMessage = ChatMessage.createWelcomeMessage();
                // If the cache already holds messages including -10001, the welcome message is
                // updated in place and announced as changed. Otherwise, for example with an empty
                // cache, it is added and announced as added.
                if (!store.getMessages().isEmpty() &&
                    store.containsMessage(-10001L)
                ) {
                    if (welcomeMessage != null && store.updateMessage(welcomeMessage, false)) {
                        notifyMessageChanged(welcomeMessage);
                    }
                } else {
                    if (welcomeMessage != null && store.addMessage(welcomeMessage)) {
                        notifyMessageAdded(welcomeMessage);
                    }
                }
                // Replay the session history without acknowledging it again
                for (ChatMessage p : pending) {
                    // The replay kind is chosen per message. An id already cached becomes an
                    // update, an outgoing message becomes message:sent, and anything else becomes
                    // message:received, each handled with isHistory set.
                    InboundEvent pendingEvent = null;
                    if (store.containsMessage(p.getId())) {
                        pendingEvent = MessageUpdatedEvent.from(p);
                    } else {
                        if (p.isOutgoing()) {
                            pendingEvent = MessageEvent.from(p);
                        } else {
                            pendingEvent = MessageReceivedEvent.from(p);
                        }
                    }
                    processEvent(pendingEvent, true);
                    // Messages the service reports as read are collected here and marked in one
                    // call after the loop.
                    if (p.isRead()) {
                        ids.add(p.getId());
                    }
                }

                if (store.markMessagesRead(ids)) {
                    notifyMessagesAcknowledged(ids);
                }

                List<ChatMessage> messages = joinedEvent.getSystemMessages();
                for (ChatMessage m : messages) {
                    InboundEvent updateEvent;
                    if (store.containsMessage(m.getId())) {
                        updateEvent = MessageUpdatedEvent.from(m);
                    } else {
                        updateEvent = MessageReceivedEvent.from(m);
                    }
                    // Unlike the pending list, system messages go through onEvent and so are
                    // handled as live events, with acknowledgements and status sends.
                    onEvent(updateEvent);
                }

                // Once any message has been sent, the contact entry is rebuilt. An existing entry
                // is merged into the new one, deleted and re-added, then announced as changed. A
                // missing entry is added and announced as added. When no contact message can be
                // built, the existing entry is removed.
                if (store.hasSentMessage()) {
                    ChatMessage contactMessage = ChatMessage.createContactMessage();
                    if (contactMessage != null) {
                        ChatMessage storedMessage = store.getMessage(-10002L);
                        contactMessage.copyFrom(storedMessage);
                        if (storedMessage != null &&
                            store.deleteMessage(-10002L) &&
                            store.addMessage(contactMessage)
                        ) {
                            notifyMessageChanged(contactMessage);
                        } else if (storedMessage == null && store.addMessage(contactMessage)) {
                            notifyMessageAdded(contactMessage);
                        }
                    } else {
                        ChatMessage storedMessage = store.getMessage(-10002L);
                        if (storedMessage != null &&
                                store.deleteMessage(-10002L)
                        ) {
                            notifyMessageRemoved(storedMessage);
                        }
                    }
                }

                // Read before the pending check, because both branches below need the current
                // entry: one merges it into a fresh prompt and the other removes it.
                ChatMessage storedMessage = store.getMessage(-10005L);
                if (joinedEvent.getStatus().isFeedbackPending()) {
                    ChatMessage promptMessage = ChatMessage.createFeedbackMessage();
                    if (promptMessage != null) {
                        promptMessage.copyFrom(storedMessage);
                        if (storedMessage != null &&
                            store.deleteMessage(-10005L) &&
                            store.addMessage(promptMessage)
                        ) {
                            notifyMessageChanged(promptMessage);
                        } else if (storedMessage == null && store.addMessage(promptMessage)) {
                            notifyMessageAdded(promptMessage);
                        }
                    }
                } else {
                    if (
                        storedMessage != null &&
                        store.deleteMessage(-10005L)
                    ) {
                        notifyMessageRemoved(storedMessage);
                    }
                }

                // Listeners receive the inbound event object, which can differ from the cached
                // session used elsewhere in this method.
                notifySessionJoined(joinedEvent);
                break;
            }
            case "settings": {
                SettingsEvent settingsEvent = (SettingsEvent) event;
                // Forwarded to listeners without touching the cache in this method.
                notifySettings(settingsEvent);
                break;
            }
            case "session:request:purge":
                notifySessionEnded();
                break;
            case "media:animation:listed": {
                notifyAnimationsListed((AnimationsListedEvent) event);
                break;
            }
            case "session:request:feedback": {
                // A request arriving with no cached session, or with a completed status, changes
                // nothing.
                SessionStatus status = null;
                if(session != null) {
                    status = session.getStatus();
                }

                if (status != null && !status.isCompleted()) {
                    status.setStatus(SessionStatus.Change.Status.DEFAULT);
                    if (store.saveSession(session)) {
                        notifySessionJoined(session);
                    } else {
                        // If the reset status cannot be saved, the handling stops here, so neither
                        // the status send nor the prompt happens.
                        break;
                    }
                    final SessionStatus updatedStatus = status;
                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            dispatcher.send(SessionStatusEvent.fromStatus(updatedStatus));
                        }
                    });

                    // The prompt is added after the status send has been posted. It is announced
                    // only when the cache accepts it.
                    ChatMessage promptMessage = ChatMessage.createFeedbackMessage();
                    if (promptMessage != null && store.addMessage(promptMessage)) {
                        notifyMessageAdded(promptMessage);
                    }
                }
                break;
            }
            case "session:feedback:rated":
                // The private overload saves SUBMITTED and also removes any -10005 entry. The
                // submitted message is added only when that save succeeded.
                if (updateSessionStatus(SessionStatus.Change.Status.SUBMITTED)) {
                    ChatMessage submitMessage = ChatMessage.createFeedbackSubmittedMessage();
                    if (submitMessage != null) {
                        if (store.addMessage(submitMessage)) {
                            notifyMessageAdded(submitMessage);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called by the Dispatcher and forwarded to listeners as onInitialized.
     */
    @Override
    public void onInitialized() {
        notifyInitialized();
    }

    /**
     * The Dispatcher's ready signal reaches listeners as onCleared.
     */
    @Override
    public void onReady() {
        notifyCleared();
    }

    @Override
    public void onError(Throwable error) {
        // An invalid-format email rejection is handled here and never reaches listeners. The
        // cached email is cleared, the status is resent and the contact is asked for again. Every
        // other error, including RetryTask, goes to notifyError.
        if (
            error instanceof ValidationException &&
            "email:invalid_format".equals(error.getMessage())
        ) {
            ChatCache store = ChatCache.getInstanceIfCreated();
            SessionJoinedEvent session = store.getSession();
            if (session != null) {
                session.clearEmail();
                if (store.saveSession(session)) {
                    notifySessionJoined(session);
                    Dispatcher.post(new Dispatcher.Task() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void execute(Dispatcher dispatcher) {
                            dispatcher.send(SessionStatusEvent.fromStatus(session.getStatus()));
                        }
                    });
                    // This runs only after the cleared email has been saved, so the contact prompt
                    // logic sees a session without an email.
                    requestContact();
                }
            }
        } else {
            notifyError(error);
        }
    }

    @Override
    public void onEvent(InboundEvent event) {
        // Anything arriving from the connection is treated as live, never as history.
        processEvent(event, false);
    }

    public void relayFeedbackToggle(boolean fromButton) {
        notifyFeedbackToggle(fromButton);
    }

    public void addListener(Listener l) {
        // A fresh wrapper is built for every call, so contains finds an existing entry only
        // through ListenerRef's own equality.
        ListenerRef<Listener> ref = new ListenerRef<>(l);
        if (!listeners.contains(ref)) {
            listeners.add(ref);

            // The count includes cleared references that have not been pruned yet. A list holding
            // one collected listener therefore grows from 1 to 2 here, and no subscription is
            // requested. Only a list going from 0 to 1 entries triggers requestSession.
            int number = listeners.size();
            Log.d(TAG, "Adding listener. Number of listeners is " + number + ".");
            if (number == 1) {
                requestSession();
            }
        }
    }

    public void removeListener(Listener l) {
        ListenerRef<Listener> ref = new ListenerRef<>(l);
        listeners.remove(ref);

        Log.d(TAG, "Removing listener. Number of listeners is " + listeners.size() + ".");
        // The unsubscribe is posted whenever the list is empty after the call, including when the
        // listener was never registered and the list was already empty.
        if (listeners.isEmpty()) {
            Dispatcher.post(new Dispatcher.Task() {
                @Override
                public void onError(Throwable throwable) {
                }

                @Override
                public void execute(Dispatcher dispatcher) {
                    dispatcher.unsubscribe(EventBus.this);
                }
            });
        }
    }

    /**
     * Reads and sets the static field without locking.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * A message already marked read returns true at once and sends nothing. Otherwise the read
     * mark is stored first, and a MessageCreateEvent plus a status event are sent only for
     * messages that are not local-only. The return value reflects only the cache update.
     */
    public boolean sendPendingMessage(final ChatMessage msg) {
        if (msg.isRead()) {
            return true;
        }
        
        ChatCache store = ChatCache.getInstanceIfCreated();
        boolean success = store.markMessagesRead(Collections.singletonList(msg.getId()));
        if (success) {
            if (!DateKeys.isLocalOnly(msg)) {
                Dispatcher.post(new Dispatcher.Task() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void execute(Dispatcher dispatcher) {
                        dispatcher.send(new MessageCreateEvent(msg));
                        dispatcher.send(SessionStatusEvent.fromMessage(msg));
                    }
                });
            }
        }
        return success;
    }

    // Periodically gives up on pending messages older than EXPIRY_MS
    private void startPurgeTimer() {
        // At most one purge task exists at a time, so repeated sends share the running check.
        if (purgeTask == null) {
            // run executes on the Timer's own thread, so notifyMessageFailed and listener
            // callbacks from here do not run on the thread that sent the message.
            purgeTask = new TimerTask() {
                @Override
                public void run() {
                    Date now = new Date();
                    boolean active = false;
                    // Iterates over a copy because confirmMessage below can change the store's
                    // pending collection while the loop is running.
                    ArrayList<ChatMessage> pending = new ArrayList<>(store.getPendingMessages());

                    for (final ChatMessage msg : pending) {
                        // Example: a message whose timestamp is 40,000 ms before now has a gap
                        // above 30,000 and is confirmed as failed. A gap of 12,000 keeps the task
                        // alive for another round.
                        Date sent = msg.getTimestamp();
                        long gap = now.getTime() - sent.getTime();
                        if (gap > EXPIRY_MS) {
                            // Confirming with false moves the message out of the pending set.
                            // Listeners hear of it only when confirmMessage returns a message.
                            final ChatMessage waiting = store.confirmMessage(msg, false);
                            if (waiting != null) {
                                notifyMessageFailed(waiting);
                            }
                        } else {
                            active = true;
                        }
                    }

                    // When no pending message is still young, and that includes an empty pending
                    // set, the task cancels itself and the next send schedules a new one.
                    if (!active) {
                        cancelPurgeTask();
                    }
                }
            };

            // The first check runs 5,000 ms after scheduling and then repeats every 5,000 ms.
            // Timer.schedule with a period counts that period from each actual run.
            timer.schedule(purgeTask, CHECK_INTERVAL_MS, CHECK_INTERVAL_MS);
        }
    }

    /**
     * Each method is called synchronously by one notify method, on the thread that raised the
     * notification. onMessageFailed therefore arrives on the Timer thread, and onMessageSent
     * arrives inside a posted Dispatcher task.
     */
    public interface Listener {

        /**
         * Called when the Dispatcher reports it is ready.
         */
        void onCleared();

        void onAnimationPicked(AnimationContent content);

        void onGalleryRequested(FileContent content);

        void onMessageFailed(ChatMessage msg);

        void onContactTypeChosen(ChatRecord record);

        void onSmileyPicked(Smiley smiley);

        void onInitialized();

        void onMessageRemoved(ChatMessage msg);

        void onMessagesAcknowledged(List<Long> ids);

        void onMediaToggle(boolean fromButton);

        void onConnecting();

        void onMessageAdded(ChatMessage msg);

        /**
         * Called when an animation pick could not be turned into a message.
         */
        void onIdle();

        void onMessageChanged(ChatMessage msg);

        void onRefreshed();

        void onMessageDelivered(ChatMessage msg);

        void onSessionEnded();

        void onMessageSent(ChatMessage msg);

        void onLogout();

        void onMessageHighlighted(ChatMessage msg);

        /**
         * Called by relayConnected.
         */
        void onDisconnected();

        /**
         * Called by relayPaused.
         */
        void onConnected();

        /**
         * Receives the cached session after successful saves, and the inbound event at the end of
         * session:joined.
         */
        void onSessionJoined(SessionJoinedEvent session);

        void onSettings(SettingsEvent settings);

        void onFeedbackToggle(boolean fromButton);

        void onAttribute(String field, String value);

        void onAction(BucketUrlUploadGeneratedEvent action);

        void onStatusDetail(HelpdeskArticlesEvent.HelpdeskArticle detail);

        void onArticleSearched(HelpdeskArticlesEvent event);

        void onArticleSuggested(ArticleSuggestedEvent notice);

        void onAnimationsListed(AnimationsListedEvent event);

        /**
         * Receives every connection error except the invalid email format rejection, and also the
         * RetryTask produced when subscribing fails.
         */
        void onError(Throwable error);

        void onItems(List<ChatAction> items);

    }

}
