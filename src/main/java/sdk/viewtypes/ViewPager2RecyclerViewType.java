/*
 * Describes the nested RecyclerViewImpl class inside ViewPager2, looked up by binary name, reusing
 * the list handling from RecyclerViewDescriptor.
 */
package sdk.viewtypes;

import com.smartlook.sdk.wireframe.RecyclerViewDescriptor;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ViewPager2RecyclerViewType extends RecyclerViewDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.viewpager2.widget.ViewPager2$RecyclerViewImpl");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
