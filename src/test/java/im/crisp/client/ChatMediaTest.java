/*
 * Robolectric tests cover the chat's GIF search, file attachments, helpdesk search and articles,
 * channels panel, image gallery, branding link and debug dialog. Each test opens the chat through
 * open, which logs in on the host app, taps support, sets up ChatActivity and waits for the
 * header's close button. The controller is kept in chat so close can destroy it after the test.
 * Helpers act as user input: type sets an EditText, enter fills id and text pairs then clicks, and
 * attach feeds a file to the attachment dialog. Results are read from ChatCache, started intents
 * or DispatcherMedia.profile.
 */
package im.crisp.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.wintoss.StandInTest;
import com.google.gson.JsonObject;

import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.bus.DispatcherMedia;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.content.AnimationContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.MessageContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.debug.DebugDialogFragment;
import im.crisp.client.internal.dialog.GalleryDialogFragment;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Predicate;

/** The chat's media, attachment, helpdesk, channels, gallery, branding and debug jobs. */
public class ChatMediaTest extends StandInTest {

    /**
     * Assigned by open; close runs after every test, so each test must call open first.
     */
    private ActivityController<ChatActivity> chat;

    /**
     * Waiting on the close button ties the return to the end of loading, which the chat activity
     * test links to a joined chat.
     */
    private ChatActivity open(String email) {
        com.app.wintoss.activities.MainActivity main = startLoggedIn(email);
        main.findViewById(com.app.wintoss.R.id.lyt_support).performClick();
        chat = Robolectric.buildActivity(ChatActivity.class, nextStarted(main)).setup();
        ChatActivity activity = chat.get();
        waitFor(activity.findViewById(R.id.crisp_header_close_button)::isShown);
        return activity;
    }

    /** Closes the chat, so the next test's chat is the bus's only listener again. */
    @After
    public void close() {
        chat.pause().stop().destroy();
    }

    /**
     * Tests each cached message's content in turn; false for an empty list, true at the first
     * match.
     */
    private static boolean hasMessage(Predicate<MessageContent> content) {
        return ChatCache.getInstanceIfCreated().getMessages().stream().anyMatch(m -> content.test(m.getContent()));
    }

