/*
 * Describes the MaterialTextView view, looked up by class name, reusing the text view handling
 * from AppCompatTextViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class MaterialTextViewType extends AppCompatTextViewType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.textview.MaterialTextView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
