// Stand-in for AndroidX AppCompat SupportActionModeWrapper (not served here): compile-only shape for
// the app's copied action-mode callback; every framework method is a no-op.
package androidx.appcompat.view;

import android.content.Context;

public class SupportActionModeWrapper extends android.view.ActionMode {
    // Package-private in the library; the app's copied callback compares it.
    public final ActionMode mWrappedObject;

    /**
     * The context is ignored, and every override below does nothing or returns null; AppCompat's
     * wrapper forwards each call to mWrappedObject.
     */
    public SupportActionModeWrapper(Context context, ActionMode supportActionMode) {
        mWrappedObject = supportActionMode;
    }

    @Override
    public void setTitle(CharSequence p0) {
    }

    @Override
    public void setTitle(int p0) {
    }

    @Override
    public void setSubtitle(CharSequence p0) {
    }

    @Override
    public void setSubtitle(int p0) {
    }

    @Override
    public void setCustomView(android.view.View p0) {
    }

    @Override
    public void invalidate() {
    }

    @Override
    public void finish() {
    }

    @Override
    public android.view.Menu getMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public CharSequence getSubtitle() {
        return null;
    }

    @Override
    public android.view.View getCustomView() {
        return null;
    }

    @Override
    public android.view.MenuInflater getMenuInflater() {
        return null;
    }

}
