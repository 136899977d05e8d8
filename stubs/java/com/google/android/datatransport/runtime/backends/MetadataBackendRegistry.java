// Stand-in for datatransport MetadataBackendRegistry (not served here): only the members this app calls.
package com.google.android.datatransport.runtime.backends;

import android.content.Context;

public final class MetadataBackendRegistry {
    public final Context context;
    public final CreationContextFactory creationContextFactory;

    public MetadataBackendRegistry(Context context, CreationContextFactory creationContextFactory) {
        this.context = context;
        this.creationContextFactory = creationContextFactory;
    }
}
