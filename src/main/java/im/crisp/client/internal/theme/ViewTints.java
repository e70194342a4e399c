package im.crisp.client.internal.theme;

import android.content.res.ColorStateList;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Tints text fields with the theme colour.
 */
public final class ViewTints {

    private ViewTints() {
    }

    public static void applyTint(TextInputLayout layout, int color) {
        layout.setBoxStrokeColor(color);
        layout.setHintTextColor(ColorStateList.valueOf(color));
    }

    public static void applyTint(EditText editText, int color) {
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(color));
    }

    public static void tint(TextInputLayout layout, int color) {
        applyTint(layout, color);
    }

    public static void tint(EditText editText, int color) {
        applyTint(editText, color);
    }
}
