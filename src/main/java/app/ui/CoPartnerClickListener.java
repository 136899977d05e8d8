/*
 * Handles two clicks on CoPartnerActivity, chosen by the action code. Code 0 closes the screen.
 * Any other code returns the ID and NAME extras the activity was started with, tagged TYPE "L", as
 * an OK result, but only when that ID differs, ignoring case, from the session's membership id.
 * When the IDs match, the tap does nothing.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zalrevio.customer.welcome.CoPartnerActivity;

public final class CoPartnerClickListener implements View.OnClickListener {
    public final int action;
    public final CoPartnerActivity activity;

    public CoPartnerClickListener(CoPartnerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            default:
                CoPartnerActivity coPartnerActivity = activity;
                if (!coPartnerActivity.getIntent().getExtras().getString("ID").equalsIgnoreCase(coPartnerActivity.session.getMembershipId())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("TYPE", "L");
                    bundle.putString("ID", coPartnerActivity.getIntent().getExtras().getString("ID"));
                    bundle.putString("NAME", coPartnerActivity.getIntent().getExtras().getString("NAME"));
                    intent.putExtras(bundle);
                    Log.e("assss", bundle.toString());
                    // -1 is Activity.RESULT_OK, so the calling screen receives the bundle built
                    // above as a successful result.
                    coPartnerActivity.setResult(-1, intent);
                    coPartnerActivity.finish();
                    return;
                }
                return;
        }
    }
}
