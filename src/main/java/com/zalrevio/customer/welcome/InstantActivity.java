/*
 * Shows one membership plan and labels its action text from the stored membership state. The plan
 * id comes from the "ID" intent extra and is compared with the stored membership id.
 */
package com.zalrevio.customer.welcome;

import app.ui.InstantResultClickListener;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHolder;

public class InstantActivity extends AppCompatActivity {


    public ImageView backButton;

    public TextView changesText;

    public AppStateHolder membershipStore;


    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_instant);
        backButton = (ImageView) findViewById(R.id.back_bt);
        membershipStore=new AppStateHolder(0,getApplicationContext());
        changesText = (TextView) findViewById(R.id.changes);
        String id= getIntent().getExtras().getString("ID");
        // A matching id reads "Activated". Otherwise an active flag equal to "1" offers "Change
        // membership" and any other value offers "Select to avail". Ids are compared
        // case-insensitively, and a missing "ID" extra throws.
        if(id.equalsIgnoreCase(membershipStore.getMembershipId())){
            changesText.setText("Activated");
        }else {
            if(!membershipStore.getActive().equalsIgnoreCase("1"))
                changesText.setText("Select to avail");
            else
                changesText.setText("Change membership");
        }

        // Both views share one listener class; 0 and 1 choose the action.
        backButton.setOnClickListener(new InstantResultClickListener(this,0));
        changesText.setOnClickListener(new InstantResultClickListener(this,1));
    }
}
