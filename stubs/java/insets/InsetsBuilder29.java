// Compile-only shape for AndroidX WindowInsetsCompat.BuilderImpl29 (private, not served here).
package insets;

public class InsetsBuilder29 {
}
