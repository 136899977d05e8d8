// Stand-in for a Google Play services internal (service request, not served here): only the members this app calls.
package gms.connection;

public final class DialogButtonHolder {
}
