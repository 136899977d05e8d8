// Stand-in for AndroidX emoji2 MetadataList (not served here): compile-only shape.
package androidx.emoji2.text.flatbuffer;

public final class MetadataList {
    public int listLength() {
        // Always 0, unlike the library, which reads the stored list length.
        return 0;
    }
}
