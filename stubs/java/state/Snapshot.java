// Stand-in for an unidentified library value (not served here): TextCursor.snapshot() pairs a position with a Mode.
package state;

public final class Snapshot {
    public final int position;
    public final Mode mode;

    public Snapshot(int position, Mode mode) {
        this.position = position;
        this.mode = mode;
    }
}
