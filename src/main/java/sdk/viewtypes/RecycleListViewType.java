/*
 * Describes the nested RecycleListView class, looked up by binary name, reusing the list handling
 * from ListViewType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class RecycleListViewType extends ListViewType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.app.AlertController$RecycleListView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
