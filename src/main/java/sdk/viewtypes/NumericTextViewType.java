/*
 * Describes the internal NumericTextView view, looked up by class name, reusing the text handling
 * from TextViewDescriptor directly.
 */
package sdk.viewtypes;

import com.smartlook.sdk.wireframe.TextViewDescriptor;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class NumericTextViewType extends TextViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("com.android.internal.widget.NumericTextView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
