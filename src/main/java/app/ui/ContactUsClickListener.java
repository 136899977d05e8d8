/*
 * Handles the two buttons of the ContactUs screen. Action 0 checks the form and, once every field
 * passes, clears it and reports success; any other action closes the screen. Checking stops at the
 * first failing field with a short toast, in the order name, phone, email, subject, description.
 */
package app.ui;

import android.view.View;
import android.widget.Toast;

import com.zalrevio.customer.welcome.ContactUs;

public final class ContactUsClickListener implements View.OnClickListener {
    public final int action;
    public final ContactUs activity;

    public ContactUsClickListener(ContactUs contactUs, int n) {
        this.action = n;
        this.activity = contactUs;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        ContactUs contactUs = this.activity;
        switch (n) {
            default: {
                contactUs.finish();
                return;
            }
            case 0: 
        }
        // Lengths come from Util.getEditTextLength; the name needs at least 3 characters, so "Al"
        // is rejected.
        if (Util.getEditTextLength(contactUs.nameEdit) < 3) {
            Toast.makeText(contactUs.getApplicationContext(), "Enter Valid Name", 0).show();
            return;
        }
        // The phone must be exactly 10 characters long, so 9 or 11 both fail.
        if (Util.getEditTextLength(contactUs.phoneEdit) != 10) {
            Toast.makeText(contactUs.getApplicationContext(), "Enter 10 Digit Mobile Number", 0).show();
            return;
        }
        // Email is judged by length only, so "a@b" passes.
        if (Util.getEditTextLength(contactUs.emailEdit) < 3) {
            Toast.makeText(contactUs.getApplicationContext(), "Enter Valid Email", 0).show();
            return;
        }
        if (Util.getEditTextLength(contactUs.subjectEdit) < 1) {
            Toast.makeText(contactUs.getApplicationContext(), "Enter Subject", 0).show();
            return;
        }
        if (Util.getEditTextLength(contactUs.descriptionEdit) < 1) {
            Toast.makeText(contactUs.getApplicationContext(), "Enter Any Description", 0).show();
            return;
        }
        // Fields are cleared only after all five checks pass, so a rejected submit keeps what the
        // user typed.
        contactUs.nameEdit.setText("");
        contactUs.phoneEdit.setText("");
        contactUs.emailEdit.setText("");
        contactUs.subjectEdit.setText("");
        contactUs.descriptionEdit.setText("");
        Toast.makeText(contactUs.getApplicationContext(), "Sent Successfully!", 0).show();
    }
}
