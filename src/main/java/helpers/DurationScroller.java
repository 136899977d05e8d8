/*
 * A Scroller that stretches or shrinks every scroll it starts by durationFactor. Only the duration
 * changes: the distance and interpolator are passed through as given.
 */
package helpers;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller whose scroll duration is multiplied by durationFactor (1 keeps the given duration).
 */
public class DurationScroller extends Scroller {

    public double durationFactor = 1;

    public DurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // Example: 250 ms with factor 2.0 gives 500. The cast truncates, so a factor below 1 can
        // round very short scrolls down to 0.
        super.startScroll(startX, startY, dx, dy, (int) (duration * durationFactor));
    }
}
