/*
 * Narrows FrameLayoutType to the platform ViewAnimator, converted from its class literal;
 * non-final, so subclasses may override it.
 */
package sdk.viewtypes;

import android.widget.ViewAnimator;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ViewAnimatorType extends FrameLayoutType {

    public final KClass viewAnimatorClass = Reflection.getOrCreateKotlinClass(ViewAnimator.class);

    @Override
    public KClass getViewClass() {
        return viewAnimatorClass;
    }
}
