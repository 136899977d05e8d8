// Stand-in for AndroidX FragmentManager (not served here): only the members this app calls. The app
// uses framework fragments, so logging is never enabled here.
package androidx.fragment.app;

public abstract class FragmentManager {
    public static boolean isLoggingEnabled(int level) {
        return false;
    }
}
