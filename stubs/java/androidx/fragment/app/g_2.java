// Compile-only shape for AndroidX DefaultSpecialEffectsController.SpecialEffectsInfo
// (package-private, not served here).
package androidx.fragment.app;

public abstract class g_2 {
    /** completeSpecialEffect */
    public abstract void b();
}
