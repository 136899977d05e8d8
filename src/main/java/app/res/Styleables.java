/*
 * Lists, for each table, the attributes whose values LineHeightTextView reads. Styled attribute
 * lookups return values in the same order as the table.
 */
package app.res;

import com.zalrevio.customer.R;

/**
 * Attribute tables read by LineHeightTextView. Index 0 is the text appearance (or letter spacing),
 * indices 1 and 2 the framework and the app line height. Each table is sorted by attribute id, as
 * obtainStyledAttributes needs.
 */
public final class Styleables {
    /**
     * Reordering these entries changes both the indices the reader uses and the sort order that
     * obtainStyledAttributes depends on.
     */
    public static final int[] TEXT_VIEW = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] TEXT_APPEARANCE = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
}
