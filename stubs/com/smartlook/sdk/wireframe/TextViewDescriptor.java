// Stand-in for Smartlook's TextViewDescriptor (com.smartlook.sdk.wireframe), which no registry serves: the descriptor of TextView.
package com.smartlook.sdk.wireframe;

import android.widget.TextView;

import com.smartlook.sdk.wireframe.descriptor.ViewDescriptor;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class TextViewDescriptor extends ViewDescriptor {
    @Override
    public KClass getViewClass() {
        return Reflection.getOrCreateKotlinClass(TextView.class);
    }
}
