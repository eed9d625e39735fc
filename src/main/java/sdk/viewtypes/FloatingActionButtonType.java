package sdk.viewtypes;

import kotlin.reflect.KClass;

import lookup.ClassLookup;

public final class FloatingActionButtonType extends ImageButtonDescriptor {
    /**
     * Named by string so this descriptor builds without the Material library on the classpath.
     */
    public final KClass floatingActionButtonClass = ClassLookup.forName("com.google.android.material.floatingactionbutton.FloatingActionButton");

    @Override
    public final KClass getTargetClass() {
        return floatingActionButtonClass;
    }
}
