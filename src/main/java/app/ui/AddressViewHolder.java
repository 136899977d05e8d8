/*
 * Caches the six TextViews of one address row, looked up by id once when the holder is created, so
 * binding code can fill text and attach click listeners without repeated findViewById calls.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import com.zalrevio.customer.R;

public final class AddressViewHolder
extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final TextView addressText;
    public final TextView tagText;
    public final TextView mobileText;
    /**
     * Both buttons are plain TextViews; each cast needs the layout to declare that id as a
     * TextView, or construction throws ClassCastException.
     */
    public final TextView selectAddressButton;
    public final TextView editAddressButton;

    public AddressViewHolder(View view) {
        super(view);
        this.editAddressButton = (TextView)view.findViewById(R.id.edit_address);
        this.selectAddressButton = (TextView)view.findViewById(R.id.select_address);
        this.addressText = (TextView)view.findViewById(R.id.address_txt);
        this.nameText = (TextView)view.findViewById(R.id.name);
        this.tagText = (TextView)view.findViewById(R.id.address_tag);
        this.mobileText = (TextView)view.findViewById(R.id.mobile_txt);
    }
}
