/*
 * Describes the ActionBarContainer view, looked up by class name, reusing the frame layout
 * handling from FrameLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ActionBarContainerType extends FrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.ActionBarContainer");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
