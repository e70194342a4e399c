package im.crisp.client.internal.bus;

import android.content.Context;

import im.crisp.client.Crisp;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.MessageSender;
import im.crisp.client.internal.data.Operator;
import im.crisp.client.internal.error.ValidationException;
import im.crisp.client.internal.event.InboundEvent;
import im.crisp.client.internal.inbound.ComposeReceivedEvent;
import im.crisp.client.internal.inbound.MessageEvent;
import im.crisp.client.internal.inbound.MessageReceivedEvent;
import im.crisp.client.internal.inbound.MessageUpdatedEvent;
import im.crisp.client.internal.inbound.MessagesReadEvent;
import im.crisp.client.internal.inbound.UsersAvailableEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.outbound.EmailEvent;
import im.crisp.client.internal.outbound.MessageEditEvent;
import im.crisp.client.internal.outbound.MessageInsertEvent;
import im.crisp.client.internal.outbound.SessionStatusEvent;
import im.crisp.client.internal.preview.LinkPreview;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the connection to the chat service, which cannot be reached here. It is an
 * in-process service on its own thread: posted tasks run there in order; subscribe answers with
 * the website's settings and the user's session (both saved to ChatCache first, as EventBus
 * expects), and each message insert is stored in the session and answered with message:sent.
 * Edits are confirmed with message:updated, an email with no proper domain is refused with
 * ValidationException("email:invalid_format"), and a rating is answered with
 * session:feedback:rated. A run or a test plays the operator through receive, compose and read.
 * DispatcherMedia answers the rest: media, uploads, the helpdesk and the user's profile.
 * Sessions and messages live in this process (and the chat's cache) only.
 */
public final class Dispatcher {

    public interface Task {
        void execute(Dispatcher dispatcher);

        void onError(Throwable throwable);
    }

    public interface ConnectionCallback {
        void onInitialized();

        void onReady();

        void onError(Throwable error);

        void onEvent(InboundEvent event);
    }

    private static final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "crisp-dispatcher");
        t.setDaemon(true);
        return t;
    });
    private static final Dispatcher instance = new Dispatcher();
    private static final Pattern LINK = Pattern.compile("https?://\\S+");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
    /** Ids the service gives messages: microseconds, apart from the devices' millisecond ids. */
    private static final AtomicLong lastId = new AtomicLong();

    private ConnectionCallback callback;
    private SessionJoinedEvent session;

    private Dispatcher() {
    }

    public static void post(Task task) {
        thread.execute(() -> {
            try {
                task.execute(instance);
            } catch (RuntimeException e) {
                task.onError(e);
            }
        });
    }

    /**
     * Connects the callback: settings named after the app for the configured website, then the
     * cached session or a new one.
     */
    public void subscribe(ConnectionCallback callback) {
        this.callback = callback;
        ChatCache cache = ChatCache.getInstanceIfCreated();
        callback.onInitialized();

        Context context = Crisp.getContext();
        SettingsEvent settings = new SettingsEvent(cache.getWebsite(), cache.getToken(),
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        DispatcherMedia.settings(settings);
        cache.saveSettings(settings);
        callback.onEvent(settings);

        SessionJoinedEvent stored = cache.getSession();
        session = stored != null ? stored : new SessionJoinedEvent("session_" + UUID.randomUUID(), new ArrayList<>());
        cache.saveSession(session);
        callback.onEvent(session);
        callback.onReady();
    }

    public void unsubscribe(ConnectionCallback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /**
     * Takes an outbound event. Answers go out as later tasks, as a service's replies arrive after
     * the request; events the stand-in has no answer for are dropped.
     */
    public void send(Object event) {
        if (callback == null) {
            return;
        }
        if (event instanceof MessageInsertEvent) {
            ChatMessage sent = ((MessageInsertEvent) event).message;
            ChatMessage stored = new ChatMessage(sent.getId(), sent.getContent(), sent.getTimestamp(), null);
            session.getMessages().add(stored);
            act(dispatcher -> dispatcher.callback.onEvent(MessageEvent.from(stored)));
        } else if (event instanceof MessageEditEvent) {
            MessageEditEvent edit = (MessageEditEvent) event;
            act(dispatcher -> dispatcher.callback.onEvent(new MessageUpdatedEvent(edit.messageId, edit.content)));
        } else if (event instanceof EmailEvent && !EMAIL.matcher(((EmailEvent) event).email).matches()) {
            act(dispatcher -> dispatcher.callback.onError(new ValidationException("email:invalid_format")));
        } else if (event instanceof SessionStatusEvent && ((SessionStatusEvent) event).status != null
                && ((SessionStatusEvent) event).status.isRated() && !((SessionStatusEvent) event).status.isCompleted()) {
            act(dispatcher -> dispatcher.callback.onEvent(new InboundEvent("session:feedback:rated") {
            }));
        } else {
            DispatcherMedia.answer(event, callback, session.getSessionId());
        }
    }

    /**
     * An operator answers with the given content; they become the website's available operator.
     * A text's first link gets a preview titled with its host.
     */
    public static void receive(String nickname, MessageContent content) {
        act(dispatcher -> {
            MessageSender operator = new MessageSender("operator_" + nickname.toLowerCase(java.util.Locale.ROOT), nickname, null, false);
            ChatMessage message = new ChatMessage(nextId(), content, new Date(), operator);
            Matcher link = content instanceof TextContent ? LINK.matcher(((TextContent) content).getText()) : null;
            if (link != null && link.find()) {
                try {
                    URL url = new URL(link.group());
                    message.setLinkPreview(new LinkPreview(url, url.getHost(), null, false));
                } catch (MalformedURLException e) {
                    // No preview for a link that is not a URL.
                }
            }
            dispatcher.session.getMessages().add(message);
            dispatcher.callback.onEvent(new UsersAvailableEvent(Collections.singletonList(Operator.fromSender(operator))));
            dispatcher.callback.onEvent(MessageReceivedEvent.from(message));
        });
    }

    /** The operator starts or stops typing. */
    public static void compose(boolean typing) {
        act(dispatcher -> dispatcher.callback.onEvent(
                new ComposeReceivedEvent(typing ? ComposeReceivedEvent.State.START : ComposeReceivedEvent.State.STOP)));
    }

    /** The operator reads every message the user sent. */
    public static void read() {
        act(dispatcher -> {
            List<Long> ids = new ArrayList<>();
            for (ChatMessage message : dispatcher.session.getMessages()) {
                if (message.isFromUser()) {
                    ids.add(message.getId());
                }
            }
            dispatcher.callback.onEvent(new MessagesReadEvent(ids));
        });
    }

    private static long nextId() {
        long now = System.currentTimeMillis() * 1000;
        return lastId.updateAndGet(last -> Math.max(last + 1, now));
    }

    /** Runs an operator action on the stand-in's thread once a session is connected. */
    private static void act(java.util.function.Consumer<Dispatcher> action) {
        post(new Task() {
            @Override
            public void execute(Dispatcher dispatcher) {
                if (dispatcher.callback != null) {
                    action.accept(dispatcher);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
