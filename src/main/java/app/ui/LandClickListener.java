/*
 * Click handler for the land screen, chosen by a type code. Type 0 closes the screen. Any other
 * value returns the ID and NAME extras the screen was launched with to the caller as a result of
 * type "L", unless that ID equals the membership id.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zalrevio.customer.welcome.LandActivity;

public final class LandClickListener implements View.OnClickListener {
    public final LandActivity activity;
    public final int type;

    public LandClickListener(LandActivity landActivity, int i) {
        this.type = i;
        this.activity = landActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        LandActivity landActivity = this.activity;
        switch (i) {
            case 0:
                // Type 0 closes without setting a result, so the caller receives the default
                // cancelled result.
                landActivity.finish();
                return;
            default:
                // The launching intent must carry an ID extra. When it matches the membership
                // id, ignoring case, the tap does nothing and the screen stays open.
                if (!landActivity.getIntent().getExtras().getString("ID").equalsIgnoreCase(landActivity.membershipStore.getMembershipId())) {
                    if (!landActivity.getIntent().getExtras().getString("ID").equalsIgnoreCase(landActivity.membershipStore.getMembershipId())) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        // The result bundle marks the choice with TYPE "L" and copies ID and NAME
                        // unchanged from the launching extras.
                        bundle.putString("TYPE", "L");
                        bundle.putString("ID", landActivity.getIntent().getExtras().getString("ID"));
                        bundle.putString("NAME", landActivity.getIntent().getExtras().getString("NAME"));
                        String str = "sddsdsds";
                        // Both extras are written to the log at error level under a fixed tag
                        // before the result is set.
                        Log.e(str, landActivity.getIntent().getExtras().getString("ID"));
                        Log.e(str, landActivity.getIntent().getExtras().getString("NAME"));
                        intent.putExtras(bundle);
                        // -1 is Activity.RESULT_OK, so the caller's onActivityResult receives this
                        // intent when the screen closes.
                        landActivity.setResult(-1, intent);
                        landActivity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
