// Compile-only shape for AndroidX WindowInsetsCompat.BuilderImpl30 (private, not served here).
package insets;

public class InsetsBuilder30 {
}
