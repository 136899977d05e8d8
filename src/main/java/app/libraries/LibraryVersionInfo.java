/*
 * Builds a space-separated list of name/version tokens. The prefix is joined once, at
 * construction, from a fixed set. describe adds the current contents of the holder's set each time
 * it is called, so entries added later show up.
 */
package app.libraries;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionInfo {
    public final String prefix;
    public final TaggedHolder versions;

    public LibraryVersionInfo(Set library, TaggedHolder versions) {
        this.prefix = joinVersions(library);
        this.versions = versions;
    }

    public static String joinVersions(Set<LibraryVersion> library) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator it = library.iterator();
        while (it.hasNext()) {
            LibraryVersion libraryVersion = (LibraryVersion) it.next();
            // Each entry becomes name/version, with a single space between entries. For example,
            // {a 1.0, b 2} gives "a/1.0 b/2" in the set's iteration order, and an empty set gives
            // "".
            stringBuilder.append(libraryVersion.libraryName).append('/').append(libraryVersion.version);
            if (it.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    public final String describe() {
        Set snapshot = this.versions.snapshot();
        // With nothing in the holder's set, the prefix is returned with no trailing space.
        if (snapshot.isEmpty()) {
            return this.prefix;
        }
        return this.prefix + " " + joinVersions(snapshot);
    }
}
