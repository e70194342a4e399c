/*
 * Robolectric tests that sign in, open the support chat from MainActivity and drive ChatActivity
 * while Dispatcher answers on its own single background thread. The test plays the operator
 * through Dispatcher.receive, compose and read, and checks the result in the message list and in
 * ChatCache. runUntil pumps the main looper while that thread works, so each answer reaches the
 * views. holdStandIn blocks that thread with a latch, so a sent message stays unconfirmed until
 * the test opens the latch. closeChat always opens it before tearing the activity down.
 */
package im.crisp.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.cache.ChatCache;
import im.crisp.client.internal.content.AudioContent;
import im.crisp.client.internal.content.CarouselContent;
import im.crisp.client.internal.content.FieldContent;
import im.crisp.client.internal.content.FileContent;
import im.crisp.client.internal.content.PickerContent;
import im.crisp.client.internal.content.TextContent;
import im.crisp.client.internal.data.ChatMessage;

import com.app.wintoss.StandInTest;
import com.app.wintoss.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.MalformedURLException;
import java.net.URL;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * The chat's messaging jobs through ChatActivity and the stand-in chat service, each test in a
 * website (and so a session) of its own.
 */
@Config(qualifiers = "w411dp-h914dp")
public class ChatMessagesTest extends StandInTest {

    private static final String LOCAL = "http://127.0.0.1:9/";

    /**
     * Gives the running method's name, which sets both the login email and the website id in
     * openChat.
     */
    @Rule
    public TestName test = new TestName();

    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;
    /**
     * Null unless holdStandIn ran in this test; closeChat opens it if set.
     */
    private CountDownLatch gate;

    @Before
    public void openChat() throws InterruptedException {
        MainActivity main = startLoggedIn(test.getMethodName() + "@example.org");
        // The website id is lower-cased, e.g. "site-invalidemailisrefused".
        Crisp.configure(RuntimeEnvironment.getApplication(), "site-" + test.getMethodName().toLowerCase());
        main.findViewById(com.app.wintoss.R.id.lyt_support).performClick();
        // The intent MainActivity started from the support click builds ChatActivity, and setup()
        // takes it through create, start and resume.
        controller = Robolectric.buildActivity(ChatActivity.class, nextStarted(main)).setup();
        activity = controller.get();
        // No test step runs before the send button is shown.
        runUntil(() -> activity.findViewById(R.id.crisp_send).isShown());
    }

    @After
    public void closeChat() {
        // Dispatcher's executor is static and single-threaded, so a task still blocked on the
        // latch would hold back every later task, including those of later tests.
        if (gate != null) {
            gate.countDown();
        }
        controller.pause().stop().destroy();
        // Runs what the teardown posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void sentTextIsSendingUntilTheServiceConfirmsIt() throws InterruptedException {
        // The hold comes first so that the confirmation of this message queues behind the blocked
        // task, which keeps isSending true right after the click.
        holdStandIn();
        send("Hello there");
        assertTrue(lastUserMessage().isSending());

        gate.countDown();
        runUntil(() -> findText("Hello there") != null && !lastUserMessage().isSending());
        assertFalse(lastUserMessage().isUndelivered());
        // A confirmed send leaves the compose field empty.
        assertEquals("", ((EditText) activity.findViewById(R.id.crisp_compose_input_edittext)).getText().toString());
    }

    @Test
    public void operatorReplyShowsWithTypingNameAndReadReceipt() throws InterruptedException {
        send("Is anyone there?");
        // Waits for the confirmation before the operator acts, so the read receipt later has a
        // confirmed user message to mark.
        runUntil(() -> !lastUserMessage().isSending());

        Dispatcher.compose(true);
        runUntil(() -> isShown(R.id.crisp_message_typing));
        // Typing stops before the reply, and the reply must leave no typing row shown.
        Dispatcher.compose(false);
        Dispatcher.receive("Anna Smith", new TextContent("Yes, how can I help?"));
        runUntil(() -> findText("Yes, how can I help?") != null);
        assertFalse(isShown(R.id.crisp_message_typing));
        // Only the start of the header nickname is checked, so a shortened form of "Anna Smith"
        // passes too.
        assertTrue(((TextView) activity.findViewById(R.id.crisp_header_ongoing_operator_nickname)).getText().toString().startsWith("Anna"));
        assertNotNull(findText("Anna Smith"));

        // read() reports the ids of every user message in the session as read.
        Dispatcher.read();
        runUntil(() -> isShown(R.id.crisp_message_status_read));
    }

    @Test
    public void operatorMessageIsMarkedRead() throws InterruptedException {
        Dispatcher.receive("Anna", new TextContent("Welcome back"));
        runUntil(() -> findText("Welcome back") != null);
        // Every cached message must be read once it shows while the chat is open.
        for (ChatMessage message : ChatCache.getInstanceIfCreated().getMessages()) {
            assertTrue(message.isRead());
        }
    }

