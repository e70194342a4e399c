package im.crisp.client.internal.bus;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import im.crisp.client.data.SessionEvent;
import im.crisp.client.internal.chat.channel.ChatAction;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.inbound.AnimationsListedEvent;
import im.crisp.client.internal.inbound.BucketUrlUploadGeneratedEvent;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent.HelpdeskArticle;
import im.crisp.client.internal.inbound.HelpdeskArticlesEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.outbound.AnimationSearchEvent;
import im.crisp.client.internal.outbound.CompanyEvent;
import im.crisp.client.internal.outbound.EmailEvent;
import im.crisp.client.internal.outbound.HelpdeskArticleEvent;
import im.crisp.client.internal.outbound.HelpdeskSearchEvent;
import im.crisp.client.internal.outbound.MetadataEvent;
import im.crisp.client.internal.outbound.SessionEventsEvent;
import im.crisp.client.internal.outbound.SessionFieldEvent;
import im.crisp.client.internal.outbound.TagsEvent;
import im.crisp.client.internal.outbound.TextMessageEvent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the chat service's media, upload bucket, helpdesk and user-profile parts, which
 * cannot be reached here; Dispatcher hands it the outbound events it does not answer itself.
 * GIF and helpdesk searches are answered with the entries of its small lists whose name, or
 * article title or description, contain the query, and an article asked for by id with the one
 * of that id and locale; its HTTP server on 127.0.0.1 serves each GIF from gifs/ beside this
 * file. An upload request is granted while the bucket stays under its quota, with the size
 * limit, a signed PUT URL on that server and the resource URL it then serves the file at. What
 * the user tells about themselves is kept in a JSON profile per session. It gives the website a
 * helpdesk and two channels. Everything lives in this process only.
 */
public final class DispatcherMedia {

    /** Largest file the bucket takes, and the bytes it holds at most, in bytes. */
    static final int LIMIT = 1_000_000;
    static final int QUOTA = 5_000_000;

    private static final List<String> GIFS = Arrays.asList("cat", "cat-dance", "dog", "party", "thumbs-up");
    private static final List<HelpdeskArticle> ARTICLES = Arrays.asList(
            new HelpdeskArticle("1", "en", "Reset your password", "Use the link on the login screen to get a new password."),
            new HelpdeskArticle("2", "en", "Withdraw your coins", "Withdrawals are sent to your wallet within a day."),
            new HelpdeskArticle("3", "en", "Invite a friend", "Share your referral code to get bonus coins."));
    /** A plain placeholder per GIF of the list, one colour each, read from the project's top. */
    private static final Path GIF_FILES = Paths.get("stubs/im/crisp/client/internal/bus/gifs");
    private static final Gson GSON = new Gson();

    private static final Map<String, String> signatures = new ConcurrentHashMap<>();
    private static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private static final Map<String, JsonObject> profiles = new ConcurrentHashMap<>();
    private static HttpServer server;

    private DispatcherMedia() {
    }

    /** What the service knows about the user of the session. */
    public static JsonObject profile(String sessionId) {
        return profiles.computeIfAbsent(sessionId, id -> new JsonObject());
    }

    static void settings(SettingsEvent settings) {
        settings.setHelpdeskEnabled(true);
        settings.channels.getActions().add(new ChatAction("Email", "mailto:support@example.org"));
        settings.channels.getActions().add(new ChatAction("Phone", "tel:+15550100"));
    }

