/*
 * Abstract holder of three views of a footer layout, exposed as public final fields and set once
 * by a subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FooterLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final View footerSeparator;

    @NonNull
    public final RelativeLayout llFooter;
    /**
     * The parameter order (footerLayout, llFooter, footerSeparator) differs from the field order
     * above; subclasses must follow the parameters.
     */
    public FooterLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout footerLayout, RelativeLayout llFooter, View footerSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerLayout = footerLayout;
        this.llFooter = llFooter;
        this.footerSeparator = footerSeparator;
    }
}
