/*
 * Keeps the cashback-point and wallet-point TextViews of one list row, found by id once when the
 * holder is built, so binding code can set both values directly.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class CashbackViewHolder extends RecyclerView.ViewHolder
{
    public final TextView cashbackPoint;
    public final TextView walletPoint;

    /**
     * The view passed in must be the inflated row that holds the cashback_point and wallet_point
     * ids, since a missing id leaves its field null.
     */
    public CashbackViewHolder(View view)
    {
        super(view);
        this.cashbackPoint = (TextView) view.findViewById(R.id.cashback_point);
        this.walletPoint = (TextView) view.findViewById(R.id.wallet_point);
        TextView textView = (TextView) view.findViewById(R.id.prod_main);
        TextView textView2 = (TextView) view.findViewById(R.id.co_main);
        TextView textView3 = (TextView) view.findViewById(R.id.land_main);
        TextView textView4 = (TextView) view.findViewById(R.id.active2);
        TextView textView5 = (TextView) view.findViewById(R.id.active4);
        TextView textView6 = (TextView) view.findViewById(R.id.active3);
    }
}
