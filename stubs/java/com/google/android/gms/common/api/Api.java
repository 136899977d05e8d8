// Stand-in for Google Play services Api (not served here): only the members this app calls.
package com.google.android.gms.common.api;

public final class Api {
    public final String name;
    public final AbstractClientBuilder clientBuilder;
    public final ClientKey clientKey;

    public Api(String name, AbstractClientBuilder clientBuilder, ClientKey clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    public String getName() {
        return name;
    }

    public interface ApiOptions {
        interface Optional extends ApiOptions {
        }
    }

    public interface AnyClient {
    }

    public interface Client extends AnyClient {
        boolean requiresGooglePlayServices();

        int getMinApkVersion();
    }

    /**
     * Empty here, while Play services' builder declares buildClient; this stub never makes a
     * client.
     */
    public abstract static class AbstractClientBuilder {
    }

    public static final class ClientKey {
    }
}
