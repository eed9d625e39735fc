package sdk.viewtypes;

import kotlin.reflect.KClass;

import tk.ClassLookup;

public final class SnackbarContentLayoutType extends LinearLayoutType {

    public final KClass snackbarContentLayoutClass = ClassLookup.forName("com.google.android.material.snackbar.SnackbarContentLayout");

    @Override
    public final KClass g() {
        return snackbarContentLayoutClass;
    }
}
