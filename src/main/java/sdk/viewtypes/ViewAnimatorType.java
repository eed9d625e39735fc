package sdk.viewtypes;

import android.widget.ViewAnimator;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ViewAnimatorType extends FrameLayoutType {

    public final KClass viewAnimatorClass = Reflection.c(ViewAnimator.class);

    @Override
    public KClass g() {
        return viewAnimatorClass;
    }
}
