/*
 * Bundles what a client connection is built with: an account, a read-only scope set, an options
 * map, the calling package and class, and sign-in options. Null scopes, options and sign-in
 * options become an empty set, an empty map and EmptyOptions.instance, so readers need no null
 * checks. allowedScopes starts as a copy of the scopes and is exposed read-only.
 */
package gms.connection;

import android.accounts.Account;

import androidx.collection.ArrayMap;
import app.auth.signin.EmptyOptions;
import app.ui.Util;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Set allowedScopes;
    public final Account account;
    public final Set scopes;
    public final Map optionsMap;
    public final String callingPackage;
    public final String callingClass;
    public final EmptyOptions signInOptions;
    /**
     * The only mutable field, left null by the constructor.
     */
    public Integer pendingId;

    public ClientSettings(Account account, Set scopes, ArrayMap options, String callingPackage, String callingClass, EmptyOptions signInOptions) {
        Map map;
        this.account = account;
        if(scopes == null) {
            scopes = Collections.emptySet();
        }
        else {
            scopes = Collections.unmodifiableSet(scopes);
        }

        this.scopes = scopes;
        if(options != null) {
            map = options;
        }
        else {
            map = Collections.emptyMap();
        }

        this.optionsMap = map;
        this.callingPackage = callingPackage;
        this.callingClass = callingClass;
        if(signInOptions == null) {
            signInOptions = EmptyOptions.instance;
        }

        this.signInOptions = signInOptions;
        HashSet allScopes = new HashSet(this.scopes);
        Iterator iterator = map.values().iterator();
        while(iterator.hasNext()) {
            Object value = iterator.next();
            Util.requireNull(value);
            throw null;
        }

        this.allowedScopes = Collections.unmodifiableSet(allScopes);
    }
}
