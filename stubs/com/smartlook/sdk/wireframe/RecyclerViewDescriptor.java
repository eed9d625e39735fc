// Stand-in for Smartlook's RecyclerViewDescriptor (com.smartlook.sdk.wireframe), which no registry serves: the descriptor of RecyclerView, described from its children.
package com.smartlook.sdk.wireframe;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class RecyclerViewDescriptor extends ViewDescriptor {
    @Override
    public KClass getViewClass() {
        return Reflection.getOrCreateKotlinClass(RecyclerView.class);
    }

    @Override
    public ExtractionMode e(View view) {
        return ExtractionMode.TRAVERSE;
    }
}
