/*
 * Describes the swipe-refresh CircleImageView, looked up by class name, reusing the handling
 * inherited from ButtonLikeDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class CircleImageViewType extends ButtonLikeDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.swiperefreshlayout.widget.CircleImageView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
