/*
 * Handles taps on dashboard cards built by MultiTypeAdapter. Type 0 opens the deals screen for the
 * user's membership, and any other type opens the screen listing all brands. Both paths cast the
 * adapter's activity to DashboardActivity, so the adapter must be hosted by that activity.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zalrevio.customer.welcome.AllBrandsActivity;
import com.zalrevio.customer.welcome.DashboardActivity;
import com.zalrevio.customer.welcome.DealsActivity;

public final class DashboardClickListener implements View.OnClickListener {
    public final int type;
    public final MultiTypeAdapter adapter;

    public DashboardClickListener(MultiTypeAdapter multiTypeAdapter, int i) {
        this.type = i;
        this.adapter = multiTypeAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        MultiTypeAdapter multiTypeAdapter = this.adapter;

        switch (i) {

            default:

                Intent intent = new Intent(((DashboardActivity)multiTypeAdapter.activity).getApplicationContext(), AllBrandsActivity.class);
                ((DashboardActivity)multiTypeAdapter.activity).startActivity(intent);

                return;

            case 0:

                Intent intent2 = new Intent(((DashboardActivity)multiTypeAdapter.activity).getApplicationContext(), DealsActivity.class);
                Bundle bundle = new Bundle();
                // TYPE is set to "D", and the membership id and name are read from the session.
                bundle.putString("TYPE", "D");

                bundle.putString("ID", ((DashboardActivity)multiTypeAdapter.activity).session.getMembershipId());
                bundle.putString("NAME", ((DashboardActivity)multiTypeAdapter.activity).session.getMembershipName());
                intent2.putExtras(bundle);
                // The deals screen is started for a result with request code 98; as the last case
                // it needs no return.
                Log.e("wssasa", bundle.toString());
                ((DashboardActivity)multiTypeAdapter.activity).startActivityForResult(intent2, 98);

        }

    }
}
