/*
 * Binds a confirmation layout that has no variables. The constructor hands thirteen slots to the
 * parent's view fields, keeps slot 0 as rootLayout and slot 2 as hintText, and clears the tags on
 * the two bound text views. invalidateAll sets bit 0x1. executeBindings takes and clears
 * mDirtyFlags under the lock and writes two fixed text keys only when that bit was present.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.TextBindings;

public class GiftConfirmBinding extends ListHeaderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 through 12 are found by id. Slots 1 and 2 are the text views carrying bound
        // keys, and slot 0 is the root.
        sViewsWithIds.put(R.id.back_arrow, 3);
        sViewsWithIds.put(R.id.delete_image, 4);
        sViewsWithIds.put(R.id.description_text, 5);
        sViewsWithIds.put(R.id.cadeaux_list, 6);
        sViewsWithIds.put(R.id.total_container, 7);
        sViewsWithIds.put(R.id.total_txtv, 8);
        sViewsWithIds.put(R.id.startView, 9);
        sViewsWithIds.put(R.id.endView, 10);
        sViewsWithIds.put(R.id.appel_text, 11);
        sViewsWithIds.put(R.id.confirm_button, 12);
    }
    /**
     * Starts at -1, so hasPendingBindings is true until the first pass, even before the
     * constructor's invalidateAll sets the value to 0x1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView hintText;


    public GiftConfirmBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 13 covers slot indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public GiftConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.firstText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // hintText is declared in this class rather than the parent. Its tag is cleared like
        // firstText's so the marker mapBindings relied on does not stay on the view.
        this.hintText = (android.widget.TextView) bindings[2];
        this.hintText.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this binding holds no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock keeps a concurrent invalidateAll from being lost, because its
        // bit stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 comes only from invalidateAll, so the two keys are written on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.firstText, "app_id_381");
            TextBindings.setTextViewText(this.hintText, "app_w_0398");
        }
    }
}
