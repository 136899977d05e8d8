// Stand-in for AndroidX MenuProvider (not served here): compile-only shape.
package androidx.core.view;

public interface MenuProvider {
}
