// Stand-in for AndroidX CoordinatorLayout (not served here): only the members this app calls.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.WindowInsetsCompat;

import java.lang.reflect.Constructor;

/**
 * Lays its children out like a FrameLayout (layout_gravity, margins). A child's
 * app:layout_behavior names the Behavior class its LayoutParams carry.
 */
public class CoordinatorLayout extends FrameLayout {
    /** Private in the library; the app's copied insets listener reads and writes them. */
    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        this(context, null);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoordinatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new LayoutParams((MarginLayoutParams) p) : new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    /**
     * Unlike AndroidX, a name with no dot does not get the widget package, and constructors are
     * not cached; any load or build failure is rethrown as RuntimeException.
     */
    static Behavior parseBehavior(Context context, AttributeSet attrs, String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        String fullName = name.startsWith(".") ? context.getPackageName() + name : name;
        try {
            Class<?> clazz = Class.forName(fullName, false, context.getClassLoader());
            Constructor<?> c = clazz.getConstructor(Context.class, AttributeSet.class);
            return (Behavior) c.newInstance(context, attrs);
        } catch (Exception e) {
            throw new RuntimeException("Could not inflate Behavior subclass " + fullName, e);
        }
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        Behavior mBehavior;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            String name = null;
            if (attrs != null) {
                String ns = "http://schemas.android.com/apk/res-auto";
                int resId = attrs.getAttributeResourceValue(ns, "layout_behavior", 0);
                name = resId != 0 ? c.getString(resId) : attrs.getAttributeValue(ns, "layout_behavior");
            }
            mBehavior = parseBehavior(c, attrs, name);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public Behavior getBehavior() {
            return mBehavior;
        }

        public void setBehavior(Behavior behavior) {
            mBehavior = behavior;
        }
    }

    /**
     * This has no callbacks, so nothing a Behavior overrides is ever called by this layout;
     * AndroidX dispatches layout, dependency and scroll events to it.
     */
    public abstract static class Behavior<V extends View> {
        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
        }
    }
}
