/*
 * Reports SearchView's nested SearchAutoComplete class, named with the binary '$' separator, in
 * place of its superclass's class.
 */
package sdk.viewtypes;

import kotlin.reflect.KClass;

import util.ClassLookup;

public final class SearchAutoCompleteType extends AppCompatAutoCompleteTextViewType {

    public final KClass searchAutoCompleteClass = ClassLookup.byName("androidx.appcompat.widget.SearchView$SearchAutoComplete");

    @Override
    public final KClass getViewClass() {
        return searchAutoCompleteClass;
    }
}
