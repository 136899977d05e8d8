// Stand-in for AndroidX collection (not served here): only the members this app calls.
package androidx.collection;

import java.util.HashMap;

/** A plain hash map here. */
public class SimpleArrayMap<K, V> extends HashMap<K, V> {
}
