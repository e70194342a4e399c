package im.crisp.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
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
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class, qualifiers = "w411dp-h914dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatMessagesTest {

    private static final String LOCAL = "http://127.0.0.1:9/";

    @Rule
    public TestName test = new TestName();

    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;
    private CountDownLatch gate;

    @Before
    public void openChat() throws InterruptedException {
        Crisp.configure(RuntimeEnvironment.getApplication(), "site-" + test.getMethodName().toLowerCase());
        controller = Robolectric.buildActivity(ChatActivity.class).setup();
        activity = controller.get();
        waitFor(() -> activity.findViewById(R.id.crisp_send).isShown());
    }

    @After
    public void closeChat() {
        if (gate != null) {
            gate.countDown();
        }
        controller.pause().stop().destroy();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void sentTextIsSendingUntilTheServiceConfirmsIt() throws InterruptedException {
        holdStandIn();
        send("Hello there");
        assertTrue(lastUserMessage().isSending());

        gate.countDown();
        waitFor(() -> findText("Hello there") != null && !lastUserMessage().isSending());
        assertFalse(lastUserMessage().isUndelivered());
        assertEquals("", ((EditText) activity.findViewById(R.id.crisp_compose_input_edittext)).getText().toString());
    }

    @Test
    public void operatorReplyShowsWithTypingNameAndReadReceipt() throws InterruptedException {
        send("Is anyone there?");
        waitFor(() -> !lastUserMessage().isSending());

        Dispatcher.compose(true);
        waitFor(() -> isShown(R.id.crisp_message_typing));
        Dispatcher.compose(false);
        Dispatcher.receive("Anna Smith", new TextContent("Yes, how can I help?"));
        waitFor(() -> findText("Yes, how can I help?") != null);
        assertFalse(isShown(R.id.crisp_message_typing));
        assertTrue(((TextView) activity.findViewById(R.id.crisp_header_ongoing_operator_nickname)).getText().toString().startsWith("Anna"));
        assertNotNull(findText("Anna Smith"));

        Dispatcher.read();
        waitFor(() -> isShown(R.id.crisp_message_status_read));
    }

    @Test
    public void operatorMessageIsMarkedRead() throws InterruptedException {
        Dispatcher.receive("Anna", new TextContent("Welcome back"));
        waitFor(() -> findText("Welcome back") != null);
        for (ChatMessage message : ChatCache.getInstanceIfCreated().getMessages()) {
            assertTrue(message.isRead());
        }
    }

    @Test
    public void unconfirmedMessageTurnsToRetryAndIsResent() throws InterruptedException {
        holdStandIn();
        send("Are you there?");
        ChatMessage message = lastUserMessage();
        // Old enough for EventBus's purge timer to give up on it at its next pass.
        message.setTimestamp(new Date(System.currentTimeMillis() - 31_000));
        waitFor(() -> findText("Tap to retry") != null);
        assertTrue(message.isUndelivered());

        RecyclerView list = activity.findViewById(R.id.crisp_chat_recycler);
        list.findContainingItemView(findText("Are you there?")).performClick();
        assertTrue(lastUserMessage().isSending());
        gate.countDown();
        waitFor(() -> !lastUserMessage().isSending() && !lastUserMessage().isUndelivered()
                && findText("Tap to retry") == null);
    }

    @Test
    public void identityPromptTakesTheEmail() throws InterruptedException {
        send("Call me back");
        waitFor(() -> findText("Email") != null);
        findText("Email").performClick();
        submitEmail("me@example.com");
        waitFor(() -> !ChatCache.getInstanceIfCreated().getSession().needsContact() && findText("Email") == null);
    }

    @Test
    public void invalidEmailIsRefused() throws InterruptedException {
        send("Call me back");
        waitFor(() -> findText("Email") != null);
        findText("Email").performClick();
        submitEmail("me@example.c");
        waitFor(() -> findText("This email is not valid.") != null);
        assertTrue(ChatCache.getInstanceIfCreated().getSession().needsContact());
    }

    @Test
    public void feedbackPanelRatesAndDismisses() throws InterruptedException {
        View feedback = activity.findViewById(R.id.crisp_feedback_button);
        feedback.performClick();
        waitFor(() -> isShown(R.id.crisp_feedback_submit));
        activity.findViewById(R.id.crisp_panel_close).performClick();
        waitFor(() -> !isShown(R.id.crisp_feedback_submit));
        assertFalse(((Checkable) feedback).isChecked());

        feedback.performClick();
        waitFor(() -> isShown(R.id.crisp_feedback_submit));
        activity.findViewById(R.id.crisp_feedback_star_4).performClick();
        ((EditText) activity.findViewById(R.id.crisp_feedback_input_edittext)).setText("Quick and kind");
        activity.findViewById(R.id.crisp_feedback_submit).performClick();
        waitFor(() -> findText("Thank you for your rating!") != null);
        assertFalse(isShown(R.id.crisp_feedback_submit));
        assertTrue(ChatCache.getInstanceIfCreated().getSession().getStatus().isCompleted());
    }

    @Test
    public void eachMessageKindShowsItsRow() throws Exception {
        Dispatcher.receive("Anna", new TextContent("See **this** " + LOCAL + "help"));
        waitFor(() -> findText("127.0.0.1") != null);
        assertNotNull(findText("See this"));
        assertNotNull(findText(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM).format(new Date())));

        Dispatcher.receive("Anna", new FileContent("photo.png", "image/png", url("photo.png")));
        waitFor(() -> isShown(R.id.crisp_message_image));
        Dispatcher.receive("Anna", new FileContent("report.pdf", "application/pdf", url("report.pdf")));
        waitFor(() -> findText("report.pdf") != null);

        URL audio = url("voice.mp3");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, Uri.parse(audio.toString())),
                new ShadowMediaPlayer.MediaInfo(4000, 0));
        Dispatcher.receive("Anna", new AudioContent(audio, 4));
        waitFor(() -> isShown(R.id.crisp_audio_control_state));
        View play = activity.findViewById(R.id.crisp_audio_control_state);
        play.performClick();
        waitFor(() -> ((Checkable) play).isChecked() && "0:00".equals(((TextView) activity.findViewById(R.id.crisp_audio_time)).getText().toString()));
        play.performClick();
        waitFor(() -> !((Checkable) play).isChecked() && "0:04".equals(((TextView) activity.findViewById(R.id.crisp_audio_time)).getText().toString()));

        CarouselContent.Item card = new CarouselContent.Item("Plan A", "The basic plan", null,
                Collections.singletonList(new CarouselContent.Item.Action("Choose", LOCAL + "a")));
        Dispatcher.receive("Anna", new CarouselContent(Collections.singletonList(card)));
        waitFor(() -> findText("Plan A") != null && findText("Choose") != null);

        Dispatcher.receive("Anna", new FieldContent("Your order number?", null));
        waitFor(() -> findText("Your order number?") != null);

        PickerContent picker = new PickerContent("Pick a size", Arrays.asList(
                new PickerContent.Field("Small", "s", null), new PickerContent.Field("Large", "l", null)));
        Dispatcher.receive("Anna", picker);
        waitFor(() -> findText("Large") != null);
        findText("Large").performClick();
        waitFor(() -> {
            PickerContent stored = (PickerContent) lastMessage().getContent();
            return stored.getFields().get(1).isSelected() && !lastMessage().isSending();
        });
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.crisp_compose_input_edittext)).setText(text);
        activity.findViewById(R.id.crisp_send).performClick();
    }

    private void submitEmail(String email) throws InterruptedException {
        waitFor(() -> isShown(R.id.crisp_ask_input_edittext));
        ((EditText) activity.findViewById(R.id.crisp_ask_input_edittext)).setText(email);
        activity.findViewById(R.id.crisp_ask_input_button).performClick();
    }

    /** Keeps the stand-in's thread busy until the gate opens; later answers wait behind it. */
    private void holdStandIn() {
        gate = new CountDownLatch(1);
        CountDownLatch opened = gate;
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void execute(Dispatcher dispatcher) {
                try {
                    opened.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    private static ChatMessage lastUserMessage() {
        ChatMessage last = null;
        for (ChatMessage message : ChatCache.getInstanceIfCreated().getMessages()) {
            if (message.isFromUser()) {
                last = message;
            }
        }
        return last;
    }

    private static ChatMessage lastMessage() {
        java.util.List<ChatMessage> messages = ChatCache.getInstanceIfCreated().getMessages();
        return messages.get(messages.size() - 1);
    }

    private static URL url(String path) throws MalformedURLException {
        return new URL(LOCAL + path);
    }

    /** Whether any view with this id is shown. */
    private boolean isShown(int id) {
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id) != null;
    }

    /** A shown text view of the message list whose text contains the given text. */
    private TextView findText(String text) {
        return (TextView) find(activity.findViewById(R.id.crisp_chat_recycler),
                v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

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
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(condition.getAsBoolean());
    }
}
