package im.crisp.client.internal.theme;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs view work on the main thread: at once when already there, otherwise posted to it.
 */
public final class UiThread {

    private UiThread() {
    }

    public static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    public static void post(Runnable runnable) {
        run(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        run(runnable);
    }
}
