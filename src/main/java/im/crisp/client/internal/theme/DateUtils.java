/*
 * Tells whether two dates fall on the same calendar day in the device's default time zone.
 */
package im.crisp.client.internal.theme;

import java.util.Calendar;
import java.util.Date;

/**
 * Calendar comparisons in the device's time zone.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static boolean isSameDay(Date one, Date other) {
        Calendar a = Calendar.getInstance();
        a.setTime(one);
        Calendar b = Calendar.getInstance();
        b.setTime(other);
        // Year and day of year together: 23:59 and 00:01 the next morning differ in day, so they
        // count as different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
