/*
 * Describes the DayPickerView view, looked up by class name, using the generic handling inherited
 * from BaseViewDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import base.BaseViewDescriptor;

import kotlin.reflect.KClass;

public final class DayPickerViewType extends BaseViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("android.widget.DayPickerView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
