/*
 * Binds an eight-slot view tree to ProgressItemBinding fields without setting any text. Slots 1 to
 * 7 come from sViewsWithIds; only slot 0, the root RelativeLayout, is found by tag and kept here.
 * The constructor clears that tag, registers the binding on the root and calls invalidateAll,
 * whose rebind only resets dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class OpenSheetBinding extends ProgressItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.open_sheet, 1);
        sViewsWithIds.put(ViewIds.back_arrow, 2);
        sViewsWithIds.put(ViewIds.icon, 3);
        sViewsWithIds.put(ViewIds.title, 4);
        sViewsWithIds.put(ViewIds.description, 5);
        sViewsWithIds.put(ViewIds.next_btn, 6);
        sViewsWithIds.put(ViewIds.progress, 7);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public OpenSheetBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is one past slot 7, the highest mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a rebind just zeroes the flags; hasPendingBindings then returns
        // false until the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public OpenSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (TextView) bindings[6]
                , (View) bindings[1]
                , (ProgressBar) bindings[7]
                , (TextView) bindings[4]
        );
        // The only tag cleared here, since slots 1 to 7 were found by id rather than by tag.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags and requests the rebind that clears them again.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
