/*
 * Describes the AppCompatCheckedTextView view, looked up by class name, reusing the checked text
 * handling from CheckedTextViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class AppCompatCheckedTextViewType extends CheckedTextViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatCheckedTextView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
