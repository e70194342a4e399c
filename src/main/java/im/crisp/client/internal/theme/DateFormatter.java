package im.crisp.client.internal.theme;

import android.content.Context;

import java.util.Date;

/**
 * Texts for the header's status line: how long ago an operator was active and how fast they reply.
 */
final class DateFormatter {

    private DateFormatter() {
    }

    static String formatDate(Context context, Date date) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(
                date.getTime(), System.currentTimeMillis(), android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /**
     * A reply time in ms, rounded up to whole minutes.
     */
    static String formatTime(Context context, long time) {
        long minutes = Math.max(1, (time + 59_999) / 60_000);
        return android.text.format.DateUtils.formatElapsedTime(minutes * 60).replaceFirst("^0+:?", "") + " min";
    }
}
