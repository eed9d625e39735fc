package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class NavigationMenuViewType extends com.smartlook.sdk.wireframe.s3_2 {

    public final KClass navigationMenuViewClass = ClassLookup.forName("com.google.android.material.internal.NavigationMenuView");

    @Override
    public final KClass g() {
        return navigationMenuViewClass;
    }
}
