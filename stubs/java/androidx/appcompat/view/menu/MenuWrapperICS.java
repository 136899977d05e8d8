// Stand-in for AndroidX AppCompat MenuWrapperICS (not served here): compile-only shape for the app's
// copied action-mode callback; every Menu method is a no-op.
package androidx.appcompat.view.menu;

import android.content.Context;

import androidx.core.internal.view.SupportMenu;

public class MenuWrapperICS implements android.view.Menu {
    private final SupportMenu mWrappedObject;

    /**
     * The context is ignored, and the wrapped menu is never read; AppCompat's wrapper forwards
     * every call to it.
     */
    public MenuWrapperICS(Context context, SupportMenu object) {
        mWrappedObject = object;
    }

    /**
     * Every add returns null and keeps nothing, where AppCompat returns a wrapped new item, so
     * size stays zero and findItem finds nothing.
     */
    @Override
    public android.view.MenuItem add(CharSequence p0) {
        return null;
    }

    @Override
    public android.view.MenuItem add(int p0) {
        return null;
    }

    @Override
    public android.view.MenuItem add(int p0, int p1, int p2, CharSequence p3) {
        return null;
    }

    @Override
    public android.view.MenuItem add(int p0, int p1, int p2, int p3) {
        return null;
    }

    @Override
    public android.view.SubMenu addSubMenu(CharSequence p0) {
        return null;
    }

    @Override
    public android.view.SubMenu addSubMenu(int p0) {
        return null;
    }

    @Override
    public android.view.SubMenu addSubMenu(int p0, int p1, int p2, CharSequence p3) {
        return null;
    }

    @Override
    public android.view.SubMenu addSubMenu(int p0, int p1, int p2, int p3) {
        return null;
    }

    @Override
    public int addIntentOptions(int p0, int p1, int p2, android.content.ComponentName p3, android.content.Intent[] p4, android.content.Intent p5, int p6, android.view.MenuItem[] p7) {
        return 0;
    }

    @Override
    public void removeItem(int p0) {
    }

    @Override
    public void removeGroup(int p0) {
    }

    @Override
    public void clear() {
    }

    @Override
    public void setGroupCheckable(int p0, boolean p1, boolean p2) {
    }

    @Override
    public void setGroupVisible(int p0, boolean p1) {
    }

    @Override
    public void setGroupEnabled(int p0, boolean p1) {
    }

    @Override
    public boolean hasVisibleItems() {
        return false;
    }

    @Override
    public android.view.MenuItem findItem(int p0) {
        return null;
    }

    @Override
    public int size() {
        return 0;
    }

    @Override
    public android.view.MenuItem getItem(int p0) {
        return null;
    }

    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int p0, android.view.KeyEvent p1, int p2) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int p0, android.view.KeyEvent p1) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int p0, int p1) {
        return false;
    }

    @Override
    public void setQwertyMode(boolean p0) {
    }

}
