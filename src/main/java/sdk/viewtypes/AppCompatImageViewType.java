/*
 * Describes the AppCompatImageView view, looked up by class name, reusing the handling inherited
 * from ButtonLikeDescriptor.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public class AppCompatImageViewType extends ButtonLikeDescriptor {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.AppCompatImageView");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
