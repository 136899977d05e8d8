/*
 * View holder for a slot list row. It caches the row container, its label, the availability text
 * and a tick image, so binding code can set them without repeated lookups.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.recyclerview.widget.RecyclerView;

public final class SlotHolder extends RecyclerView.ViewHolder {
    public final TextView availText;
    public final ImageView tickImage;
    public final LinearLayout slotLayout;
    public final TextView text;

    public SlotHolder(View view) {
        super(view);
        this.slotLayout = (LinearLayout) view.findViewById(R.id.slot_lays);
        this.text = (TextView) view.findViewById(R.id.text);
        this.availText = (TextView) view.findViewById(R.id.avail);
        this.tickImage = (ImageView) view.findViewById(R.id.tick_img);
    }
}
