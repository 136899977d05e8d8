/*
 * Sends a click to one of seven behaviours picked by the action code, and target is cast to the
 * type that code expects. Codes 0 and 2 finish the coupon or referrals screen. Code 1 checks the
 * typed mobile number before asking the login screen to send an OTP. Code 4 empties the target's
 * EditText, code 5 hands the click to the target's u method, and any code without its own case
 * toggles password masking. If the code and the target type don't match, the cast throws
 * ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.datepicker.m_2;
import com.zalrevio.customer.welcome.CouponActivity;
import com.zalrevio.customer.welcome.NewLoginActivity;
import com.zalrevio.customer.welcome.NewReferralsActivity;
import r5.d_2;
import r5.k_2;
import r5.u_2;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its runtime type must fit the action: CouponActivity for 0, NewLoginActivity for 1,
     * NewReferralsActivity for 2, and the listed helper types for the other codes.
     */
    public final Object target;

    public MultiActionClickListener(int n, Object object) {
        this.action = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        int n = this.action;
        Object object = this.target;
        switch (n) {
            default: {
                // Toggles between hidden and visible password text, keeping the cursor position
                u_2 passwordToggle = (u_2)object;
                TextView textView = passwordToggle.f;
                // Nothing happens when the target has no text field.
                if (textView == null) return;
                int selectionEnd = textView.getSelectionEnd();
                TextView field = passwordToggle.f;
                PasswordTransformationMethod method = null;
                // When the field already masks, method stays null, and setting null shows plain
                // text; otherwise the shared masking instance is installed.
                if (!(field != null && field.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                    method = PasswordTransformationMethod.getInstance();
                }
                passwordToggle.f.setTransformationMethod(method);
                // getSelectionEnd returns -1 when there is no cursor, so only a real position is
                // restored.
                if (selectionEnd >= 0) {
                    passwordToggle.f.setSelection(selectionEnd);
                }
                passwordToggle.q();
                return;
            }
            case 5: {
                k_2 delegate = (k_2)object;
                delegate.u();
                return;
            }
            case 4: {
                d_2 clearTextDelegate = (d_2)object;
                EditText editText = clearTextDelegate.i;
                // A missing field returns early; a null Editable is only skipped, and q() still
                // runs afterwards.
                if (editText == null) return;
                Editable text = editText.getText();
                if (text != null) {
                    text.clear();
                }
                clearTextDelegate.q();
                return;
            }
            case 3: {
                m_2 picker = (m_2)object;
                picker.O();
                throw null;
            }
            case 2: {
                Activity activity = (NewReferralsActivity)object;
                activity.finish();
                return;
            }
            case 1: {
                NewLoginActivity newLoginActivity = (NewLoginActivity)object;
                String string2 = newLoginActivity.mobileNumber.getText().toString().trim();
                // Only the trimmed length is checked: "98765 43210" (11 characters) passes and
                // "123456789" is rejected.
                if (!string2.isEmpty() && string2.length() >= 10) {
                    newLoginActivity.sendLoginOtp(string2);
                } else {
                    Toast.makeText(newLoginActivity, "Please enter a valid 10-digit mobile number", 0).show();
                }
                return;
            }
            case 0: {
                Activity activity = (CouponActivity)object;
                activity.finish();
                return;
            }
        }
    }
}
