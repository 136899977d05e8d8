// Stand-in for Google data transport internals (not served here): only the members this app calls.
package report;

public final class Message2Impl extends Message2 {
}
