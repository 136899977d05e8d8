// Stand-in for AndroidX SupportMenu (not served here): compile-only shape.
package androidx.core.internal.view;

import android.view.Menu;

public interface SupportMenu extends Menu {
}
