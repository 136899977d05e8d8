/*
 * Displays a pushed notification's image full-screen, even over the lock screen, and closes itself
 * when the user leaves it. Glide fetches the image from a fixed server path plus the image_url
 * extra and shows a placeholder until it loads.
 */
package com.zalrevio.customer.fcm;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;
import app.click.ClickDispatcher;

public class NotificationActivity extends AppCompatActivity {
    public CardView closeCard;
    public ImageView notificationImage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        closeCard=findViewById(R.id.close_card);
        notificationImage=findViewById(R.id.image_view);
        Glide.with(getApplicationContext())
                .load("https://market.example/ggb-api/public/notification/"+getIntent().getStringExtra("image_url"))
                .placeholder(R.drawable.all_icon)
                 .centerCrop()
                .into(notificationImage);
        // These flags let the window appear over the keyguard, wake the screen and keep it on
        // while the screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        closeCard.setOnClickListener(new ClickDispatcher(3,this));

    }

    @Override
    public void onUserLeaveHint(){
        super.onUserLeaveHint();
        // Finishing on a home press or other user-initiated leave keeps this screen from lingering
        // in the back stack.
        finish();
    }
}
