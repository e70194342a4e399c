package im.crisp.client.internal.theme;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Checks before a fragment touches its views or host from a callback.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * Added to a host activity that is not finishing.
     */
    public static boolean isAlive(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        return fragment.isAdded() && !fragment.isRemoving() && activity != null && !activity.isFinishing();
    }

    public static boolean isAttached(Fragment fragment) {
        return fragment.isAdded() && fragment.getContext() != null;
    }
}
