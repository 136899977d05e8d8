/*
 * Caches the name, rank, total referrals and position text views of one referral ranking row, each
 * found by id once in the constructor so binding code can fill them directly.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class ReferralRankViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameText;
    public final TextView rankText;
    public final TextView totalReferralsText;
    public final TextView positionText;

    public ReferralRankViewHolder(View view) {
        super(view);
        LinearLayout mainLayout = (LinearLayout) view.findViewById(R.id.main_layout);
        nameText = (TextView) view.findViewById(R.id.name);
        rankText = (TextView) view.findViewById(R.id.rank_num);
        totalReferralsText = (TextView) view.findViewById(R.id.total_referrals);
        positionText = (TextView) view.findViewById(R.id.positions);
    }
}
