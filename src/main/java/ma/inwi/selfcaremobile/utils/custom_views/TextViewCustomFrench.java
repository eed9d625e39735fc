/*
 * Text view that always uses the inwi_light font. Each of the three constructors calls init after
 * the superclass has applied the XML attributes, so this font overrides any font set in the
 * layout.
 */
package ma.inwi.selfcaremobile.utils.custom_views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import ma.inwi.selfcaremobile.R;

/**
 * TextView in the app's Latin font, whatever the language.
 */
public class TextViewCustomFrench extends AppCompatTextView {

    public TextViewCustomFrench(Context context) {
        super(context);
        init();
    }

    public TextViewCustomFrench(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextViewCustomFrench(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // In the layout editor preview the typeface is left as it is.
        if (!isInEditMode()) {
            setTypeface(ResourcesCompat.getFont(getContext(), R.font.inwi_light));
        }
    }
}
