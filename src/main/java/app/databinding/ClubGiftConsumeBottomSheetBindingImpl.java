/*
 * Binding implementation for a gift-consumption bottom sheet. Thirteen views are mapped by id into
 * slots 1 to 13 of a fourteen-slot array and passed in that order to
 * ClubGiftConsumeBottomSheetBinding. setGiftItem and invalidateAll both raise bit 1 and request a
 * rebind. executeBindings only clears the flags, so no view is written during a bind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.R;
import com.eltara.ma.app.data.models.renveLin.GiftItem;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

public class ClubGiftConsumeBottomSheetBindingImpl extends ClubGiftConsumeBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the casts in the private constructor; for example, R.id.chip
     * goes to slot 4 and arrives as the Chip argument.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appCompatButton, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.chip, 4);
        sViewsWithIds.put(R.id.frameLayout, 5);
        sViewsWithIds.put(R.id.frameLayout2, 6);
        sViewsWithIds.put(R.id.materialCardView, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.textView3, 9);
        sViewsWithIds.put(R.id.imageView2, 10);
        sViewsWithIds.put(R.id.imageView3, 11);
        sViewsWithIds.put(R.id.view, 12);
        sViewsWithIds.put(R.id.textView4, 13);
    }

    /**
     * -1 marks every bit pending until the first executeBindings; invalidateAll replaces it with 1
     * during construction.
     */
    private long mDirtyFlags = -1;

    public ClubGiftConsumeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 1 to 13 hold the mapped views, and the constructor does not read slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ClubGiftConsumeBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (Chip) bindings[4]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            , (MaterialCardView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (View) bindings[12]
            , (TextView) bindings[13]);
        // Stores this binding in the root view's tag, where DataBindingUtil.getBinding looks it
        // up.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns false for every id; the gift goes through setGiftItem instead.
        return false;
    }

    @Override
    public void setGiftItem(GiftItem giftItem) {
        synchronized (this) {
            // Sets the same bit as invalidateAll, so hasPendingBindings reports true until the
            // next executeBindings.
            mDirtyFlags |= 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
