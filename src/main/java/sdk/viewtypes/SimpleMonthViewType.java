/*
 * Describes the SimpleMonthView view, looked up by class name, extending the plain ViewDescriptor
 * rather than the shared BaseViewDescriptor used elsewhere.
 */
package sdk.viewtypes;

import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class SimpleMonthViewType extends ViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("android.widget.SimpleMonthView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
