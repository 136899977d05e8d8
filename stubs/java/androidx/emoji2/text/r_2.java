// Compile-only shape for AndroidX emoji2 EmojiMetadata (not served here): its constructor takes the
// library's MetadataRepo, which the app's copied code replaces with its own merged class.
package androidx.emoji2.text;

public final class r_2 {
    /**
     * Both arguments are ignored, so b and c give 0, unlike EmojiMetadata, which reads its
     * metadata.
     */
    public r_2(Object metadataRepo, int index) {
    }

    /** getCodepointsLength */
    public int b() {
        return 0;
    }

    /** getId */
    public int c() {
        return 0;
    }
}
