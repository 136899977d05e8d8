// Stand-in for a Play services cloud messaging internal (not served here): only the members this app calls.
package messaging;

public final class MessengerState {
    /** Requests sent so far; the request ids are made from it. */
    public static int counter;

    private MessengerState() {
    }
}
