/*
 * Finishes FailedActivity when a bound view is clicked; the mode passed at construction is kept,
 * but every branch of the switch ends the same way.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.zalrevio.customer.welcome.FailedActivity;

/**
 * Click handling of FailedActivity: both modes close the screen.
 */
public final class FailedCloseClickListener implements View.OnClickListener
{
    public final FailedActivity activity;
    public final int kind;

    public FailedCloseClickListener(FailedActivity activity, int mode)
    {
        this.kind = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view)
    {

        // Finishing pops this screen and returns the user to whatever activity lies below it in
        // the task.
        Activity failedActivity = this.activity;
        switch (kind)
        {
            case 0 : {
               failedActivity.finish();
            }
            break;

            default : {
                failedActivity.finish();
            }
            break;
        }

    }
}
