// Compile-only shape for AndroidX EmojiTextViewHelper's internal helper (not served here).
package textview;

import android.widget.TextView;

public final class TextViewHelper {
    public TextViewHelper(TextView textView) {
    }
}
