/*
 * Describes the internal DialogViewAnimator view, looked up by class name, reusing the handling
 * inherited from ViewAnimatorType.
 */
package sdk.viewtypes;

import util.ClassLookup;

import kotlin.reflect.KClass;

public final class DialogViewAnimatorType extends ViewAnimatorType {

    public final KClass viewClass = ClassLookup.byName("com.android.internal.widget.DialogViewAnimator");

    @Override
    public KClass getViewClass() {
        return this.viewClass;
    }

}
