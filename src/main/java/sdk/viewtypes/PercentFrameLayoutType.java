/*
 * Describes the PercentFrameLayout view, looked up by class name, reusing the frame layout
 * handling from FrameLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class PercentFrameLayoutType extends FrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("androidx.percentlayout.widget.PercentFrameLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
