/*
 * Stores the views of a host layout: a toolbar RelativeLayout, a separator view and a
 * FragmentContainerView inside a root ConstraintLayout. There is no inflate method and no
 * variable, and nothing here adds fragments to fragmentContainer.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
  public final FragmentContainerView fragmentContainer;
  
  public final View separatorView;
  
  public final RelativeLayout toolbarLayout;
  
  public final ConstraintLayout rootLayout;
  
  public FragmentHostBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout, RelativeLayout paramRelativeLayout, View paramView1, FragmentContainerView paramFragmentContainerView) {
    // paramView is the root handed to ViewDataBinding, while paramView1 is kept as separatorView.
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramConstraintLayout;
    this.toolbarLayout = paramRelativeLayout;
    this.separatorView = paramView1;
    this.fragmentContainer = paramFragmentContainerView;
  }
}
