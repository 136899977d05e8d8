package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
    /**
     * A protected constructor on a final class means only code in app.ui can create this holder.
     */
    protected PlaceholderViewHolder() {
        super(null);
    }
}
