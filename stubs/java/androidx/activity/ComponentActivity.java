// Stand-in for AndroidX ComponentActivity (not served here): only the members this app calls.
package androidx.activity;

import android.app.Activity;

/** A plain framework Activity. */
public class ComponentActivity extends Activity {
}
