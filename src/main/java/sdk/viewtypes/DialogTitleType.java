/*
 * Describes the DialogTitle view, looked up by class name, reusing the text view handling from
 * AppCompatTextViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class DialogTitleType extends AppCompatTextViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.DialogTitle");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
