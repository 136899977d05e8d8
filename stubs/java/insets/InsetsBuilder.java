// Compile-only shape for AndroidX WindowInsetsCompat.BuilderImpl20 (private, not served here).
package insets;

public class InsetsBuilder {
}
