/*
 * Describes the TextInputTimePickerView view, looked up by class name, reusing the relative layout
 * handling from RelativeLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class TextInputTimePickerViewType extends RelativeLayoutType {

    public final KClass viewClass = ClassLookup.byName("android.widget.TextInputTimePickerView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
