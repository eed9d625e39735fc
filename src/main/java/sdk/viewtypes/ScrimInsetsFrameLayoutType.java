/*
 * Describes the ScrimInsetsFrameLayout view, looked up by class name, on top of FrameLayoutType;
 * NavigationViewType extends it.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class ScrimInsetsFrameLayoutType extends FrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("com.google.android.material.internal.ScrimInsetsFrameLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
