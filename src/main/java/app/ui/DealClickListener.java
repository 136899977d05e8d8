/*
 * Handles a tap on one deal in DealsActivity's list. It either returns the chosen deal to the
 * calling screen or opens the screen that matches the deal's id. The adapter passed in supplies
 * the activity, which must be a DealsActivity. The position is fixed when the listener is built
 * and used as an index into dealList when the tap happens. Click type 0 checks the TYPE extra
 * first; any other click type goes straight to routing by id.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrevio.customer.welcome.CoPartnerActivity;
import com.zalrevio.customer.welcome.DealsActivity;
import com.zalrevio.customer.welcome.InstantActivity;
import com.zalrevio.customer.welcome.LandActivity;
import com.zalrevio.customer.welcome.ProductWishActivity;

public final class DealClickListener
        implements View.OnClickListener {
    /**
     * 0 enables the pick-and-return mode; every other value only routes by deal id.
     */
    public final int clickType;
    public final MultiTypeAdapter holder;
    /**
     * Index into dealList captured at bind time. If the list has fewer entries by the time of the
     * tap, get() throws IndexOutOfBoundsException.
     */
    public final int position;

    /**
     * Argument order differs from field order: the adapter, then the row position, then the click
     * type.
     */
    public DealClickListener(MultiTypeAdapter holder, int position, int cType) {
        this.clickType = cType;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        switch (this.clickType) {

            case 0: {
                DealsActivity activity;
                // When the launching intent's TYPE extra equals "S" ignoring case, the deal's id
                // and name go back as MID and NAME with result code -1 (Activity.RESULT_OK), and
                // the activity finishes. This path requires the intent to carry a TYPE string
                // extra.
                if ((activity = (DealsActivity) this.holder.activity).getIntent().getExtras().getString("TYPE").equalsIgnoreCase("S")) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    activity = (DealsActivity) this.holder.activity;
                    bundle.putString("MID", activity.dealList.get(this.position).id);
                    bundle.putString("NAME", activity.dealList.get(this.position).name);

                    intent.putExtras(bundle);
                    activity.setResult(-1, intent);
                    activity.finish();
                } else {
                    activity = (DealsActivity) this.holder.activity;
                    // Ids "1", "4", "3" and "2" open InstantActivity, CoPartnerActivity,
                    // LandActivity and ProductWishActivity. Each gets ID, NAME and N="S" extras.
                    // The four ifs are separate, but they test distinct ids, so at most one fires,
                    // and any other id does nothing.
                    if (activity.dealList.get(this.position).id.equalsIgnoreCase("1")) {
                        Intent intent = new Intent(activity.getApplicationContext(), InstantActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("ID", activity.dealList.get(this.position).id);
                        bundle.putString("NAME", activity.dealList.get(this.position).name);
                        bundle.putString("N", "S");

                        intent.putExtras(bundle);
                        // Request code 32 is shared by all four destinations, so the result code
                        // alone does not tell DealsActivity which screen returned.
                        activity.startActivityForResult(intent, 32);
                    }
                    activity = (DealsActivity) this.holder.activity;
                    if (activity.dealList.get(this.position).id.equalsIgnoreCase("4")) {
                        Intent intent = new Intent(activity.getApplicationContext(), CoPartnerActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("ID", activity.dealList.get(this.position).id);
                        bundle.putString("NAME", activity.dealList.get(this.position).name);
                        bundle.putString("N", "S");

                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 32);
                    }
                    activity = (DealsActivity) this.holder.activity;
                    if (activity.dealList.get(this.position).id.equalsIgnoreCase("3")) {
                        Intent intent = new Intent(activity.getApplicationContext(), LandActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("ID", activity.dealList.get(this.position).id);
                        bundle.putString("NAME", activity.dealList.get(this.position).name);
                        bundle.putString("N", "S");

                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 32);
                    }
                    activity = (DealsActivity) this.holder.activity;
                    if (activity.dealList.get(this.position).id.equalsIgnoreCase("2")) {
                        Intent intent = new Intent(activity.getApplicationContext(), ProductWishActivity.class);
                        Bundle bundle = new Bundle();

                        bundle.putString("ID", activity.dealList.get(this.position).id);
                        bundle.putString("NAME", activity.dealList.get(this.position).name);
                        bundle.putString("N", "S");

                        intent.putExtras(bundle);
                        activity.startActivityForResult(intent, 32);
                    }
                }
                return;
            }

            default: {
                // Same routing by id as the non-picking path of type 0, without consulting the
                // TYPE extra.
                Object holder = this.holder.activity;
                if (((DealsActivity) holder).dealList.get(this.position).id.equalsIgnoreCase("1")) {
                    Intent intent = new Intent(((DealsActivity) holder).getApplicationContext(), InstantActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("ID", ((DealsActivity) holder).dealList.get(this.position).id);
                    bundle.putString("NAME", ((DealsActivity) holder).dealList.get(this.position).name);
                    bundle.putString("N", "S");

                    intent.putExtras(bundle);
                    ((DealsActivity) holder).startActivityForResult(intent, 32);
                }
                if (((DealsActivity) (holder = this.holder.activity)).dealList.get(this.position).id.equalsIgnoreCase("4")) {
                    Intent intent = new Intent(((DealsActivity) holder).getApplicationContext(), CoPartnerActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("ID", ((DealsActivity) holder).dealList.get(this.position).id);
                    bundle.putString("NAME", ((DealsActivity) holder).dealList.get(this.position).name);
                    bundle.putString("N", "S");

                    intent.putExtras(bundle);
                    ((DealsActivity) holder).startActivityForResult(intent, 32);
                }
                if (((DealsActivity) (holder = this.holder.activity)).dealList.get(this.position).id.equalsIgnoreCase("3")) {
                    Intent intent = new Intent(((DealsActivity) holder).getApplicationContext(), LandActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("ID", ((DealsActivity) holder).dealList.get(this.position).id);
                    bundle.putString("NAME", ((DealsActivity) holder).dealList.get(this.position).name);
                    bundle.putString("N", "S");

                    intent.putExtras(bundle);
                    ((DealsActivity) holder).startActivityForResult(intent, 32);
                }
                if (((DealsActivity) (holder = this.holder.activity)).dealList.get(this.position).id.equalsIgnoreCase("2")) {
                    Intent intent = new Intent(((DealsActivity) holder).getApplicationContext(), ProductWishActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putString("ID", ((DealsActivity) holder).dealList.get(this.position).id);
                    bundle.putString("NAME", ((DealsActivity) holder).dealList.get(this.position).name);
                    bundle.putString("N", "S");

                    intent.putExtras(bundle);
                    ((DealsActivity) holder).startActivityForResult(intent, 32);
                }
                return;
            }

        }

    }
}
