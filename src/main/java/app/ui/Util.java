/*
 * Static helpers used across the UI code: integer-to-name lookups, conversion between Android view
 * visibility and 1-based state codes, trimmed text lengths, string joining, SharedPreferences
 * writes, null-only guards, and building the Bearer header that ApiRequest sends. The visibility
 * helpers share one numbering. applyVisibility turns a state into a view change, while
 * visibilityToState and getViewState read a view back into those states. The class has no fields,
 * so no method keeps state between calls.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.MenuProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.PrintStream;
import java.io.Serializable;
import java.util.HashMap;

import app.state.AppStateHolder;

public abstract class Util {

    /**
     * Codes are 1-based. Any other value, including 0, yields the four-letter string "null", not a
     * null reference, and the same holds for every name lookup that follows.
     */
    public static String priorityName(int value) {
        if (value == 1)
            return "LOW";
        if (value == 2)
            return "NORMAL";
        if (value == 3)
            return "HIGH";
        if (value == 4)
            return "IMMEDIATE";
        return "null";
    }

    public static String dataSourceName(int value) {
        if (value == 1)
            return "SOURCE";
        if (value == 2)
            return "TRANSFORMED";
        if (value == 3)
            return "NONE";
        return "null";
    }

    public static String runReasonName(int value) {
        if (value == 1)
            return "INITIALIZE";
        if (value == 2)
            return "SWITCH_TO_SOURCE_SERVICE";
        if (value == 3)
            return "DECODE_DATA";
        return "null";
    }

    public static String stageName(int value) {
        if (value == 1)
            return "INITIALIZE";
        if (value == 2)
            return "RESOURCE_CACHE";
        if (value == 3)
            return "DATA_CACHE";
        if (value == 4)
            return "SOURCE";
        if (value == 5)
            return "ENCODE";
        if (value == 6)
            return "FINISHED";
        return "null";
    }

    public static String barrierDirectionName(int value) {
        if (value == 1)
            return "UNKNOWN";
        if (value == 2)
            return "HORIZONTAL_DIMENSION";
        if (value == 3)
            return "VERTICAL_DIMENSION";
        if (value == 4)
            return "LEFT";
        if (value == 5)
            return "RIGHT";
        if (value == 6)
            return "TOP";
        if (value == 7)
            return "BOTTOM";
        if (value == 8)
            return "BASELINE";
        return "null";
    }

    public static String statusName(int value) {
        if (value == 1)
            return "IDLE";
        if (value == 2)
            return "QUEUING";
        if (value == 3)
            return "QUEUED";
        if (value == 4)
            return "RUNNING";
        return "null";
    }

    public static String changeTypeName(int value) {
        if (value == 1)
            return "NONE";
        if (value == 2)
            return "ADDING";
        if (value == 3)
            return "REMOVING";
        return "null";
    }

    public static String visibilityName(int value) {
        if (value == 1)
            return "REMOVED";
        if (value == 2)
            return "VISIBLE";
        if (value == 3)
            return "GONE";
        if (value == 4)
            return "INVISIBLE";
        return "null";
    }

    public static String resultName(int value) {
        if (value == 1)
            return "OK";
        if (value == 2)
            return "TRANSIENT_ERROR";
        if (value == 3)
            return "FATAL_ERROR";
        if (value == 4)
            return "INVALID_PAYLOAD";
        return "null";
    }

    // States are 1-based: 1 removes the view from its parent, 2..4 set VISIBLE, GONE, INVISIBLE.
    public static final void applyVisibility(int n, View v) {
        // A state of 0 raises NullPointerException through throw null. States above 4 or below 0
        // return without touching the view.
        if (n == 0) {
            throw null;
        }
        // Example: n = 3 gives index 2, which logs GONE and sets visibility 8 (View.GONE). Logging
        // happens only when FragmentManager verbose logging (level 2, Log.VERBOSE) is on.
        int index = n - 1;
        if (index != 0) {
            int tmp = 0;
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return;
                    } else {
                        if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                            Log.v("FragmentManager",
                                    concat(
                                            "SpecialEffectsController: Setting view ",
                                            v + " to INVISIBLE"));
                        }

                        tmp = 4;
                    }
                } else {
                    if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                        Log.v("FragmentManager",
                                concat(
                                        "SpecialEffectsController: Setting view ",
                                        v + " to GONE"));
                    }

                    tmp = 8;
                }
            } else {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager",
                            concat(
                                    "SpecialEffectsController: Setting view ",
                                    v + " to VISIBLE"));
                }

                tmp = 0;
            }

            v.setVisibility(tmp);
        } else {
            // State 1 detaches the view from its parent instead of hiding it; a view with no
            // parent is left as is.
            ViewGroup viewGroup = (ViewGroup) v.getParent();
            if (viewGroup != null) {
                if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
                    Log.v("FragmentManager",
                            concat3(
                                    "SpecialEffectsController: Removing view ",
                                    v + " from container ",
                                    viewGroup + ""));
                }

                viewGroup.removeView(v);
            }
        }
    }

    /**
     * Reverses applyVisibility's states 2 to 4: View.VISIBLE (0) gives 2, View.GONE (8) gives 3
     * and View.INVISIBLE (4) gives 4. Any other value throws IllegalArgumentException; for
     * example, 5 gives the message "Unknown visibility 5".
     */
    public static int visibilityToState(int n) {
        if (n != 0) {
            int tmp = 0;
            if (n != 4) {
                if (n != 8) {
                    throw new IllegalArgumentException(concatWithInt("Unknown visibility ", n));
                } else {
                    tmp = 3;
                }
            } else {
                tmp = 4;
            }

            int visibility = tmp;
            return visibility;
        } else {
            int ADDED = 2;
            return ADDED;
        }
    }

    /**
     * A view that is VISIBLE but fully transparent (alpha 0) reports state 4, the same as
     * INVISIBLE. Otherwise its visibility goes through visibilityToState.
     */
    public static int getViewState(View v) {
        if (v.getAlpha() == 0.0F && v.getVisibility() == 0) {
            return 4;
        }
        return visibilityToState(v.getVisibility());
    }

    /**
     * States 4 and 5 return true, states 1 to 3 return false, and any other value raises
     * NullPointerException.
     */
    public static boolean isTransitioning(int n) {
        if (n == 1)
            return false;
        if (n == 2)
            return false;
        if (n == 3)
            return false;
        if (n == 4)
            return true;
        if (n != 5)
            throw null;
        return true;
    }

    /**
     * Shifts states 1 to 5 down to 0 to 4 as a long, so 3 gives 2. Other values raise
     * NullPointerException.
     */
    public static long stateIndex(int n) {
        if (n == 1)
            return 0L;
        if (n == 2)
            return 1L;
        if (n == 3)
            return 2L;
        if (n == 4)
            return 3L;
        if (n != 5)
            throw null;
        return 4L;
    }

    /**
     * Length after trimming, so "  ab " counts as 2 and whitespace-only text as 0. The TextView
     * version below works the same way.
     */
    public static int getEditTextLength(EditText et) {
        return et.getText().toString().trim().length();
    }

    public static int getTextViewLength(TextView tv) {
        return tv.getText().toString().trim().length();
    }

    /** The copied menu code only checks that a menu host entry is a MenuProvider. */
    public static MenuProvider checkCast(Object obj) {
        // A null argument passes the cast and comes back as null. Any other object that is not a
        // MenuProvider throws ClassCastException.
        return (MenuProvider) obj;
    }

    /**
     * Inflates with rv's context, which need not belong to root; attachToRoot decides whether the
     * new view is added to root.
     */
    public static View inflateView(ViewGroup rv, int resource, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(rv.getContext()).inflate(resource, root, attachToRoot);
    }

    /**
     * Stores the built component in asr before calling asr.build(), so the returned descriptor is
     * built with that component already in place.
     */
    public static FieldDescriptor prepareAndGet(AtProtobuf tc, AppStateHolder asr) {
        asr.putComponent(tc.build());
        return asr.build();
    }

    public static String concatWithInt(String str, int n) {
        String str2 = new StringBuilder(str).append(n).toString();
        return str2;
    }

    public static String concat(String str, String str2) {
        String str3 = str + str2;
        return str3;
    }

    /**
     * Appends to the caller's builder and returns its whole contents, so the builder keeps both
     * strings afterward. appendBoth below behaves the same.
     */
    public static String appendAndBuild(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static String concat3(String str1, String str2, String str3) {
        StringBuilder sb = new StringBuilder(str1);
        sb.append(str2);
        sb.append(str3);
        String str4 = sb.toString();
        return str4;
    }

    public static String appendBoth(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        String str3 = sb.toString();
        return str3;
    }

    /**
     * Sets the text first and returns a new builder seeded with str2, so later appends to it do
     * not change tv.
     */
    public static StringBuilder setTextAndStartBuilder(TextView tv, String str, String str2) {
        tv.setText(str);
        StringBuilder sb2 = new StringBuilder(str2);
        return sb2;
    }

    public static void noOp() {
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background
     * without reporting failure.
     */
    public static void savePreference(SharedPreferences p, String key, String value) {
        SharedPreferences.Editor prefsEditor = p.edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException, as in the
     * View, Serializable and Object variants.
     */
    public static void requireNullParcelable(Parcelable p) {
        if (p != null)
            throwClassCast(p);
    }

    public static void requireNullView(View v) {
        if (v != null)
            throwClassCast(v);
    }

    public static void requireNullSerializable(Serializable s) {
        if (s != null)
            throwClassCast(s);
    }

    /**
     * Always throws, whatever obj is; the guards above and below rely on this to reject non-null
     * values.
     */
    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    public static void printConcat(String prefix, String payload, PrintStream out) {
        out.println(new StringBuilder(prefix).append(payload).toString());
    }

    /**
     * Appends the holder's bearer token to the caller's builder and stores the result under key.
     * For example, a builder holding "Bearer " and a token T put "Bearer T" under "Authorization".
     * The builder keeps the token afterward.
     */
    public static void putAuthHeader(AppStateHolder asr, StringBuilder sb, HashMap shr, String key) {
        sb.append(asr.getBearerToken());
        String bearer = sb.toString();
        shr.put(key, bearer);
    }

    public static void requireNull(Object obj) {
        if (obj != null)
            throwClassCast(obj);
    }

}
