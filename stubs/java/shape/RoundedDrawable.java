// Compile-only shape for AndroidX CardView's package-private RoundRectDrawable (not served here):
// only the members the app's copied library code reaches.
package shape;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public abstract class RoundedDrawable extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius = true;

    public abstract void updateBounds(Rect bounds);
}
