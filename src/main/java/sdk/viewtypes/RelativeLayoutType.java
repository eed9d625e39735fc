package sdk.viewtypes;

import android.widget.RelativeLayout;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import views.ViewGroupTypeBase;

public class RelativeLayoutType extends ViewGroupTypeBase {
    /**
     * Class literal is used because RelativeLayout is part of the framework itself.
     */
    public final KClass relativeLayoutClass = Reflection.c(RelativeLayout.class);

    @Override
    public KClass getTargetClass() {
        return relativeLayoutClass;
    }
}
