package im.crisp.client.internal.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import im.crisp.client.R;

/**
 * Colour state lists for the chat's controls.
 */
public final class ColorUtils {

    private static final int[][] CHECKED_STATES = {{android.R.attr.state_checked}, {}};

    private ColorUtils() {
    }

    public static ColorStateList stateList(int color) {
        return ColorStateList.valueOf(color);
    }

    /**
     * The colour when checked, the placeholder grey otherwise.
     */
    public static ColorStateList stateTintList(Context context, int color) {
        return new ColorStateList(CHECKED_STATES,
                new int[]{color, context.getResources().getColor(R.color.crisp_textfield_placeholder)});
    }

    /**
     * Background of the header's tab buttons: a light veil on the checked tab, none otherwise.
     */
    public static ColorStateList toggleBackground(Context context) {
        return new ColorStateList(CHECKED_STATES, new int[]{withAlpha(Color.WHITE, 0.2F), Color.TRANSPARENT});
    }

    public static int withAlpha(int color, float alpha) {
        return (Math.round(alpha * 255) << 24) | (color & 0x00FFFFFF);
    }
}
