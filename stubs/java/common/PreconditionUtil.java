// Stand-in for the bundled calendar library's date helpers (not served here): only the members TaggedHolder's range check calls.
package common;

import java.util.Calendar;

/** Compares by calendar day; the time of day is ignored. */
public final class PreconditionUtil {
    public static boolean isBefore(Calendar date, Calendar comparedTo) {
        return date.get(Calendar.YEAR) < comparedTo.get(Calendar.YEAR)
                || (date.get(Calendar.YEAR) == comparedTo.get(Calendar.YEAR)
                && date.get(Calendar.DAY_OF_YEAR) < comparedTo.get(Calendar.DAY_OF_YEAR));
    }

    public static boolean isAfter(Calendar date, Calendar comparedTo) {
        return date.get(Calendar.YEAR) > comparedTo.get(Calendar.YEAR)
                || (date.get(Calendar.YEAR) == comparedTo.get(Calendar.YEAR)
                && date.get(Calendar.DAY_OF_YEAR) > comparedTo.get(Calendar.DAY_OF_YEAR));
    }
}
