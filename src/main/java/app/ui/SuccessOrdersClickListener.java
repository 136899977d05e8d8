/*
 * Sends the user from SuccessActivity to the orders list on click; the stored mode selects a
 * branch, but both branches start MyOrdersActivity and then finish.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.MyOrdersActivity;
import com.zalrevio.customer.welcome.SuccessActivity;

/**
 * Click handling of SuccessActivity: both modes open the orders and close the screen.
 */
public final class SuccessOrdersClickListener implements View.OnClickListener
{
    public final SuccessActivity activity;
    public final int kind;

    public SuccessOrdersClickListener(SuccessActivity activity, int kind)
    {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SuccessActivity successActivity = this.activity;
        switch (kind)
        {
            case 0 : {
                // Starting before finishing keeps a screen visible throughout, and finishing
                // removes the success screen, so back from the orders list does not return to it.
                successActivity.startActivity(new Intent(successActivity.getApplicationContext(), MyOrdersActivity.class));
                successActivity.finish();
            }
            break;

            default : {
                successActivity.startActivity(new Intent(successActivity.getApplicationContext(), MyOrdersActivity.class));
                successActivity.finish();
            }
            break;

        }

    }
}
