/*
 * Reads a Parcelable from a bundle with the type-checked getter on Android 13 and later, and by
 * casting the untyped result on older versions.
 */
package im.crisp.client.internal.theme;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

/**
 * Typed reads from a saved state bundle.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    @SuppressWarnings("deprecation")
    public static <T extends Parcelable> T getParcelable(Bundle bundle, String key, Class<T> type) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? bundle.getParcelable(key, type) : type.cast(bundle.getParcelable(key));
    }
}
