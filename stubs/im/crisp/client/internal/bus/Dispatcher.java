package im.crisp.client.internal.bus;

import android.content.Context;

import im.crisp.client.Crisp;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.event.InboundEvent;
import im.crisp.client.internal.inbound.MessageEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.outbound.MessageInsertEvent;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the connection to the chat service, which cannot be reached here. It is an
 * in-process service on its own thread: posted tasks run there in order; subscribe answers with
 * the website's settings and the user's session (both saved to ChatCache first, as EventBus
 * expects), and each message insert is stored in the session and answered with message:sent.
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
        cache.saveSettings(settings);
        callback.onEvent(settings);

        if (session == null) {
            SessionJoinedEvent stored = cache.getSession();
            session = stored != null ? stored : new SessionJoinedEvent("session_" + UUID.randomUUID(), new ArrayList<>());
        }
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
     * Takes an outbound event; events the stand-in has no answer for are dropped.
     */
    public void send(Object event) {
        if (callback == null) {
            return;
        }
        if (event instanceof MessageInsertEvent) {
            ChatMessage sent = ((MessageInsertEvent) event).message;
            ChatMessage stored = new ChatMessage(sent.getId(), sent.getContent(), sent.getTimestamp(), null);
            session.getMessages().add(stored);
            callback.onEvent(MessageEvent.from(stored));
        }
    }
}
