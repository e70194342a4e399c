package im.crisp.client.internal.theme;

import android.util.Patterns;

import androidx.core.text.HtmlCompat;

import java.util.Locale;

/**
 * Text helpers of the chat: message cleanup, simple markup, durations and contact checks.
 */
public final class ChatTextUtils {

    private ChatTextUtils() {
    }

    /**
     * Trims the text and drops trailing spaces before line breaks.
     */
    public static String normalize(String text) {
        return text.replaceAll("[ \\t]+\\n", "\n").trim();
    }

    public static CharSequence toSpanned(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Seconds as m:ss.
     */
    public static String formatDuration(long seconds) {
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && Patterns.PHONE.matcher(phone).matches();
    }
}
