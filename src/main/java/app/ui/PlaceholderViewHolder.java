/*
 * A ViewHolder with no fields of its own; it wraps the given item view as is.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    protected PlaceholderViewHolder() {
        super(null);
    }

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
