package im.crisp.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.dialog.LoadingDialogFragment;

import com.app.wintoss.StandInTest;
import com.app.wintoss.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.CountDownLatch;

public class ChatActivityTest extends StandInTest {

    private static final String DIALOG_TAG = "im.crisp.client.dialog";

    @Test
    public void supportOpensTheChatWithLoadingThenHeaderAndComposeOnceJoinedAndCloseReturns() {
        MainActivity main = startLoggedIn("chat@example.org");
        // Holds the stand-in's thread until the loading state has been checked.
        CountDownLatch gate = new CountDownLatch(1);
        Dispatcher.post(new Dispatcher.Task() {
            @Override
            public void execute(Dispatcher dispatcher) {
                try {
                    gate.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });

        main.findViewById(com.app.wintoss.R.id.lyt_support).performClick();
        Intent chat = nextStarted(main);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, chat).setup();
        ChatActivity activity = controller.get();
        View close = activity.findViewById(R.id.crisp_header_close_button);
        View send = activity.findViewById(R.id.crisp_send);
        DialogFragment loading = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        assertTrue(loading instanceof LoadingDialogFragment);
        assertTrue(loading.getDialog().isShowing());
        assertFalse(close.isShown());

        gate.countDown();
        waitFor(close::isShown);
        assertTrue(send.isShown());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG));

        close.performClick();
        assertTrue(activity.isFinishing());
        // Ends the activity's life, so the next chat is the bus's only listener again.
        controller.pause().stop().destroy();
    }
}
