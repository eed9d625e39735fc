/*
 * Holds typed references to a header, a fragment container and a RecyclerView, and inflates the
 * fragment_migration_steps layout into a binding of this type. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with no parent and no attachment. The one-argument form passes a
 * null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class MigrationStepsBinding extends ViewDataBinding {

  public final EltaRaHeader header;

  public final FragmentContainerView navHostMigration;

  public final RecyclerView recyclerView;

  public MigrationStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EltaRaHeader header, FragmentContainerView fragmentContainer, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.navHostMigration = fragmentContainer;
    this.recyclerView = recyclerView;
  }

  public static MigrationStepsBinding inflate(LayoutInflater inflater) {
    // the default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static MigrationStepsBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With a null parent, the root's XML layout parameters are dropped and the caller must attach
    // the returned root itself. The cast succeeds only when that layout yields a subclass of this
    // type.
    return (MigrationStepsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_migration_steps, null, false, bindingComponent);
  }
}
