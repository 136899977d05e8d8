/*
 * Handles the same three buttons for SubSubCategoryActivity, but every path finishes the screen.
 * Action 0 just closes it, 1 opens search and any other code opens the cart, each replacing this
 * screen. Back from search or cart therefore skips this list.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zalrevio.customer.welcome.CartActivity;
import com.zalrevio.customer.welcome.SearchActivity;
import com.zalrevio.customer.welcome.SubSubCategoryActivity;

public final class SubSubCategoryClickListener implements View.OnClickListener {
    public final int action;
    public final SubSubCategoryActivity activity;

    public SubSubCategoryClickListener(SubSubCategoryActivity subSubCategoryActivity, int n) {
        this.action = n;
        this.activity = subSubCategoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        SubSubCategoryActivity subSubCategoryActivity = this.activity;
        switch (n) {
            default: {
                subSubCategoryActivity.startActivity(new Intent(subSubCategoryActivity.getApplicationContext(), CartActivity.class));
                // finish right after startActivity removes this screen, so the cart takes its
                // place in the back stack.
                subSubCategoryActivity.finish();
                return;
            }
            case 1: {
                // Uses the activity as the Intent's context where the cart branch uses the
                // application context; for an explicit Intent started by the activity both launch
                // the same way.
                subSubCategoryActivity.startActivity(new Intent(subSubCategoryActivity, SearchActivity.class));
                subSubCategoryActivity.finish();
                return;
            }
            case 0: 
        }
        subSubCategoryActivity.finish();
    }
}
