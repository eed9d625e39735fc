/*
 * Binds a layout that holds a RecyclerView and a ProgressBar. The static inflate methods build the
 * layout detached through ViewDataBinding.inflateInternal, and the constructor keeps both views in
 * final fields. Filling the list and toggling the progress bar are left to the code holding the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;

public abstract class RenveLinFaqFragmentBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public final ProgressBar progress;

    public RenveLinFaqFragmentBinding(Object root, View rootView, int intValue, RecyclerView recyclerView, ProgressBar progressBar) {
        super(root, rootView, intValue);
        this.recyclerView = recyclerView;
        this.progress = progressBar;
    }

    public static RenveLinFaqFragmentBinding inflate(LayoutInflater inflater) {
        // The default component returned here is discarded, and the overload receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static RenveLinFaqFragmentBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToParent false returns a root with no parent and no container
        // layout params, so the caller must attach it.
        return (RenveLinFaqFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_club_inwi_faq, null, false, component);
    }
}
