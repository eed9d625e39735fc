/*
 * Describes the ButtonBarLayout view, looked up by class name, reusing the linear layout handling
 * from LinearLayoutType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class ButtonBarLayoutType extends LinearLayoutType {

    public final KClass viewClass = ClassLookup.byName("androidx.appcompat.widget.ButtonBarLayout");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