    static void answer(Object event, Dispatcher.ConnectionCallback callback, String sessionId) {
        JsonObject profile = profile(sessionId);
        if (event instanceof AnimationSearchEvent) {
            List<FileContent> found = new ArrayList<>();
            for (String gif : GIFS) {
                if (gif.contains(normalize(((AnimationSearchEvent) event).query))) {
                    found.add(new FileContent(gif + ".gif", "image/gif", url("gifs/" + gif + ".gif")));
                }
            }
            callback.onEvent(new AnimationsListedEvent(found));
        } else if (event instanceof HelpdeskSearchEvent) {
            List<HelpdeskArticle> found = new ArrayList<>();
            for (HelpdeskArticle article : ARTICLES) {
                if (normalize(article.getTitle() + " " + article.getDescription()).contains(normalize(((HelpdeskSearchEvent) event).query))) {
                    found.add(article);
                }
            }
            callback.onEvent(new HelpdeskArticlesEvent(found));
        } else if (event instanceof HelpdeskArticleEvent) {
            HelpdeskArticleEvent open = (HelpdeskArticleEvent) event;
            List<HelpdeskArticle> found = new ArrayList<>();
            for (HelpdeskArticle article : ARTICLES) {
                if (article.getId().equals(open.id) && article.getLocale().equals(open.locale)) {
                    found.add(article);
                }
            }
            callback.onEvent(new HelpdeskArticlesEvent("helpdesk:article:loaded", found));
        } else if (event instanceof BucketUrlUploadGenerateEvent) {
            BucketUrlUploadGenerateEvent upload = (BucketUrlUploadGenerateEvent) event;
            String signature = UUID.randomUUID().toString();
            signatures.put(upload.getId(), signature);
            int used = files.values().stream().mapToInt(file -> file.length).sum();
            callback.onEvent(new BucketUrlUploadGeneratedEvent(upload.getId(), used + upload.getSize() <= QUOTA, LIMIT,
                    url("upload/" + upload.getId() + "?signature=" + signature),
                    url("files/" + upload.getId() + "/" + URLEncoder.encode(upload.getName(), StandardCharsets.UTF_8).replace("+", "%20"))));
        } else if (event instanceof SessionFieldEvent) {
            profile.addProperty("nickname", ((SessionFieldEvent) event).field);
        } else if (event instanceof EmailEvent) {
            profile.addProperty("email", ((EmailEvent) event).email);
        } else if (event instanceof TextMessageEvent) {
            profile.addProperty("phone", ((TextMessageEvent) event).text);
        } else if (event instanceof CompanyEvent) {
            profile.add("company", GSON.toJsonTree(((CompanyEvent) event).company));
        } else if (event instanceof MetadataEvent) {
            profile.add("data", ((MetadataEvent) event).data);
        } else if (event instanceof TagsEvent) {
            profile.add("segments", GSON.toJsonTree(((TagsEvent) event).tags));
        } else if (event instanceof SessionEventsEvent) {
            if (!profile.has("events")) {
                profile.add("events", new JsonArray());
            }
            for (SessionEvent sessionEvent : ((SessionEventsEvent) event).events) {
                profile.getAsJsonArray("events").add(GSON.toJsonTree(sessionEvent));
            }
        }
    }

    private static String normalize(String text) {
        return text.trim().toLowerCase(Locale.ROOT);
    }

    /** An address on the stand-in's HTTP server, started on first use. */
    private static synchronized URL url(String path) {
        try {
            if (server == null) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/gifs/", exchange -> {
                    String name = exchange.getRequestURI().getPath().substring("/gifs/".length());
                    boolean listed = GIFS.contains(name.replaceFirst("\\.gif$", ""));
                    reply(exchange, listed ? 200 : 404, listed ? Files.readAllBytes(GIF_FILES.resolve(name)) : new byte[0]);
                });
                server.createContext("/upload/", DispatcherMedia::upload);
                server.createContext("/files/", exchange -> {
                    byte[] file = files.get(exchange.getRequestURI().getPath().split("/")[2]);
                    reply(exchange, file != null ? 200 : 404, file != null ? file : new byte[0]);
                });
                server.start();
            }
            return new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/" + path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Takes a PUT to a signed URL once, within the size limit. */
    private static void upload(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/upload/".length());
        String signature = signatures.get(id);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readNBytes(LIMIT + 1);
        }
        boolean signed = signature != null && ("signature=" + signature).equals(exchange.getRequestURI().getQuery());
        if (!"PUT".equals(exchange.getRequestMethod()) || !signed || body.length > LIMIT) {
            reply(exchange, 403, new byte[0]);
            return;
        }
        signatures.remove(id);
        files.put(id, body);
        reply(exchange, 200, new byte[0]);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
