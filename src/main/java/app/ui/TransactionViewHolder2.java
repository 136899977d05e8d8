/*
 * Caches an icon and four labels for a transaction row (type, amount, date and message), found
 * once when the holder is created. Binding can then set them on every recycled row without looking
 * them up again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class TransactionViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView typeText;
    public final TextView moneyText;
    public final TextView dateText;
    public final TextView messageText;
    public final ImageView image;

    public TransactionViewHolder2(View view) {
        super(view);
        this.image = view.findViewById(R.id.img);
        this.typeText = view.findViewById(R.id.types);
        this.moneyText = view.findViewById(R.id.money);
        this.dateText = view.findViewById(R.id.dates);
        this.messageText = view.findViewById(R.id.message);
    }
}
