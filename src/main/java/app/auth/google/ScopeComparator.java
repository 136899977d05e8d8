/*
 * Orders Google API scopes by the natural string order of their scope URIs, so "email" sorts
 * before "profile"; one shared stateless instance serves every caller.
 */
package app.auth.google;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator<Scope> {
	public static final ScopeComparator instance = new ScopeComparator();

	@Override
	public int compare(Scope scope, Scope t1) {
		// reading CREATOR makes sure GoogleSignInAccount is initialized
		Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
		return scope.getScopeUri().compareTo(t1.getScopeUri());
	}
}
