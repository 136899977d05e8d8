// Compile-only shape for AndroidX TextDirectionHeuristicsCompat.TextDirectionAlgorithm (private, not
// served here).
package text;

public interface DirectionResolver {
    /** checkRtl(text, 0, count) */
    int detectDirection(CharSequence text, int count);
}
