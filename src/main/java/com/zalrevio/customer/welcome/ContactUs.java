/*
 * Contact form screen: binds the name, phone, subject, email and description fields, hides the
 * progress view and hands submit and back taps to ContactUsClickListener with modes 0 and 1. The
 * fields and layouts are public so that the listener, which is given this activity, can reach the
 * entered text and the progress view.
 */
package com.zalrevio.customer.welcome;

import app.ui.ContactUsClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrevio.customer.R;

import androidx.appcompat.app.AppCompatActivity;

public class ContactUs extends AppCompatActivity {

    public EditText nameEdit, phoneEdit, subjectEdit, emailEdit, descriptionEdit;
    public LinearLayout submitButton, progressLayout;
    public ImageView backButton;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_contact_us);

        submitButton = (LinearLayout) findViewById(R.id.submit);

        nameEdit = (EditText) findViewById(R.id.name_edit);
        backButton = (ImageView) findViewById(R.id.back_bt);

        progressLayout = (LinearLayout) findViewById(R.id.progress_layout);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.info_layout);
        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.button_lay);
        LinearLayout cardLayout = (LinearLayout) findViewById(R.id.card_lay);

        phoneEdit = (EditText) findViewById(R.id.phone_edit);
        subjectEdit = (EditText) findViewById(R.id.subject);
        emailEdit = (EditText) findViewById(R.id.email_edit);
        descriptionEdit = (EditText) findViewById(R.id.description);

        // Progress starts hidden; nothing in this class shows it again.
        progressLayout.setVisibility(View.GONE);

        // Both listeners get this activity, so submitting works from the public fields rather than
        // from values passed in.
        submitButton.setOnClickListener(new ContactUsClickListener(this, 0));
        backButton.setOnClickListener(new ContactUsClickListener(this, 1));
    }
}
