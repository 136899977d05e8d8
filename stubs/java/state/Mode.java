// Stand-in for an unidentified library mode enum (not served here): TextCursor(6) starts from DEFAULT.
package state;

public enum Mode {
    DEFAULT
}
