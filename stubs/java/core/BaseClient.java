// Stand-in for a Play services client internal (not served here): only the members this app calls.
package core;

public abstract class BaseClient {
    protected BaseClient(int flags, Object options) {
    }
}