    /**
     * setText notifies the field's text watchers, so search fields react as they would to typing.
     */
    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /** Fills the debug dialog's fields (id, text, ...) and clicks the button. */
    private static void enter(View dialog, int button, Object... fields) {
        // Fields alternate id and text: enter(d, b, idA, "x", idB, "y") sets idA to "x", then idB
        // to "y", then clicks b; with no fields only the click happens, and an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            type(dialog, (Integer) fields[i], (String) fields[i + 1]);
        }
        dialog.findViewById(button).performClick();
    }

    private static View showDebugDialog(ChatActivity activity) {
        DebugDialogFragment debug = DebugDialogFragment.newInstance();
        debug.show(activity.getSupportFragmentManager(), null);
        // Idling the main looper runs the pending show transaction, which requireView needs in
        // order to return a view.
        shadowOf(Looper.getMainLooper()).idle();
        return debug.requireView();
    }

    private RecyclerView searchGifs(ChatActivity activity, String query) {
        activity.findViewById(R.id.crisp_smiley_button).performClick();
        // The picker's search field appears asynchronously after the smiley click, so its
        // existence is polled.
        waitFor(() -> activity.findViewById(R.id.crisp_gifs_search_edittext) != null);
        type(activity.getWindow().getDecorView(), R.id.crisp_gifs_search_edittext, query);
        // Fetched right after typing; callers poll its adapter and children for results.
        return activity.findViewById(R.id.crisp_gifs_recycler);
    }

    @Test
    public void aGifFoundBySearchIsSentWhenPicked() {
        ChatActivity activity = open("gif@example.org");
        RecyclerView gifs = searchGifs(activity, "dog");
        // Both one item in the adapter and one laid-out child are needed before the child can be
        // clicked.
        waitFor(() -> gifs.getAdapter().getItemCount() == 1 && gifs.getChildCount() == 1);

        gifs.getChildAt(0).performClick();
        // The recycler leaving the view tree shows that the picker closed after the pick.
        waitFor(() -> activity.findViewById(R.id.crisp_gifs_recycler) == null);
        // The sent message is matched by its URL path, so the test server's host does not matter.
        assertTrue(hasMessage(c -> c instanceof AnimationContent && ((AnimationContent) c).getUrl().getPath().equals("/gifs/dog.gif")));
    }

    @Test
    public void aGifQueryWithNoMatchShowsTheNoResultsText() {
        ChatActivity activity = open("nogif@example.org");
        RecyclerView gifs = searchGifs(activity, "zebra");
        TextView none = activity.findViewById(R.id.crisp_gifs_noresults);
        waitFor(none::isShown);
        assertEquals("No GIFs found", none.getText().toString());
        // With no results the list itself is hidden.
        assertFalse(gifs.isShown());
    }

    /** Offers a file for the Documents choice of the attachment dialog and picks it. */
    private void attach(ChatActivity activity, String name, int size, InputStream content) {
        // The cursor and the stream are both registered under this one URI, which the pick result
        // hands back below.
        Uri uri = Uri.parse("content://test.files/" + name);
        // The name and size columns the chat asks for.
        shadowOf(activity.getContentResolver()).setCursor(uri, new BaseCursor() {
            // Every getter here ignores its column index: getString gives the name, getInt the
            // size, and moveToFirst always succeeds, so the cursor reads as one row.
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return name;
            }

            @Override
            public int getInt(int column) {
                return size;
            }

            @Override
            public void close() {
            }
        });
        // The upload takes its bytes from this stream, as the download check in the upload test
        // shows.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, content);

        activity.findViewById(R.id.crisp_attachment_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The attachment choices come up as a list in the latest AlertDialog.
        ListView sources = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 is the third choice; the row view is passed as null, since the click needs
        // none.
        sources.performItemClick(null, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // The chat starts its picker for a result, and that intent must be GET_CONTENT.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the picker with RESULT_OK and the registered URI, as a file chooser would.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void aPickedFileIsUploadedToTheSignedUrlAndSent() throws Exception {
        ChatActivity activity = open("file@example.org");
        // Declared size 6 matches the six bytes of "report".
        attach(activity, "report.pdf", 6, new ByteArrayInputStream("report".getBytes()));

        waitFor(() -> hasMessage(c -> c instanceof FileContent && ((FileContent) c).getName().equals("report.pdf")));
        // reduce keeps the last FileContent's URL, the newest sent; get cannot fail, because the
        // wait above found one.
        URL stored = ChatCache.getInstanceIfCreated().getMessages().stream().map(m -> m.getContent())
                .filter(c -> c instanceof FileContent).map(c -> ((FileContent) c).getUrl()).reduce((a, b) -> b).get();
        // Reading the stored URL back returns the uploaded bytes, so the upload reached the place
        // the message points to.
        try (InputStream in = stored.openStream()) {
            assertEquals("report", new String(in.readAllBytes()));
        }
        assertTrue(activity.findViewById(R.id.crisp_attachment_button).isShown());
    }

    @Test
    public void aFileOverTheLimitIsRefused() {
        ChatActivity activity = open("big@example.org");
        // The stream is empty, so only the 2,000,000 the cursor reports can make this file too
        // large.
        attach(activity, "movie.mp4", 2_000_000, new ByteArrayInputStream(new byte[0]));

        // The refusal shows as a Material snackbar, found by its text view's id.
        waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null);
        TextView snackbar = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("This file is too large.", snackbar.getText().toString());
        assertFalse(hasMessage(c -> c instanceof FileContent && ((FileContent) c).getName().equals("movie.mp4")));
        assertTrue(activity.findViewById(R.id.crisp_attachment_button).isShown());
    }

    @Test
    public void helpdeskSearchListsMatchingArticlesThatOpenInTheReader() {
        ChatActivity activity = open("help@example.org");
        activity.findViewById(R.id.crisp_header_helpdesk_button).performClick();
        // Idling lets the helpdesk view come up before its search field is typed in.
        shadowOf(Looper.getMainLooper()).idle();
        // The upper-case query must still match "Reset your password", so the search is expected
        // to ignore case.
        type(activity.getWindow().getDecorView(), R.id.crisp_helpdesk_search_edittext, "PASSWORD");
        RecyclerView articles = activity.findViewById(R.id.crisp_helpdesk_articles);
        // Results load asynchronously; exactly one article row is awaited.
        waitFor(() -> articles.getChildCount() == 1);
        TextView header = activity.findViewById(R.id.crisp_header_helpdesk);
        assertEquals("Search results", header.getText().toString());

        articles.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking the row opens the reader, whose title bar shows the article title.
        assertEquals("Reset your password", ((TextView) activity.findViewById(R.id.crisp_header_webview_title)).getText().toString());
        assertTrue(activity.findViewById(R.id.crisp_helpdesk_article_text).isShown());

        // Back returns from the reader to the list and hides the reader's header.
        activity.findViewById(R.id.crisp_header_webview_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(articles.isShown());
        assertFalse(activity.findViewById(R.id.crisp_header_webview).isShown());
    }

    @Test
    public void theChannelsButtonListsTheWebsitesChannelsAndOneOpens() {
        ChatActivity activity = open("chan@example.org");
        // An incoming message from Ana comes before the channels button is awaited.
        Dispatcher.receive("Ana", new TextContent("Hello"));
        View button = activity.findViewById(R.id.crisp_header_ongoing_channels);
        waitFor(button::isShown);

        button.performClick();
        ViewGroup panel = activity.findViewById(R.id.crisp_fragment_channels_placeholder);
        // The panel gets one child holding two entries.
        waitFor(() -> panel.getChildCount() == 1 && ((ViewGroup) panel.getChildAt(0)).getChildCount() == 2);
        ((ViewGroup) panel.getChildAt(0)).getChildAt(0).performClick();
        // The first entry opens a mailto intent for the support address.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("mailto:support@example.org"), open.getData());
        shadowOf(Looper.getMainLooper()).idle();
        // After the main looper idles, the panel is empty again.
        assertEquals(0, panel.getChildCount());
    }

    @Test
    public void tappingAnImageOpensTheGallery() throws Exception {
        ChatActivity activity = open("gallery@example.org");
        // server.url() from the base class gives the file's address; with type image/gif the
        // message is awaited as an image view.
        Dispatcher.receive("Ana", new FileContent("cat.gif", "image/gif", new URL(server.url() + "cat.gif")));
        waitFor(() -> activity.findViewById(R.id.crisp_message_image) != null);

        activity.findViewById(R.id.crisp_message_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gallery is a child of the fragment in android.R.id.content, not of the activity,
        // under its own tag.
        Fragment container = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Fragment gallery = container.getChildFragmentManager().findFragmentByTag("im.crisp.client.gallery");
        assertTrue(gallery instanceof GalleryDialogFragment);
        assertTrue(((GalleryDialogFragment) gallery).getDialog().isShowing());
    }

    @Test
    public void anArticleOpenedByIdFromTheDebugDialogShowsItsOwnText() {
        ChatActivity activity = open("article@example.org");
        // The id, locale, title and category are typed in; the asserted title differs from the
        // typed Wallet help, so the reader must show the loaded article's own title and text.
        enter(showDebugDialog(activity), R.id.crisp_button_helpdesk_article, R.id.crisp_text_helpdesk_article_id, "2",
                R.id.crisp_text_helpdesk_article_locale, "en", R.id.crisp_text_helpdesk_article_title, "Wallet help",
                R.id.crisp_text_helpdesk_article_category, "Wallet");

        TextView text = activity.findViewById(R.id.crisp_helpdesk_article_text);
        waitFor(text::isShown);
        assertEquals("Withdrawals are sent to your wallet within a day.", text.getText().toString());
        assertEquals("Withdraw your coins", ((TextView) activity.findViewById(R.id.crisp_header_webview_title)).getText().toString());
    }

    @Test
    public void reloadingTheMessagesOfAWebsiteLeavesNoFileOpen() throws Exception {
        ChatActivity activity = open("files@example.org");
        ChatCache cache = ChatCache.getInstanceIfCreated();
        // The starting website is kept so the test can switch back to it.
        String website = cache.getWebsite();
        // Thirty incoming messages fill the website's history; waiting for Note 29 ensures the
        // last has arrived.
        for (int i = 0; i < 30; i++) {
            Dispatcher.receive("Ana", new TextContent("Note " + i));
        }
        waitFor(() -> hasMessage(c -> c instanceof TextContent && ((TextContent) c).getText().equals("Note 29")));
        int messages = cache.getMessages().size();
        View dialog = showDebugDialog(activity);
        // Switching away and then back reloads the messages; the descriptor count is taken between
        // the two.
        enter(dialog, R.id.crisp_button_website_set, R.id.crisp_text_website, "files-elsewhere");
        long before = openFiles();

        enter(dialog, R.id.crisp_button_website_set, R.id.crisp_text_website, website);
        assertEquals(messages, cache.getMessages().size());
        // The reload must restore the same message count and leave fewer than ten more descriptors
        // open.
        assertTrue(openFiles() - before < 10);
    }

    /**
     * Counts entries in /proc/self/fd, one per open descriptor of this process, so it works only
     * where that Linux directory exists; the listing's own descriptor is in every count alike.
     */
    private static long openFiles() throws java.io.IOException {
        try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.list(java.nio.file.Paths.get("/proc/self/fd"))) {
            return files.count();
        }
    }

    @Test
    public void theBrandingOpensTheBrandingPageOfTheWebsite() {
        ChatActivity activity = open("brand@example.org");
        // Clicking the branding starts a view intent at once, with no looper idle.
        activity.findViewById(R.id.crisp_branding).performClick();
        SettingsEvent settings = ChatCache.getInstanceIfCreated().getSettings();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The expected link fills the branding URL string with the locale en and the cached
        // website and token ids.
        assertEquals(activity.getString(R.string.crisp_branding_url, "en", settings.getWebsiteId(), settings.getTokenId()), open.getDataString());
    }

    @Test
    public void theDebugDialogDrivesTheCrispCallsAndShowsErrorsForInvalidInput() {
        ChatActivity activity = open("debug@example.org");
        View dialog = showDebugDialog(activity);
        // Each row holds a set button, its input field and the error string expected on that
        // field.
        int[][] invalid = {{R.id.crisp_button_avatar_set, R.id.crisp_text_avatar, R.string.crisp_debug_avatar_error},
                {R.id.crisp_button_mail_set, R.id.crisp_text_mail, R.string.crisp_debug_mail_error},
                {R.id.crisp_button_phone_set, R.id.crisp_text_phone, R.string.crisp_debug_phone_error}};
        for (int[] field : invalid) {
            // The same text, "not valid", is refused by the avatar, mail and phone setters, each
            // setting its error on the field.
            enter(dialog, field[0], field[1], "not valid");
            assertEquals(activity.getString(field[2]), ((EditText) dialog.findViewById(field[1])).getError().toString());
        }

        enter(dialog, R.id.crisp_button_avatar_set, R.id.crisp_text_avatar, "https://example.org/nina.png");
        enter(dialog, R.id.crisp_button_nickname_set, R.id.crisp_text_nickname, "Nina");
        enter(dialog, R.id.crisp_button_mail_set, R.id.crisp_text_mail, "nina@example.org");
        enter(dialog, R.id.crisp_button_phone_set, R.id.crisp_text_phone, "+33612345678");
        enter(dialog, R.id.crisp_button_set_segment, R.id.crisp_text_segment, "vip");
        enter(dialog, R.id.crisp_button_set_session_data, R.id.crisp_text_session_data_key, "plan", R.id.crisp_text_session_data_value, "gold");
        // The value "3" typed as text comes back as the JSON number 3 in the event data.
        enter(dialog, R.id.crisp_button_add_event_data, R.id.crisp_text_event_key, "level", R.id.crisp_text_event_value, "3");
        enter(dialog, R.id.crisp_button_set_event, R.id.crisp_text_event_name, "signup");
        // The company button takes no fields; Example Corp below is what it sends.
        enter(dialog, R.id.crisp_button_set_company);
        String session = Crisp.getSessionIdentifier(activity);
        // The profile DispatcherMedia holds for this session gathers the values the calls above
        // sent.
        JsonObject profile = DispatcherMedia.profile(session);
        // company is the last value sent, so it is awaited before the other keys are read.
        waitFor(() -> profile.has("company"));
        assertEquals("Nina", profile.get("nickname").getAsString());
        assertEquals("nina@example.org", profile.get("email").getAsString());
        assertEquals("+33612345678", profile.get("phone").getAsString());
        assertEquals("[\"vip\"]", profile.get("segments").toString());
        assertEquals("https://example.org/nina.png", profile.getAsJsonObject("data").get("avatar").getAsString());
        assertEquals("gold", profile.getAsJsonObject("data").get("plan").getAsString());
        // The event carries color BLACK and the level added just before it.
        assertEquals("[{\"name\":\"signup\",\"color\":\"BLACK\",\"data\":{\"level\":3}}]", profile.get("events").toString());
        assertEquals("Example Corp", profile.getAsJsonObject("company").get("name").getAsString());

        dialog.findViewById(R.id.crisp_button_get_session).performClick();
        // The session button reports the session id in a toast.
        assertEquals("Get Chat Session " + session, ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.crisp_button_set_token_id).performClick();
        // Set token copies the field's current text into the cache; reset clears it to null.
        assertEquals(((EditText) dialog.findViewById(R.id.crisp_text_token_id)).getText().toString(), ChatCache.getInstanceIfCreated().getToken());
        dialog.findViewById(R.id.crisp_button_reset_token_id).performClick();
        assertNull(ChatCache.getInstanceIfCreated().getToken());

        dialog.findViewById(R.id.crisp_button_helpdesk_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The helpdesk search button opens the helpdesk with its search field shown.
        assertTrue(activity.findViewById(R.id.crisp_helpdesk_search_edittext).isShown());

        dialog.findViewById(R.id.crisp_button_reset_session).performClick();
        // After a session reset the session identifier reads null.
        assertNull(Crisp.getSessionIdentifier(activity));
        enter(dialog, R.id.crisp_button_website_set, R.id.crisp_text_website, "another-website");
        // Setting a website switches the cache's website at once.
        assertEquals("another-website", ChatCache.getInstanceIfCreated().getWebsite());
    }
}