    @Test
    public void onlyTheLatestReadOperatorMessageKeepsTheReadMarker() throws InterruptedException {
        Dispatcher.receive("Anna", new TextContent("First note"));
        Dispatcher.receive("Anna", new TextContent("Second note"));
        runUntil(() -> findText("Second note") != null && lastMessage().isRead());
        for (ChatMessage message : ChatCache.getInstanceIfCreated().getMessages()) {
            // Only the newest message, compared by identity, may keep the marker.
            assertEquals(message == lastMessage(), message.hasReadMarker());
        }
    }

    @Test
    public void unconfirmedMessageTurnsToRetryAndIsResent() throws InterruptedException {
        // With the thread held, no message:sent can arrive for this message.
        holdStandIn();
        send("Are you there?");
        ChatMessage message = lastUserMessage();
        // Old enough for EventBus's purge timer to give up on it at its next pass.
        message.setTimestamp(new Date(System.currentTimeMillis() - 31_000));
        // The backdated timestamp lets the purge give up on the message, which shows the retry
        // label.
        runUntil(() -> findText("Tap to retry") != null);
        assertTrue(message.isUndelivered());

        RecyclerView list = activity.findViewById(R.id.crisp_chat_recycler);
        // Clicking the list row that holds the message text resends it.
        list.findContainingItemView(findText("Are you there?")).performClick();
        assertTrue(lastUserMessage().isSending());
        // Opening the latch lets the queued answers through, and the wait needs the message
        // confirmed and the retry label gone.
        gate.countDown();
        runUntil(() -> !lastUserMessage().isSending() && !lastUserMessage().isUndelivered()
                && findText("Tap to retry") == null);
    }

    @Test
    public void identityPromptTakesTheEmail() throws InterruptedException {
        send("Call me back");
        // Sending a message brings up the identity prompt; its "Email" choice opens the email
        // input.
        runUntil(() -> findText("Email") != null);
        findText("Email").performClick();
        submitEmail("me@example.com");
        // The valid address clears needsContact, and the prompt leaves the list.
        runUntil(() -> !ChatCache.getInstanceIfCreated().getSession().needsContact() && findText("Email") == null);
    }

    @Test
    public void invalidEmailIsRefused() throws InterruptedException {
        send("Call me back");
        runUntil(() -> findText("Email") != null);
        findText("Email").performClick();
        // Dispatcher's email pattern needs a top-level part of two or more letters after the last
        // dot, so "c" fails and the service answers ValidationException("email:invalid_format").
        submitEmail("me@example.c");
        // The refused email's prompt comes back on the row the first prompt had, at the pick step.
        runUntil(() -> findText("This email is not valid.") != null && findText("Email") != null);
        // After the refusal the email input is hidden again and the contact is still missing.
        assertFalse(isShown(R.id.crisp_ask_input_edittext));
        assertTrue(ChatCache.getInstanceIfCreated().getSession().needsContact());
    }

    @Test
    public void feedbackPanelRatesAndDismisses() throws InterruptedException {
        View feedback = activity.findViewById(R.id.crisp_feedback_button);
        feedback.performClick();
        runUntil(() -> isShown(R.id.crisp_feedback_submit));
        activity.findViewById(R.id.crisp_panel_close).performClick();
        runUntil(() -> !isShown(R.id.crisp_feedback_submit));
        // The feedback button is Checkable, and closing the panel must uncheck it.
        assertFalse(((Checkable) feedback).isChecked());

        feedback.performClick();
        runUntil(() -> isShown(R.id.crisp_feedback_submit));
        // A rating is sent with four stars and a comment; Dispatcher answers a rated, not yet
        // completed status with session:feedback:rated.
        activity.findViewById(R.id.crisp_feedback_star_4).performClick();
        ((EditText) activity.findViewById(R.id.crisp_feedback_input_edittext)).setText("Quick and kind");
        activity.findViewById(R.id.crisp_feedback_submit).performClick();
        runUntil(() -> findText("Thank you for your rating!") != null);
        assertFalse(isShown(R.id.crisp_feedback_submit));
        // After the thanks message the panel is gone and the session status counts as completed.
        assertTrue(ChatCache.getInstanceIfCreated().getSession().getStatus().isCompleted());
    }

    @Test
    public void eachMessageKindShowsItsRow() throws Exception {
        Dispatcher.receive("Anna", new TextContent("See **this** " + LOCAL + "help"));
        runUntil(() -> findText("127.0.0.1") != null);
        // "See this" appears only once the bold markers are stripped, and the list also shows
        // today's date in the MEDIUM format.
        assertNotNull(findText("See this"));
        assertNotNull(findText(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new Date())));

        // An image file shows an image view, and any other file type shows its file name.
        Dispatcher.receive("Anna", new FileContent("photo.png", "image/png", url("photo.png")));
        runUntil(() -> isShown(R.id.crisp_message_image));
        Dispatcher.receive("Anna", new FileContent("report.pdf", "application/pdf", url("report.pdf")));
        runUntil(() -> findText("report.pdf") != null);

