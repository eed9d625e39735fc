/*
 * Describes the DropDownListView view, looked up by class name; two menu drop-down list
 * descriptors extend this class.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class DropDownListViewType extends ListViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.DropDownListView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
