/*
 * Describes the FragmentContainerView view, looked up by class name, reusing the frame layout
 * handling from FrameLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class FragmentContainerViewType extends FrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("androidx.fragment.app.FragmentContainerView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
