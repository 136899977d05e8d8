/*
 * Reacts to bottom-sheet state changes, and the action code picks what happens. Actions 0 and 1
 * both log the name of the new state for the hidden, settling and dragging states and ignore all
 * others. Any other action treats target as a BottomSheetDialog and cancels it as soon as the
 * sheet becomes hidden. Slide offsets are ignored.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final int action;
    /**
     * Read only in the default branch, as a BottomSheetDialog; actions 0 and 1 never touch it.
     */
    public final Object target;

    public BottomSheetCallback(int n, Object object) {
        this.action = n;
        this.target = object;
    }

    @Override
    public final void onSlide(View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View view, int n) {
        int n2 = this.action;
        Object object = this.target;
        String state;
        switch (n2) {
            default: {
                // State 5 is BottomSheetBehavior's hidden state; only that state cancels the
                // dialog, so dragging or settling leaves it open.
                switch (n) {
                    default: {
                        return;
                    }
                    case 5: 
                }
                ((BottomSheetDialog)object).cancel();
                return;
            }
            case 1: {
                switch (n) {
                    default: {
                        return;
                    }
                    case 5: {
                        state = "STATE_HIDDEN";
                        break;
                    }
                    case 2: {
                        state = "STATE_SETTLING";
                        break;
                    }
                    case 1: {
                        state = "STATE_DRAGGING";
                    }
                }
                // state is set on every path that reaches this line, because any unlisted state
                // already returned.
                Log.e("Bottom Sheet Behaviour", state);
                return;
            }
            // Case 0 falls out of the switch into the same logging as case 1.
            case 0: 
        }
        switch (n) {
            default: {
                return;
            }
            case 5: {
                state = "STATE_HIDDEN";
                break;
            }
            case 2: {
                state = "STATE_SETTLING";
                break;
            }
            case 1: {
                state = "STATE_DRAGGING";
            }
        }
        Log.e("Bottom Sheet Behaviour", state);
    }
}
