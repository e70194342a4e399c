/*
 * Reads the view's configuration to tell whether a hardware keyboard is attached and open, and
 * asks the input method service to show the soft keyboard for a view.
 */
package im.crisp.client.internal.util;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft and hardware keyboard helpers.
 */
public final class KeyboardUtils {

    private KeyboardUtils() {
    }

    public static boolean hasHardwareKeyboard(View view) {
        Configuration configuration = view.getResources().getConfiguration();
        // A keyboard can be present but folded away, which leaves hardKeyboardHidden other than
        // NO, so both checks are needed.
        return configuration.keyboard != Configuration.KEYBOARD_NOKEYS
                && configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO;
    }

    public static void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the service is not available, nothing is shown.
        if (manager != null) {
            // SHOW_IMPLICIT marks the request as not coming straight from the user, so the system
            // may decline it.
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
