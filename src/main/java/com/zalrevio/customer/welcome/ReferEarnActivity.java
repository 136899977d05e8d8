/*
 * Shows the stored referral code with a share action, or a login prompt when no usable code is
 * stored. Back uses listener code 0, and the share area uses code 1 in both states, so that
 * listener decides between sharing and logging in.
 */
package com.zalrevio.customer.welcome;

import app.ui.ReferEarnClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;

import app.state.AppStateHolder;

public class ReferEarnActivity extends AppCompatActivity {

    public ImageView shareImage, back;
    public TextView infoText,referActionText, referCodeText;
    public AppStateHolder pref;
    public LinearLayout referLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_earn);
        pref = new AppStateHolder(0, getApplicationContext());
        back = findViewById(R.id.back_bt);
        referLayout = findViewById(R.id.ref_lay);
        shareImage = findViewById(R.id.sh_imge);
        infoText = findViewById(R.id.txt);
        referActionText = findViewById(R.id.ref_txt);
        referCodeText = findViewById(R.id.refer_code);

        back.setOnClickListener(new ReferEarnClickListener(this,0));

        (findViewById(R.id.share_lay)).setOnClickListener(new ReferEarnClickListener(this,1));


        // A code counts as present only if it is longer than two characters after trimming. For
        // example, "AB" or "  X  " falls through to the login prompt.
        if (pref.getReferral().trim().length() > 2) {
            referCodeText.setText(pref.getReferral());
            infoText.setVisibility(View.VISIBLE);
            shareImage.setVisibility(View.VISIBLE);
            referLayout.setVisibility(View.VISIBLE);
            referActionText.setText("Share");
        } else {
            // The refer layout's visibility is not changed in this branch, so it keeps whatever
            // the layout file sets.
            referCodeText.setText("LOGIN HERE");
            shareImage.setVisibility(View.GONE);
            infoText.setText("Login to get Referral code");
            referActionText.setText("Login");
        }
    }

}
