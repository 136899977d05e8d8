// Stand-in for AndroidX collection (not served here): only the members this app calls.
package androidx.collection;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> {
}
