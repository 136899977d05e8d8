// Stand-in for a Google Play services internal (account accessor, not served here): only the members this app calls.
package gms.connection;

public interface AccountAccessor {
}
