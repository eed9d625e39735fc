/*
 * Binds a layout with a root ConstraintLayout, a RecyclerView, a loader, a scroll view holding a
 * content layout with title, subtitle and footer texts, and a nested binding object for another
 * part of the layout. The static inflate methods inflate the layout into an optional parent and
 * cast the result to this type, and the constructor stores each argument in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;

public abstract class OffresForfaisBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView rvForfaits;
    /**
     * Holds a HomeLayoutBindingBase rather than a view, so that part's views are reached through
     * that object's own fields.
     */
    public final HomeLayoutBindingBase emptyBinding;
    public final ProgressBar loader;
    public final ConstraintLayout contentLayout;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public OffresForfaisBinding(Object component, View root, int variableIndex, 
            ConstraintLayout rootLayout, RecyclerView listView, HomeLayoutBindingBase emptyBinding, 
            ProgressBar progressBar, ConstraintLayout contentLayout, NestedScrollView scrollView, 
            TextView titleText, TextView subtitleText, TextView footerText) {
        super(component, root, variableIndex);
        this.rootLayout = rootLayout;
        // The RecyclerView passed as listView is stored as rvForfaits, and the progressBar
        // argument below is stored as loader.
        this.rvForfaits = listView;
        this.emptyBinding = emptyBinding;
        this.loader = progressBar;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * Delegates with a null component, leaving parent and attachToParent unchanged.
     */
    public static OffresForfaisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    /**
     * parent and attachToParent reach the layout inflater as given; with attachToParent false, the
     * caller must add the returned root view itself. The cast throws ClassCastException if the
     * layout's binding is of another type.
     */
    public static OffresForfaisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (OffresForfaisBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.fragment_offres_forfais,
                parent,
                attachToParent,
                component
        );
    }
}
