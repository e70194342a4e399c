package im.crisp.client;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import im.crisp.client.internal.bus.Dispatcher;
import im.crisp.client.internal.dialog.LoadingDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatActivityTest {

    private static final String DIALOG_TAG = "im.crisp.client.dialog";

    @Test
    public void chatShowsLoadingThenHeaderAndComposeOnceJoinedAndCloseFinishes() throws InterruptedException {
        Crisp.configure(RuntimeEnvironment.getApplication(), "test-website");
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

        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class).setup().get();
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
    }

    /** Runs the main looper until the condition holds, while the stand-in works on its thread. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
