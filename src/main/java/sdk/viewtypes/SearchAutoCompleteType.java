package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class SearchAutoCompleteType extends AppCompatAutoCompleteTextViewType {

    public final KClass searchAutoCompleteClass = ClassLookup.forName("androidx.appcompat.widget.SearchView$SearchAutoComplete");

    @Override
    public final KClass g() {
        return searchAutoCompleteClass;
    }
}
