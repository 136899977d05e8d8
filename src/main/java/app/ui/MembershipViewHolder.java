/*
 * Holds the membership row's status, membership name, user name, user mobile and reference type
 * labels, looked up once per holder so binding reads fields instead of searching the view tree.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class MembershipViewHolder extends RecyclerView.ViewHolder {

    public final TextView statusText;

    public final TextView membershipNameText;

    public final TextView userNameText;

    public final TextView userMobileText;

    public final TextView refTypeText;

    public MembershipViewHolder(ViewGroup view) {
        // The constructor takes a ViewGroup, so the row's root must be one; each lookup casts to
        // TextView, which fails if the layout uses another widget type for that id.
        super(view);
        this.statusText = (TextView) view.findViewById(R.id.status);
        this.membershipNameText = (TextView) view.findViewById(R.id.membership_name);
        this.userNameText = (TextView) view.findViewById(R.id.user_name);
        this.userMobileText = (TextView) view.findViewById(R.id.user_mobile);
        this.refTypeText = (TextView) view.findViewById(R.id.ref_type);
    }
}
