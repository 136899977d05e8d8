// Stand-in for datatransport CreationContextFactory (not served here): only the members this app calls.
package com.google.android.datatransport.runtime.backends;

public final class CreationContextFactory {
}
