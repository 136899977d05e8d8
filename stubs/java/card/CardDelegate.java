// Compile-only shape for AndroidX CardView's package-private CardViewDelegate (not served here):
// only the members the app's copied library code reaches.
package card;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class CardDelegate {
    /** getCardBackground() */
    public Drawable background;
    /** getCardView() */
    public View cardView;

    public abstract void setShadowPadding(int left, int top, int right, int bottom);
}
