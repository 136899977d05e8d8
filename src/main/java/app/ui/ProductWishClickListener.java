/*
 * Handles the wish screen's buttons: action 0 closes it. Any other action returns the ID and NAME
 * the screen was opened with, tagged with TYPE "L", as a RESULT_OK result.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrevio.customer.welcome.ProductWishActivity;

public final class ProductWishClickListener implements View.OnClickListener {

    public final int action;
    public final ProductWishActivity activity;

    public ProductWishClickListener(ProductWishActivity curAct, int action) {
        this.action = action;
        this.activity = curAct;
    }

    @Override
    public final void onClick(View view) {
        ProductWishActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                // Requires the launching intent to carry extras with an ID; without them this line
                // or the comparison below throws NullPointerException.
                String currentId = activity.getIntent().getExtras().getString("ID");
                // When the ID equals the stored membership id, the tap does nothing and the screen
                // stays open.
                if (!currentId.equalsIgnoreCase(activity.pref.getMembershipId())) {
                    Intent intent = new Intent();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("TYPE", "L");
                    bundle4.putString("ID", activity.getIntent().getExtras().getString("ID"));
                    bundle4.putString("NAME", activity.getIntent().getExtras().getString("NAME"));
                    intent.putExtras(bundle4);
                    activity.setResult(-1, intent);
                    activity.finish();
                }
                break;
        }
    }
}
