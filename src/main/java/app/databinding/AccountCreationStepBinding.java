/*
 * Binds a screen laid out on a ConstraintLayout with progress bars, text views, guidelines and an
 * image container. The only content it sets is one text key on footerText. The constructor fills a
 * 12-slot array with mapBindings, passes the views to the parent class, clears their lookup tags
 * and calls invalidateAll, so the first executeBindings pass applies the key. mDirtyFlags is the
 * only mutable state. It is read and written under this object's lock. No variables or observable
 * fields are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class AccountCreationStepBinding extends LoadingOverlayBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots 2 to 11 of the bindings array. Slots 0 and 1 are absent because
        // mapBindings finds the root and the tagged view by their layout tags instead of by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.progress_bar, 2);
        viewsWithIds.put(ViewIds.step_number_textView, 3);
        viewsWithIds.put(ViewIds.account_creation_txt, 4);
        viewsWithIds.put(ViewIds.my_line_textView, 5);
        viewsWithIds.put(ViewIds.image_container, 6);
        viewsWithIds.put(ViewIds.decription_txt, 7);
        viewsWithIds.put(ViewIds.next_Btn, 8);
        viewsWithIds.put(ViewIds.guideline_top, 9);
        viewsWithIds.put(ViewIds.bottom_guideLine, 10);
        viewsWithIds.put(ViewIds.progress, 11);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces it with 0x1,
     * the only bit executeBindings tests.
     */
    public long mDirtyFlags = -1L;

    public AccountCreationStepBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0, one tagged view at 1 and ten id-mapped views at 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    public AccountCreationStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find these views, so the lookup tags do not stay on
        // the inflated views.
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the bits under the lock means an invalidateAll that arrives
            // during this pass sets the bit again and is not lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.footerText, "app_w_0432");
        }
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
