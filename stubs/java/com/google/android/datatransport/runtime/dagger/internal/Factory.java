// Stand-in for the datatransport runtime's Dagger Factory (not served here): only the members this app calls.
package com.google.android.datatransport.runtime.dagger.internal;

public interface Factory<T> {
    T get();
}
