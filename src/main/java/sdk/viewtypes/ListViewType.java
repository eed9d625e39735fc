/*
 * Binds a base descriptor to the platform ListView, converted to a KClass from its class literal
 * rather than from a name.
 */
package sdk.viewtypes;

import base.BaseViewDescriptor;

import android.widget.ListView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ListViewType extends BaseViewDescriptor {

    public final KClass listViewClass = Reflection.getOrCreateKotlinClass(ListView.class);

    @Override
    public KClass getViewClass() {
        return listViewClass;
    }
}
