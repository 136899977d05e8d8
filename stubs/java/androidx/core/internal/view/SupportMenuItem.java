// Stand-in for AndroidX SupportMenuItem (not served here): compile-only shape.
package androidx.core.internal.view;

import android.view.MenuItem;

public interface SupportMenuItem extends MenuItem {
}
