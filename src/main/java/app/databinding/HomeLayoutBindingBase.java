/*
 * Abstract holder that exposes ten views of a layout containing a RecyclerView as public final
 * fields. Each field is assigned exactly once, when a subclass calls the constructor, and is never
 * reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeLayoutBindingBase extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout CstLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final LinearLayout footner;

    @NonNull
    public final ImageView ivclubWIcon;

    @NonNull
    public final ConstraintLayout listStateLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView noResult;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final View separator2;

    @NonNull
    public final TextView tvFooner;
    /**
     * Views arrive in parameter order, starting with tvFooner, and this does not follow the field
     * declaration order. A subclass must match this order exactly. Several parameters share the
     * ConstraintLayout or TextView type, so a mix-up would compile without error and bind the
     * wrong view.
     */
    public HomeLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFooner, ConstraintLayout CstLayout, ConstraintLayout listStateLayout,
      LinearLayout footner, ImageView ivclubWIcon, ConstraintLayout emptyLayout,
      RecyclerView rvList, ConstraintLayout contentLayout, TextView noResult,
      View separator2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFooner = tvFooner;
        this.CstLayout = CstLayout;
        this.listStateLayout = listStateLayout;
        this.footner = footner;
        this.ivclubWIcon = ivclubWIcon;
        this.emptyLayout = emptyLayout;
        this.rvList = rvList;
        this.contentLayout = contentLayout;
        this.noResult = noResult;
        this.separator2 = separator2;
    }
}
