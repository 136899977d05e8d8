// Stand-in for AndroidX collection (not served here): only the members this app calls.
package androidx.collection;

import java.util.HashSet;

/** A plain hash set here. */
public class ArraySet<E> extends HashSet<E> {
}
