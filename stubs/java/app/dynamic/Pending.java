// Stand-in for a Google Play services internal (deferred lifecycle task, not served here): only the members this app calls.
package app.dynamic;

public interface Pending {
    void run();
}
