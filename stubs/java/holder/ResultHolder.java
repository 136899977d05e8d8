// Stand-in for a Google Play services internal (client listener holder, not served here): only the members this app calls.
package holder;

public final class ResultHolder {
    public final Object listener;

    public ResultHolder(Object listener) {
        this.listener = listener;
    }
}
