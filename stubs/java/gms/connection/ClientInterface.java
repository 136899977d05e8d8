// Stand-in for a Google Play services internal (client marker, not served here): only the members this app calls.
package gms.connection;

public interface ClientInterface {
}
