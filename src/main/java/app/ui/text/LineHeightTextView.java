/*
 * Sizes the line height of a text view from its own layout attributes or, failing that, from its
 * text appearance, and reapplies it when setTextAppearance is called later. The constructor wraps
 * the context in a Material theme overlay and acts only if the theme's
 * textAppearanceLineHeightEnabled resolves true, which is also the default.
 * getFirstDimensionPixelSize reads candidate attribute indices in order, follows theme attribute
 * references, and returns -1 when none yields a size.
 */
package app.ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.res.Styleables;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialAttributes;
import com.zalrevio.customer.R;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attrs) {
        // The overlay has to wrap the context before the super call, so the resolved attributes
        // below see the overlaid theme; textViewStyle is the default style attribute.
        super(MaterialThemeOverlay.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
        Context themedContext = getContext();
        if (MaterialAttributes.resolveBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
            Resources.Theme theme = themedContext.getTheme();
            TypedArray viewArray = theme.obtainStyledAttributes(attrs, Styleables.TEXT_VIEW, android.R.attr.textViewStyle, 0);
            // Tries index 1 and then index 2 of Styleables.TEXT_VIEW.
            int lineHeight = getFirstDimensionPixelSize(themedContext, viewArray, 1, 2);
            // Recycled at once; each TypedArray is returned to the pool before another is
            // obtained.
            viewArray.recycle();
            boolean useLineHeightAttr = lineHeight != -1;
            // Without a line height on the view itself, take the one of its text appearance.
            if (!useLineHeightAttr) {
                TypedArray appearanceRefArray = theme.obtainStyledAttributes(attrs, Styleables.TEXT_VIEW, android.R.attr.textViewStyle, 0);
                // Index 0 holds the text appearance reference, or -1 when none is set.
                int textAppearanceResId = appearanceRefArray.getResourceId(0, -1);
                appearanceRefArray.recycle();
                if (textAppearanceResId != -1) {
                    applyLineHeight(textAppearanceResId, theme);
                }
            }
        }
    }

    // Tries the given indices in order until one yields a non-negative pixel size; theme attribute references are resolved.
    public static int getFirstDimensionPixelSize(Context context, TypedArray typedArray, int... attributeId) {
        int pixelSize = -1;
        // Stops at the first non-negative size, so 0 counts as found; e.g. index 1 giving -1 and
        // index 2 giving 24 returns 24.
        for (int index = 0; index < attributeId.length && pixelSize < 0; index++) {
            int attributeIndex = attributeId[index];
            TypedValue typedValue = new TypedValue();
            // Type 2 is TypedValue.TYPE_ATTRIBUTE, a ?attr reference whose data is looked up in
            // the current theme.
            if (typedArray.getValue(attributeIndex, typedValue) && typedValue.type == 2) {
                TypedArray themeArray = context.getTheme().obtainStyledAttributes(new int[]{typedValue.data});
                pixelSize = themeArray.getDimensionPixelSize(0, -1);
                themeArray.recycle();
            } else {
                pixelSize = typedArray.getDimensionPixelSize(attributeIndex, -1);
            }
        }
        return pixelSize;
    }

    public final void applyLineHeight(int textAppearanceResId, Resources.Theme theme) {
        TypedArray appearanceArray = theme.obtainStyledAttributes(textAppearanceResId, Styleables.TEXT_APPEARANCE);
        int firstDimensionPixelSize = getFirstDimensionPixelSize(getContext(), appearanceArray, 1, 2);
        appearanceArray.recycle();
        // A negative size means nothing was found, and the line height is left unchanged.
        if (firstDimensionPixelSize >= 0) {
            setLineHeight(firstDimensionPixelSize);
        }
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        // Runs first, so the line height set afterwards replaces whatever the appearance applied;
        // the enable flag is read from the given context's theme.
        super.setTextAppearance(context, resId);
        if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
            applyLineHeight(resId, context.getTheme());
        }
    }
}
