/*
 * Describes the nested PopupBackgroundView class, looked up by binary name, reusing the frame
 * layout handling from FrameLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class PopupBackgroundViewType extends FrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("android.widget.PopupWindow$PopupBackgroundView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
