// Stand-in for AndroidX FragmentActivity (not served here): only the members this app calls.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
}
