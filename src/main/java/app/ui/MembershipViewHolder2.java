/*
 * Holds the six text views of one membership row for a RecyclerView. They are looked up once, when
 * the holder is created, so that binding code can set their text without searching the view tree
 * again.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrevio.customer.R;

public final class MembershipViewHolder2 extends RecyclerView.ViewHolder {
    public final TextView discountText;
    public final TextView instText;
    public final TextView activeText;
    public final TextView descText;
    public final TextView membershipName;
    public final TextView selectText;

    /**
     * A view found under any of these ids must be a TextView, or its cast throws
     * ClassCastException.
     */
    public MembershipViewHolder2(View view) {
        super(view);
        this.instText = (TextView) view.findViewById(R.id.inst);
        this.membershipName = (TextView) view.findViewById(R.id.membership_name);
        this.activeText = (TextView) view.findViewById(R.id.active_txt);
        this.descText = (TextView) view.findViewById(R.id.desc_txt);
        this.discountText = (TextView) view.findViewById(R.id.discount);
        this.selectText = (TextView) view.findViewById(R.id.select);
    }
}
