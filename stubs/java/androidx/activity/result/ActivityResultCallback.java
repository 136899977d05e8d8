// Stand-in for AndroidX ActivityResultCallback (not served here): only the members this app calls.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
