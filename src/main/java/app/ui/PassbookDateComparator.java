/*
 * Orders wallet transactions newest first by comparing their date text.
 */
package app.ui;

import java.util.Comparator;

import app.model.PassbookItem2;

/**
 * Puts the newest wallet transaction first. The dates are "yyyy-MM-dd HH:mm:ss" text, which sorts
 * the same way as the times it stands for.
 */
public final class PassbookDateComparator implements Comparator<PassbookItem2> {
    @Override
    public final int compare(PassbookItem2 first, PassbookItem2 second) {
        // The arguments are swapped against natural String order, so the greater, later timestamp
        // sorts first.
        return second.date.compareTo(first.date);
    }
}
