/*
 * Holds direct references to sixteen views of one layout. Rather than passing views to a
 * superclass, it extends ViewDataBinding directly and keeps them in its own public final fields.
 * Each field is assigned once in the constructor from the slot the id table gave to that view's
 * id. There are no variables to bind, so the only mutable state is the dirty flag used by
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class BillsListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The key is a view id and the value is its slot in the bindings array. For example,
     * bills_list is slot 12 and is cast to RecyclerView for billsList, and check_box is slot 11
     * for checkBox.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.image_profile, 2);
        sViewsWithIds.put(R.id.badge_view, 3);
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.description_view, 5);
        sViewsWithIds.put(R.id.value_view, 6);
        sViewsWithIds.put(R.id.label_one, 7);
        sViewsWithIds.put(R.id.label_two, 8);
        sViewsWithIds.put(R.id.label_three, 9);
        sViewsWithIds.put(R.id.select_all_container, 10);
        sViewsWithIds.put(R.id.check_box, 11);
        sViewsWithIds.put(R.id.bills_list, 12);
        sViewsWithIds.put(R.id.empty_container, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.relative_container, 15);
        sViewsWithIds.put(R.id.divider, 16);
    }

    /**
     * These fields are final and filled only in the private constructor, so they point at the
     * views found when the binding was created.
     */
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageView imageProfile;
    public final android.widget.TextView badgeView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView descriptionView;
    public final android.widget.TextView valueView;
    public final android.widget.TextView labelOne;
    public final android.widget.TextView labelTwo;
    public final android.widget.TextView labelThree;
    public final android.widget.LinearLayout selectAllContainer;
    public final android.widget.CheckBox checkBox;
    public final androidx.recyclerview.widget.RecyclerView billsList;
    public final android.widget.LinearLayout emptyContainer;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RelativeLayout relativeContainer;
    public final android.view.View divider;

    /**
     * Starts at -1 so the binding counts as pending before anything has run.
     */
    private long mDirtyFlags = -1;

    public BillsListBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 17 slots: sixteen ids in slots 1 to 16, with slot 0 not used by the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private BillsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        this.backButton = (android.widget.ImageButton) bindings[1];
        this.imageProfile = (android.widget.ImageView) bindings[2];
        this.badgeView = (android.widget.TextView) bindings[3];
        this.titleView = (android.widget.TextView) bindings[4];
        this.descriptionView = (android.widget.TextView) bindings[5];
        this.valueView = (android.widget.TextView) bindings[6];
        this.labelOne = (android.widget.TextView) bindings[7];
        this.labelTwo = (android.widget.TextView) bindings[8];
        this.labelThree = (android.widget.TextView) bindings[9];
        this.selectAllContainer = (android.widget.LinearLayout) bindings[10];
        this.checkBox = (android.widget.CheckBox) bindings[11];
        this.billsList = (androidx.recyclerview.widget.RecyclerView) bindings[12];
        this.emptyContainer = (android.widget.LinearLayout) bindings[13];
        this.progressBar = (android.widget.ProgressBar) bindings[14];
        this.relativeContainer = (android.widget.RelativeLayout) bindings[15];
        // divider is typed as plain View, so any view type with that id fits the cast.
        this.divider = (android.view.View) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as hasPendingBindings and executeBindings.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view is written during binding.
            mDirtyFlags = 0;
        }
    }
}
