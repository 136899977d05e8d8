// Stand-in for AndroidX AppCompat MenuItemWrapperICS (not served here): compile-only shape for the
// app's copied action-mode callback; every MenuItem method is a no-op.
package androidx.appcompat.view.menu;

import android.content.Context;

import androidx.core.internal.view.SupportMenuItem;

public class MenuItemWrapperICS implements android.view.MenuItem {
    private final SupportMenuItem mWrappedObject;

    /**
     * The context is ignored, and nothing below reads mWrappedObject; AppCompat's wrapper forwards
     * every call to it.
     */
    public MenuItemWrapperICS(Context context, SupportMenuItem object) {
        mWrappedObject = object;
    }

    @Override
    public int getItemId() {
        return 0;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    /**
     * Every setter here returns null, where AppCompat's wrapper returns the wrapper itself, so a
     * chained call on the result fails here.
     */
    @Override
    public android.view.MenuItem setTitle(CharSequence p0) {
        return null;
    }

    @Override
    public android.view.MenuItem setTitle(int p0) {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return null;
    }

    @Override
    public android.view.MenuItem setTitleCondensed(CharSequence p0) {
        return null;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return null;
    }

    @Override
    public android.view.MenuItem setIcon(android.graphics.drawable.Drawable p0) {
        return null;
    }

    @Override
    public android.view.MenuItem setIcon(int p0) {
        return null;
    }

    @Override
    public android.graphics.drawable.Drawable getIcon() {
        return null;
    }

    @Override
    public android.view.MenuItem setIntent(android.content.Intent p0) {
        return null;
    }

    @Override
    public android.content.Intent getIntent() {
        return null;
    }

    @Override
    public android.view.MenuItem setShortcut(char p0, char p1) {
        return null;
    }

    @Override
    public android.view.MenuItem setNumericShortcut(char p0) {
        return null;
    }

    @Override
    public char getNumericShortcut() {
        return 0;
    }

    @Override
    public android.view.MenuItem setAlphabeticShortcut(char p0) {
        return null;
    }

    @Override
    public char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public android.view.MenuItem setCheckable(boolean p0) {
        return null;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public android.view.MenuItem setChecked(boolean p0) {
        return null;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public android.view.MenuItem setVisible(boolean p0) {
        return null;
    }

    /**
     * This is always false, as is isEnabled, whatever the wrapped item holds; AppCompat reports
     * the wrapped item's own state.
     */
    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public android.view.MenuItem setEnabled(boolean p0) {
        return null;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public android.view.SubMenu getSubMenu() {
        return null;
    }

    @Override
    public android.view.MenuItem setOnMenuItemClickListener(android.view.MenuItem.OnMenuItemClickListener p0) {
        return null;
    }

    @Override
    public android.view.ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int p0) {
    }

    @Override
    public android.view.MenuItem setShowAsActionFlags(int p0) {
        return null;
    }

    @Override
    public android.view.MenuItem setActionView(android.view.View p0) {
        return null;
    }

    @Override
    public android.view.MenuItem setActionView(int p0) {
        return null;
    }

    @Override
    public android.view.View getActionView() {
        return null;
    }

    @Override
    public android.view.MenuItem setActionProvider(android.view.ActionProvider p0) {
        return null;
    }

    @Override
    public android.view.ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public android.view.MenuItem setOnActionExpandListener(android.view.MenuItem.OnActionExpandListener p0) {
        return null;
    }

}
