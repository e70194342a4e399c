/*
 * Two Robolectric tests open the chat from the host app's support button and steer its timing
 * through Dispatcher.post. A task posted to the dispatcher can block its thread on a latch, so the
 * chat's own posted work waits until the test releases it. A posted task can also count a latch
 * down, which tells the test that earlier tasks have run. Both tests end by pausing, stopping and
 * destroying the controller, so no chat activity stays attached to the bus.
 */
package im.crisp.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.compose.ChatContainerFragment;
import im.crisp.client.internal.dialog.LoadingDialogFragment;

import com.app.wintoss.StandInTest;
import com.app.wintoss.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

public class ChatActivityTest extends StandInTest {

    /**
     * Tag of the loading dialog in the activity's fragment manager: present while the chat is
     * loading, gone once it has joined.
     */
    private static final String DIALOG_TAG = "im.crisp.client.dialog";

    @Test
    public void supportOpensTheChatWithLoadingThenHeaderAndComposeOnceJoinedAndCloseReturns() {
        MainActivity main = startLoggedIn("chat@example.org");
        // Holds the stand-in's thread until the loading state has been checked.
        CountDownLatch gate = new CountDownLatch(1);
        // Posted before the support click, this task parks the dispatcher's thread on gate, so
        // whatever the chat posts while opening queues behind it and the loading state stays on
        // screen.
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void execute(Dispatcher dispatcher) {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    // Keeps the interrupt status for the thread's owner; the task then returns as
                    // if released.
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });

        // The support entry of the host's main screen starts the chat, and nextStarted returns
        // that intent.
        main.findViewById(com.app.wintoss.R.id.lyt_support).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // setup drives create, start and resume synchronously, so the views and the loading dialog
        // exist when the asserts run.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity activity = controller.get();
        View close = activity.findViewById(R.id.crisp_header_close_button);
        View send = activity.findViewById(R.id.crisp_send);
        DialogFragment loading = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        assertTrue(loading instanceof LoadingDialogFragment);
        assertTrue(loading.getDialog().isShowing());
        assertFalse(close.isShown());

        // Releasing the gate lets the queued work run; waitFor polls until the header's close
        // button is shown.
        gate.countDown();
        waitFor(close::isShown);
        assertTrue(send.isShown());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG));

        close.performClick();
        // Clicking close must put the activity into finishing.
        assertTrue(activity.isFinishing());
        // Ends the activity's life, so the next chat is the bus's only listener again.
        controller.pause().stop().destroy();
    }

    /** Runs on the stand-in's thread after what it was asked before, and waits for it. */
    private static void awaitStandIn() {
        // The posted task itself counts this latch down, so await returns only once the
        // dispatcher's thread has reached that task, which the tests take to mean earlier posts
        // have run; an interrupt fails the test as an AssertionError.
        CountDownLatch done = new CountDownLatch(1);
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void execute(Dispatcher dispatcher) {
                done.countDown();
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFirstOpeningWhoseSettingsComeBeforeTheHeaderAndComposeBarRegisterShowsThem() {
        MainActivity main = startLoggedIn("first@example.org");
        // A website id used by no other test here is configured before the click.
        Crisp.configure(RuntimeEnvironment.getApplication(), "site-first-opening");
        main.findViewById(com.app.wintoss.R.id.lyt_support).performClick();
        // Built without setup, so the fragment callbacks below are in place before any fragment is
        // created.
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, nextStarted(main));
        // The container registers first and asks for the session in its onStart; its children
        // (the header, the chat page and its compose bar) start after its ON_START. Waiting there
        // for the stand-in's answer puts the settings and session in the cache in between.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, Bundle state) {
                // The callbacks are registered non-recursively and only the container gets the
                // observer; its ON_START blocks the main thread until the dispatcher's thread has
                // run everything posted before.
                if (fragment instanceof ChatContainerFragment) {
                    fragment.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
                        if (event == Lifecycle.Event.ON_START) {
                            awaitStandIn();
                        }
                    });
                }
            }
        }, false);
        // setup now runs the lifecycle, so the observer fires during this call.
        ChatActivity activity = controller.setup().get();
        View input = activity.findViewById(R.id.crisp_compose_input_edittext);
        // An enabled input is the sign the chat has joined; the header and compose bar are checked
        // after it.
        waitFor(input::isEnabled);

        assertEquals(activity.getString(R.string.crisp_theme_text_default_chat), text(activity, R.id.crisp_header_opened_text));
        assertEquals(activity.getString(R.string.crisp_chat_chat_header_mode_chat), text(activity, R.id.crisp_header_chat_button));
        assertEquals(activity.getString(R.string.crisp_chat_chat_header_mode_helpdesk), text(activity, R.id.crisp_header_helpdesk_button));
        assertTrue(activity.findViewById(R.id.crisp_attachment_button).isShown());
        assertTrue(activity.findViewById(R.id.crisp_feedback_button).isShown());
        controller.pause().stop().destroy();
    }

    /**
     * Reads a view's text; the id must name a TextView or the cast throws.
     */
    private static String text(ChatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