        URL audio = url("voice.mp3");
        // The 4000 ms entry under this URL's data source lets ShadowMediaPlayer play the clip.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(audio.toString())),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        Dispatcher.receive("Anna", new AudioContent(audio, 4));
        runUntil(() -> isShown(R.id.crisp_audio_control_state));
        View play = activity.findViewById(R.id.crisp_audio_control_state);
        play.performClick();
        // Playing checks the control with the time at 0:00; pausing unchecks it and the label then
        // reads 0:04, the 4000 ms length.
        runUntil(() -> ((Checkable) play).isChecked() && "0:00".equals(((TextView) activity.findViewById(R.id.crisp_audio_time)).getText().toString()));
        play.performClick();
        runUntil(() -> !((Checkable) play).isChecked() && "0:04".equals(((TextView) activity.findViewById(R.id.crisp_audio_time)).getText().toString()));

        // A carousel card with a single action, whose title and action label must both show.
        CarouselContent.Item card = new CarouselContent.Item("Plan A", "The basic plan", null,
                Collections.singletonList(new CarouselContent.Item.Action("Choose", LOCAL + "a")));
        Dispatcher.receive("Anna", new CarouselContent(Collections.singletonList(card)));
        runUntil(() -> findText("Plan A") != null && findText("Choose") != null);

        Dispatcher.receive("Anna", new FieldContent("Your order number?", null));
        runUntil(() -> findText("Your order number?") != null);

        PickerContent picker = new PickerContent("Pick a size", Arrays.asList(
                new PickerContent.Field("Small", "s", null), new PickerContent.Field("Large", "l", null)));
        Dispatcher.receive("Anna", picker);
        runUntil(() -> findText("Large") != null);
    }

    @Test
    public void answeringAPickerGivesTheComposeBarBack() throws InterruptedException {
        View input = activity.findViewById(R.id.crisp_compose_input_edittext);
        Dispatcher.receive("Anna", new PickerContent("Pick a size", Arrays.asList(
                new PickerContent.Field("Small", "s", null), new PickerContent.Field("Large", "l", null))));
        // A picker shown in the list disables the compose input.
        runUntil(() -> findText("Large") != null && !input.isEnabled());

        findText("Large").performClick();
        runUntil(() -> {
            PickerContent stored = (PickerContent) lastMessage().getContent();
            // "Large" is field index 1, and the edit that stores the choice must also be
            // confirmed.
            return stored.getFields().get(1).isSelected() && !lastMessage().isSending();
        });
        runUntil(input::isEnabled);
    }

    /**
     * Fills the compose field and taps send without waiting; callers wait on the outcome
     * themselves.
     */
    private void send(String text) {
        ((EditText) activity.findViewById(R.id.crisp_compose_input_edittext)).setText(text);
        activity.findViewById(R.id.crisp_send).performClick();
    }

    private void submitEmail(String email) throws InterruptedException {
        // The ask input appears only after the prompt's choice is tapped, so the helper waits for
        // it.
        runUntil(() -> isShown(R.id.crisp_ask_input_edittext));
        ((EditText) activity.findViewById(R.id.crisp_ask_input_edittext)).setText(email);
        activity.findViewById(R.id.crisp_ask_input_button).performClick();
    }

    /** Keeps the stand-in's thread busy until the gate opens; later answers wait behind it. */
    private void holdStandIn() {
        gate = new CountDownLatch(1);
        // The task waits on this local copy, which stays tied to this latch even if the field
        // changes.
        CountDownLatch opened = gate;
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void execute(Dispatcher dispatcher) {
                try {
                    opened.await();
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set for the executor thread.
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Returns the newest message for which isFromUser() is true, or null when there is none.
     */
    private static ChatMessage lastUserMessage() {
        ChatMessage last = null;
        for (ChatMessage message : ChatCache.getInstanceIfCreated().getMessages()) {
            if (message.isFromUser()) {
                last = message;
            }
        }
        return last;
    }

    /**
     * Needs at least one cached message; an empty list throws IndexOutOfBoundsException.
     */
    private static ChatMessage lastMessage() {
        java.util.List<ChatMessage> messages = ChatCache.getInstanceIfCreated().getMessages();
        return messages.get(messages.size() - 1);
    }

    private static URL url(String path) throws MalformedURLException {
        return new URL(LOCAL + path);
    }

    /** Whether any view with this id is shown. */
    private boolean isShown(int id) {
        // Searches the whole window, not only the message list.
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id) != null;
    }

    /** A shown text view of the message list whose text contains the given text. */
    private TextView findText(String text) {
        // Matches a substring of the view's text, so "Email" also finds any longer text that
        // contains it.
        return (TextView) find(activity.findViewById(R.id.crisp_chat_recycler),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /**
     * Depth-first and parents before children; returns the first shown view that matches, or null.
     */
    private static View find(View view, java.util.function.Predicate<View> match) {
        if (view.isShown() && match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the main looper in 10 ms steps until the condition holds, while the stand-in works. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds: each sleep gives Dispatcher's thread about 10 ms of real time, and
        // idleFor moves the looper clock 10 ms so delayed posts also run, about 10 s in all.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // Fails the test if the condition still does not hold once the rounds run out.
        assertTrue(condition.getAsBoolean());
    }
}
