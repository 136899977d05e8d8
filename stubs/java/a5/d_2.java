// Compile-only shape for a Material carousel keyline (not served here; identification uncertain):
// the app's copied code only holds it.
package a5;

public final class d_2 {
}
