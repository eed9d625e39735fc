/*
 * Describes the nested PopupDecorView class, looked up by binary name, reusing the frame layout
 * handling from FrameLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class PopupDecorViewType extends FrameLayoutType {

    public final KClass viewClass = ClassLookup.byName("android.widget.PopupWindow$PopupDecorView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
