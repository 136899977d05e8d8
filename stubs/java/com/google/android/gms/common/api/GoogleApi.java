// Stand-in for Google Play services GoogleApi (not served here): only the members this app calls.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApi {
    public final Context context;
    public final Api api;
    public final Api.ApiOptions options;
    public final Settings settings;

    public GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.settings = settings;
    }

    public Context getApplicationContext() {
        return context;
    }

    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
