/*
 * Describes the nested OverflowMenuButton class, looked up by binary name, reusing the image view
 * handling from AppCompatImageViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class OverflowMenuButtonType extends AppCompatImageViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.ActionMenuPresenter$OverflowMenuButton");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
