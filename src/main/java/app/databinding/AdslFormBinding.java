/*
 * Maps six views into the base binding and, on each full rebind, writes one hint and three texts
 * looked up by key through TextBindings. Dirty bit 0x1 is the only bit used, and only
 * invalidateAll sets it. executeBindings takes and clears it under the lock. setVariable and
 * onFieldChange return false, so after construction the views change only when invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

/**
 * Fills the cities form's hint and texts by key. There are no variables to observe.
 */
public class AdslFormBinding extends DropdownBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 5 is filled by id lookup. Slots 0 to 4 come from tagged views, which makes up the
        // six slots passed to mapBindings.
        viewIds.put(ViewIds.progress, 5);
    }

    /**
     * Starts with every bit set. The constructor's call to invalidateAll replaces this with 0x1
     * before any bind runs.
     */
    public long dirtyFlags = -1;

    public AdslFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                includes, viewIds));
    }

    public AdslFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialAutoCompleteTextView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[5]
                , (TextView) bindings[1]
        );
        // Only the five tag-mapped views have their tags cleared; progress came from the id table.
        this.cities.setTag(null);
        this.layout.setTag(null);
        this.titleView.setTag(null);
        this.hintView.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough because 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a request that arrives while views are being
        // written sets a fresh bit for the next pass, and is not wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // The cities takes a hint rather than text, so it is left empty until the user picks
            // a value.
            TextBindings.setEditTextHint(this.cities, "app_sub_adsl_006");
            TextBindings.setTextViewText(this.titleView, "app_sub_adsl_005");
            TextBindings.setTextViewText(this.hintView, "app_sub_adsl_013");
            TextBindings.setTextViewText(this.messageView, "app_sub_adsl_004");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every caller gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
