/*
 * Holds three final view references for a header layout, its relative container and a plain view,
 * set once by the constructor; nothing else happens here.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBinding2 extends ViewDataBinding {

    public final ConstraintLayout headerLayout;

    public final RelativeLayout relativeLayout;

    public final View view1;

    public SimpleContainerBinding2(Object obj, View view, int i, ConstraintLayout headerLayout, RelativeLayout relativeLayout, View view1) {
        super(obj, view, i);
        this.headerLayout = headerLayout;
        this.relativeLayout = relativeLayout;
        this.view1 = view1;
    }
}
