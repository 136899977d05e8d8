// Stand-in for AndroidX AppCompatActivity (not served here): only the members this app calls.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/** Needs no AppCompat theme: the app uses only framework Activity members. */
public class AppCompatActivity extends FragmentActivity {
}
