// Compile-only shape for AndroidX CardView's package-private RoundRectDrawableWithShadow (not served
// here): only the statics the app's copied library code reads.
package shape;

public final class ShadowConstants {
    /** COS_45 */
    public static final double cornerFactor = Math.cos(Math.toRadians(45));
    public static int shadowMode;
}
