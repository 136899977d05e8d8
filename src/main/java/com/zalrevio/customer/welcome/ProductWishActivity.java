/*
 * Sets the label of a membership plan's action button from the plan id given in the "ID" extra and
 * the stored membership state, and wires back (code 0) and that button (code 1) to one click
 * listener.
 */
package com.zalrevio.customer.welcome;

import app.ui.ProductWishClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHolder;

public class ProductWishActivity extends AppCompatActivity {

    public AppStateHolder pref;
    public ImageView back;
    public TextView changes;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_productwish);
        back = findViewById(R.id.back_bt);
        pref = new AppStateHolder(0, getApplicationContext());
        changes = findViewById(R.id.changes);
        String productId = getIntent().getExtras().getString("ID");

        // Matching the current membership id, ignoring case, shows "Activated". Otherwise, an
        // active flag of "1" offers a change, and any other value asks the user to select the
        // plan.
        if (productId.equalsIgnoreCase(pref.getMembershipId())) {
            changes.setText("Activated");
        } else {
            if (pref.getActive().equalsIgnoreCase("1")) {
                changes.setText("Change membership");
            } else {
                changes.setText("Select to avail");
            }
        }

        back.setOnClickListener(new ProductWishClickListener(this,0));
        changes.setOnClickListener(new ProductWishClickListener(this,1));
    }

}
