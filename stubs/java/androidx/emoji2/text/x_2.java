// Compile-only shape for AndroidX emoji2 MetadataRepo.Node (package-private, not served here).
package androidx.emoji2.text;

/**
 * Stores nothing: a, unlike the library Node's put, builds no trie.
 */
public final class x_2 {
    public x_2(int defaultChildrenSize) {
    }

    /** put */
    public void a(r_2 data, int start, int end) {
    }
}
