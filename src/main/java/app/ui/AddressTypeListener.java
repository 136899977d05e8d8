/*
 * Reacts to a change of the checked radio button by writing a fixed tag string into a public field
 * of the owning activity and toggling that activity's tag field. The mode given at construction
 * decides which of two activity classes target is cast to, so mode and target must match or the
 * cast throws ClassCastException.
 */
package app.ui;

import android.view.View;
import android.widget.RadioGroup;

import com.zalrevio.customer.R;
import com.zalrevio.customer.welcome.DeliveryAddress;
import com.zalrevio.customer.welcome.EditDeliveryAddress;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Address type radio group listener: stores Home/Work/Other as the address tag
 * and shows the custom tag field only for Other.
 */
public final class AddressTypeListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * Read on every change; a mismatch with the real class of target shows only when one of the
     * three known buttons is checked, because the cast sits inside each branch.
     */
    public final int mode; // 0 = DeliveryAddress, otherwise EditDeliveryAddress
    public final AppCompatActivity target;

    public AddressTypeListener(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // An id matching none of the three buttons, such as -1 when the group is cleared, passes
        // every check and leaves both the tag and the field's visibility as they were.
        switch (mode) {
            case 0: {
                if (i == R.id.radioHome) {
                    DeliveryAddress activity = (DeliveryAddress) target;
                    activity.tagField.setVisibility(View.GONE);
                    activity.addressTag = "Home";
                }
                if (i == R.id.radioWork) {
                    DeliveryAddress activity = (DeliveryAddress) target;
                    activity.tagField.setVisibility(View.GONE);
                    activity.addressTag = "Work";
                }
                if (i == R.id.radioOther) {
                    DeliveryAddress activity = (DeliveryAddress) target;
                    activity.tagField.setVisibility(View.VISIBLE);
                    activity.addressTag = "Other";
                }
                return;
            }
            // Any mode other than 0, negatives included, takes this branch.
            default: {
                if (i == R.id.radioHome) {
                    EditDeliveryAddress activity = (EditDeliveryAddress) target;
                    activity.tagField.setVisibility(View.GONE);
                    activity.addressTag = "Home";
                }
                if (i == R.id.radioWork) {
                    EditDeliveryAddress activity = (EditDeliveryAddress) target;
                    activity.tagField.setVisibility(View.GONE);
                    activity.addressTag = "Work";
                }
                if (i == R.id.radioOther) {
                    EditDeliveryAddress activity = (EditDeliveryAddress) target;
                    activity.tagField.setVisibility(View.VISIBLE);
                    activity.addressTag = "Other";
                }
                return;
            }
        }
    }
}
