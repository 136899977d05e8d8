// Compile-only shape for AndroidX TypefaceCompatBaseImpl.StyleExtractor (private, not served here).
package typeface;

public interface StyleReader {
    int getWeight(Object t);

    boolean isItalic(Object t);
}
