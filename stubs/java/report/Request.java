// Stand-in for Google data transport internals (not served here): only the members this app calls.
package report;

/** A model of the log upload, kept under the name the decompiled code uses. */
public abstract class Request {
}
