// Stand-in for a role interface of the bundled calendar library (not served here): TaggedHolder implements it; no member is called through it.
package screen;

public interface DefaultsProvider {
}
