/*
 * Holds the views of one transaction row: an image plus the types, money, dates and message text
 * views. Each is found by id once, when the row view is created, so every bind only sets values on
 * these cached references.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class TransactionViewHolder extends RecyclerView.ViewHolder
    {
        public final TextView dates;
        public final ImageView image;
        public final TextView message;
        public final TextView money;
        public final TextView types;

        public TransactionViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.img);
            this.types = (TextView) view.findViewById(R.id.types);
            this.money = (TextView) view.findViewById(R.id.money);
            this.dates = (TextView) view.findViewById(R.id.dates);
            this.message = (TextView) view.findViewById(R.id.message);
        }
}
