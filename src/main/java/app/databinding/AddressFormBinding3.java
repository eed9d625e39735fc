/*
 * Binds a fixed layout with no variables: a button and four text views get their text from string
 * keys handed to TextBindings. The constructor maps the view tree into a 19-slot array, passes
 * most views to the superclass, clears the layout tags and schedules a first bind. One dirty bit,
 * guarded by synchronized(this), ties invalidateAll, hasPendingBindings and executeBindings
 * together: setting it requests a rebind, and executeBindings consumes it and applies all five
 * texts at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class AddressFormBinding3 extends DeliveryFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 18 come from this id map, while slots 0 to 5 hold the root and the views found
     * through their layout tags; a new entry needs a slot below the count passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.header, 6);
        sViewsWithIds.put(ViewIds.domicile, 7);
        sViewsWithIds.put(ViewIds.header1, 8);
        sViewsWithIds.put(ViewIds.check_box_one, 9);
        sViewsWithIds.put(ViewIds.divider, 10);
        sViewsWithIds.put(ViewIds.city, 11);
        sViewsWithIds.put(ViewIds.footer, 12);
        sViewsWithIds.put(ViewIds.adress, 13);
        sViewsWithIds.put(ViewIds.edit, 14);
        sViewsWithIds.put(ViewIds.paragence, 15);
        sViewsWithIds.put(ViewIds.header2, 16);
        sViewsWithIds.put(ViewIds.check_box_tow, 17);
        sViewsWithIds.put(ViewIds.progress, 18);
    }
    public final TextView mTitleText;
    public final TextView mSubtitleText;
    /**
     * The -1 start value is overwritten when the constructor ends with invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public AddressFormBinding3(DataBindingComponent bindingComponent, View root) {
        // 19 is one more than the highest slot in use, 18 for progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 and 2 stay out of the superclass call and are kept in mTitleText and mSubtitleText;
     * each other slot is cast to the type the superclass expects, so a view of another type fails
     * here with ClassCastException.
     */
    public AddressFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[13]
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.CheckBox) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.ProgressBar) bindings[18]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                );
        this.confirmButton.setTag(null);
        // constraintLayout1 is slot 0, the root passed to the superclass. Its tag is cleared like
        // those of the tagged views.
        this.constraintLayout1.setTag(null);
        this.mTitleText = (android.widget.TextView) bindings[1];
        this.mTitleText.setTag(null);
        this.mSubtitleText = (android.widget.TextView) bindings[2];
        this.mSubtitleText.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidateAll that arrives while texts
            // are applied sets the bit again and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.eltara.ma.app.common.design.TextBindings.setMaterialButtonText(this.confirmButton, "app_sub_183");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.mTitleText, "app_sub_185");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.mSubtitleText, "app_sub_186");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView3, "app_sub_188");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView4, "app_sub_189");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
