// Stand-in for a Firebase platform-info internal (not served here): only the members this app calls.
package extract;

/** Reads one library version from the app context; type picks which one. */
public class Extractor {
    public int type;
}
