/*
 * Handles clicks on InstantActivity: mode 0 just closes it, and other modes hand the store named
 * in the launching intent back to the caller. The result is sent only when that store's ID differs
 * from the membership store's ID, so picking the current store leaves the screen open.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalrevio.customer.welcome.InstantActivity;

/**
 * Click handling of InstantActivity.
 *
 * Mode flag values:
 * 0 : closes the screen
 * other : returns the chosen store as result unless it is the current one
 */
public final class InstantResultClickListener implements View.OnClickListener
{
    public final InstantActivity activity;
    public final int kind;

    public InstantResultClickListener(InstantActivity activity, int mode)
    {
        this.kind = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        InstantActivity instantActivity = this.activity;
        switch (this.kind)
        {
            case 0 : {
                instantActivity.finish();
            }
            break;

            default : {
                // The comparison ignores case, so IDs "s12" and "S12" count as the same store and
                // nothing happens.
                if(!instantActivity.getIntent().getExtras().getString("ID").equalsIgnoreCase(instantActivity.membershipStore.getMembershipId())) {
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putString("TYPE", "L");
                    extras.putString("ID", instantActivity.getIntent().getExtras().getString("ID"));
                    extras.putString("NAME", instantActivity.getIntent().getExtras().getString("NAME"));
                    intent.putExtras(extras);
                    // -1 is Activity.RESULT_OK; the caller receives TYPE "L" plus the ID and NAME
                    // copied from this screen's own extras.
                    instantActivity.setResult(-1, intent);
                    instantActivity.finish();
                }
            }
        }
    }
}
