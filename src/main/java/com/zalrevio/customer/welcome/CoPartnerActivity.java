/*
 * Membership detail screen whose action label depends on the session: "Activated" when the ID
 * extra equals the stored membership id, "Select to avail" when the session's active flag is not
 * "1", otherwise "Change membership". Back and the label share CoPartnerClickListener, with modes
 * 0 and 1.
 */
package com.zalrevio.customer.welcome;

import app.state.AppStateHolder;
import app.ui.CoPartnerClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;

public class CoPartnerActivity extends AppCompatActivity {

    public ImageView backButton;
    public AppStateHolder session;
    public TextView changesText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_co_partner);

        backButton = (ImageView) findViewById(R.id.back_bt);
        session = new AppStateHolder(0, getApplicationContext());
        changesText = (TextView) findViewById(R.id.changes);

        // The ID extra must be present; the membership match is checked first and ignores case.
        if (getIntent().getExtras().getString("ID").equalsIgnoreCase(session.getMembershipId())) {
            changesText.setText("Activated");
        } else if (!session.getActive().equalsIgnoreCase("1")) {
            changesText.setText("Select to avail");
        } else {
            changesText.setText("Change membership");
        }

        backButton.setOnClickListener(new CoPartnerClickListener(this, 0));
        changesText.setOnClickListener(new CoPartnerClickListener(this, 1));
    }
}
