// Stand-in for Google data transport internals (not served here): only the members this app calls.
package report;

public final class EventImpl extends Event {
}
