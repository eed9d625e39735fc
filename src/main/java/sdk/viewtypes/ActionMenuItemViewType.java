/*
 * Describes the ActionMenuItemView view, looked up by class name, reusing the text view handling
 * from AppCompatTextViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ActionMenuItemViewType extends AppCompatTextViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.view.menu.ActionMenuItemView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
