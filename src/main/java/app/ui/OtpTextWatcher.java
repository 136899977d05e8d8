/*
 * Moves focus between six single-character OTP inputs on LoginActivity as the user types or
 * deletes. One watcher is made per input, with mode 0 to 4 for inputs one to five and any other
 * value for the sixth. After each edit it first asks the activity to refresh the verify button. It
 * then sends focus forward when the input holds exactly one character and back when it is empty.
 * Longer text leaves focus where it is.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zalrevio.customer.welcome.LoginActivity;

public final class OtpTextWatcher implements TextWatcher {
    /**
     * The watched input's position minus one; it picks which field is read and which neighbour
     * receives focus.
     */
    public final int mode;
    public final LoginActivity activity;

    public OtpTextWatcher(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable e) {
        View next;

        switch (mode) {
            case 0:
                activity.updateVerifyButton();
                // For example, typing a digit into the first input moves focus to the second.
                // Clearing it keeps focus on the first, since there is no earlier field.
                if (activity.otp1Input.getText().toString().length() == 1) {
                    next = activity.otp2Input;
                } else if (activity.otp1Input.getText().toString().length() == 0) {
                    next = activity.otp1Input;
                } else {
                    return;
                }
                next.requestFocus();
                return;
            case 1:
                activity.updateVerifyButton();
                if (activity.otp2Input.getText().toString().length() == 1) {
                    next = activity.otp3Input;
                } else if (activity.otp2Input.getText().toString().length() == 0) {
                    // Focus is cleared before moving back, so deleting the digit in input two
                    // places the cursor in input one.
                    activity.otp2Input.clearFocus();
                    next = activity.otp1Input;
                } else {
                    return;
                }
                next.requestFocus();
                return;
            case 2:
                activity.updateVerifyButton();
                if (activity.otp3Input.getText().toString().length() == 1) {
                    next = activity.otp4Input;
                } else if (activity.otp3Input.getText().toString().length() == 0) {
                    activity.otp3Input.clearFocus();
                    next = activity.otp2Input;
                } else {
                    return;
                }
                next.requestFocus();
                return;
            case 3:
                activity.updateVerifyButton();
                if (activity.otp4Input.getText().toString().length() == 1) {
                    next = activity.otp5Input;
                } else if (activity.otp4Input.getText().toString().length() == 0) {
                    activity.otp4Input.clearFocus();
                    next = activity.otp3Input;
                } else {
                    return;
                }
                next.requestFocus();
                return;
            case 4:
                activity.updateVerifyButton();
                if (activity.otp5Input.getText().toString().length() == 1) {
                    next = activity.otp6Input;
                } else if (activity.otp5Input.getText().toString().length() == 0) {
                    activity.otp5Input.clearFocus();
                    next = activity.otp4Input;
                } else {
                    return;

                }
                next.requestFocus();
                return;
            default:
                activity.updateVerifyButton();
                // The last input has no next field, so one character keeps focus on it, while
                // empty sends focus back to input five.
                if (activity.otp6Input.getText().toString().length() == 1) {
                    next = activity.otp6Input;
                } else if (activity.otp6Input.getText().toString().length() == 0) {
                    activity.otp6Input.clearFocus();
                    next = activity.otp5Input;
                } else {
                    return;
                }
                next.requestFocus();
                return;
        }
    }
}
