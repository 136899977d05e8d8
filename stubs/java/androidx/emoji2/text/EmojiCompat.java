// Stand-in for AndroidX EmojiCompat (not served here): only the members this app calls.
package androidx.emoji2.text;

public class EmojiCompat {
    public abstract static class InitCallback {
        public void onInitialized() {
        }

        public void onFailed(Throwable throwable) {
        }
    }
}
