package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

/**
 * Left open for subclassing; getViewClass is not final for that reason.
 */
public class AppCompatAutoCompleteTextViewType extends AutoCompleteTextViewType {
    public final KClass appCompatAutoCompleteTextViewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatAutoCompleteTextView");

    @Override
    public KClass getViewClass() {
        return appCompatAutoCompleteTextViewClass;
    }
}
