package im.crisp.client;

import android.app.Activity;
import android.content.Context;

import im.crisp.client.data.Company;
import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.theme.ChatTextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The chat client's entry point; the chat issues give it the session it configures. */
public final class Crisp {

    private static Context context;

    /** Session changes asked for while no session was joined; they are sent once one is. */
    private static final List<BooleanSupplier> untilJoined = new ArrayList<>();

    private Crisp() {
    }

    /**
     * Sets the website the chat belongs to. Its settings, session and messages are cached in the
     * app's cache folder.
     */
    public static void configure(Context context, String websiteId) {
        Crisp.context = context.getApplicationContext();
        ChatCache.getInstance(Crisp.context).setWebsite(websiteId);
    }

    /** The application context given to configure, or null before it. */
    public static Context getContext() {
        return context;
    }

    /** Called by EventBus when a session is joined. */
    public static void onSessionJoined() {
        List<BooleanSupplier> calls;
        synchronized (untilJoined) {
            calls = new ArrayList<>(untilJoined);
            untilJoined.clear();
        }
        for (BooleanSupplier call : calls) {
            send(call);
        }
    }

    private static boolean send(BooleanSupplier call) {
        if (!call.getAsBoolean()) {
            synchronized (untilJoined) {
                untilJoined.add(call);
            }
        }
        return true;
    }

    /** Forgets the session and its messages; the next opening of the chat starts a new one. */
    public static void resetChatSession(Context context) {
        ChatCache.getInstance(context).clearSession();
    }

    public static void reset(Activity activity) {
        resetChatSession(activity);
    }

    public static String getSessionIdentifier(Context context) {
        SessionJoinedEvent session = ChatCache.getInstance(context).getSession();
        return session != null ? session.getSessionId() : null;
    }

    /** Identifies the user across devices; null forgets the token. */
    public static void setTokenID(Context context, String tokenId) {
        ChatCache.getInstance(context).saveToken(tokenId);
    }

    public static void setSessionInt(String key, int value) {
        send(() -> EventBus.getInstance().sendIntField(key, value));
    }

    public static void setSessionBool(String key, boolean value) {
        send(() -> EventBus.getInstance().sendFlag(key, value));
    }

    public static void setSessionString(String key, String value) {
        send(() -> EventBus.getInstance().sendMetadata(key, value));
    }

    public static void setSessionSegment(String segment) {
        send(() -> EventBus.getInstance().sendTags(Collections.singletonList(segment), false));
    }

    public static void pushSessionEvent(SessionEvent event) {
        EventBus.getInstance().sendSessionEvents(Collections.singletonList(event));
    }

    /** False when the address is not a web URL. */
    public static boolean setUserAvatar(String avatarUrl) {
        return android.util.Patterns.WEB_URL.matcher(avatarUrl).matches()
                && send(() -> EventBus.getInstance().sendMetadata("avatar", avatarUrl));
    }

    public static void setUserCompany(Company company) {
        send(() -> EventBus.getInstance().sendCompany(company));
    }

    public static void setUserNickname(String nickname) {
        send(() -> EventBus.getInstance().sendSessionField(nickname));
    }

    /** False when the address is not valid. */
    public static boolean setUserEmail(String email) {
        return ChatTextUtils.isValidEmail(email) && send(() -> EventBus.getInstance().emailSend(email));
    }

    /** False when the number is not valid. */
    public static boolean setUserPhone(String phone) {
        return ChatTextUtils.isValidPhone(phone) && send(() -> EventBus.getInstance().sendTextMessage(phone));
    }

    /** Shows the helpdesk page of the open chat. */
    public static void searchHelpdesk(Context context) {
        EventBus.getInstance().relayRefreshed();
    }

    /** Shows the helpdesk article with this id and locale, with its own text, in the open chat. */
    public static void openHelpdeskArticle(Context context, String id, String locale, String title, String category) {
        EventBus.getInstance().openArticle(id, locale);
    }
}
