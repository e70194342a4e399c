package im.crisp.client.internal.theme;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.EditText;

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

    /**
     * The cursor (where the platform lets it be tinted); the field's box belongs to its layout.
     */
    public static void applyTint(EditText editText, int color) {
        Drawable cursor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? editText.getTextCursorDrawable() : null;
        if (cursor != null) {
            cursor.mutate().setTint(color);
        }
    }
}
