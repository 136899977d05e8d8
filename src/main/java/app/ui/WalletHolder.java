/*
 * View holder for a wallet section row. It caches eight text views: the cashback and wallet point
 * labels, three main labels and three active labels. Each is looked up once from the item view, so
 * the order of the lookups has no effect on the result.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.recyclerview.widget.RecyclerView;

public final class WalletHolder extends RecyclerView.ViewHolder {
    /**
     * active2, active3 and active4 are separate labels, each bound to its own view id.
     */
    public final TextView active2Text;
    public final TextView active3Text;
    public final TextView active4Text;
    public final TextView cashbackPoint;
    public final TextView coMain;
    public final TextView landMain;
    public final TextView prodMain;
    public final TextView walletPoint;

    public WalletHolder(View view) {
        super(view);
        this.cashbackPoint = (TextView) view.findViewById(R.id.cashback_point);
        this.walletPoint = (TextView) view.findViewById(R.id.wallet_point);
        this.prodMain = (TextView) view.findViewById(R.id.prod_main);
        this.coMain = (TextView) view.findViewById(R.id.co_main);
        this.landMain = (TextView) view.findViewById(R.id.land_main);
        this.active2Text = (TextView) view.findViewById(R.id.active2);
        this.active4Text = (TextView) view.findViewById(R.id.active4);
        this.active3Text = (TextView) view.findViewById(R.id.active3);
    }
}
