/*
 * Describes the AppCompatImageButton view, looked up by class name, reusing the image button
 * handling from ImageButtonDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class AppCompatImageButtonType extends ImageButtonDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatImageButton");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
