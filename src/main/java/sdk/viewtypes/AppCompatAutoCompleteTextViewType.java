package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

/**
 * Left open for subclassing; getTargetClass is not final for that reason.
 */
public class AppCompatAutoCompleteTextViewType extends AutoCompleteTextViewType {
    public final KClass appCompatAutoCompleteTextViewClass = ClassLookup.forName("androidx.appcompat.widget.AppCompatAutoCompleteTextView");

    @Override
    public KClass getTargetClass() {
        return appCompatAutoCompleteTextViewClass;
    }
}
