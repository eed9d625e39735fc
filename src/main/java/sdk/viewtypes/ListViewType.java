package sdk.viewtypes;

import al.BaseViewDescriptor;

import android.widget.ListView;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ListViewType extends BaseViewDescriptor {

    public final KClass listViewClass = Reflection.c(ListView.class);

    @Override
    public KClass g() {
        return listViewClass;
    }
}
