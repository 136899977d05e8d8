// Stand-in for AndroidX MenuHostHelper (not served here): compile-only shape for the app's copied
// menu callbacks.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    // Private in the library.
    public final CopyOnWriteArrayList<MenuProvider> mMenuProviders = new CopyOnWriteArrayList<>();
}
