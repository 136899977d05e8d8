// Stand-in for AndroidX WindowInsetsCompat (not served here): only the members this app calls.
package androidx.core.view;

import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Wraps framework WindowInsets; the app's copied library listeners read it. */
public class WindowInsetsCompat {
    // Private in the library; the app's copied listeners read it.
    public final Impl mImpl;

    public WindowInsetsCompat(WindowInsets insets) {
        mImpl = new Impl(insets);
    }

    public WindowInsets toWindowInsets() {
        return mImpl.mPlatformInsets;
    }

    public Insets getInsets(int typeMask) {
        android.graphics.Insets i = mImpl.mPlatformInsets.getInsets(typeMask);
        return Insets.of(i.left, i.top, i.right, i.bottom);
    }

    public int getSystemWindowInsetLeft() {
        return mImpl.getSystemWindowInsets().left;
    }

    public int getSystemWindowInsetTop() {
        return mImpl.getSystemWindowInsets().top;
    }

    public int getSystemWindowInsetRight() {
        return mImpl.getSystemWindowInsets().right;
    }

    public int getSystemWindowInsetBottom() {
        return mImpl.getSystemWindowInsets().bottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof WindowInsetsCompat && mImpl.mPlatformInsets.equals(((WindowInsetsCompat) o).mImpl.mPlatformInsets);
    }

    @Override
    public int hashCode() {
        return mImpl.mPlatformInsets.hashCode();
    }

    /** Private in the library; the app's copied listeners call it. */
    public static class Impl {
        final WindowInsets mPlatformInsets;

        Impl(WindowInsets insets) {
            mPlatformInsets = insets;
        }

        public Insets getSystemWindowInsets() {
            return Insets.of(mPlatformInsets.getSystemWindowInsetLeft(), mPlatformInsets.getSystemWindowInsetTop(),
                    mPlatformInsets.getSystemWindowInsetRight(), mPlatformInsets.getSystemWindowInsetBottom());
        }

        public WindowInsetsCompat consumeSystemWindowInsets() {
            return new WindowInsetsCompat(mPlatformInsets.consumeSystemWindowInsets());
        }

        public boolean isConsumed() {
            return mPlatformInsets.isConsumed();
        }
    }
}
