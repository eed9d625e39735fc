/*
 * Binds a layout with two string variables: primaryText fills titleText, secondaryText fills
 * bodyText, and actionText gets a fixed key through TextBindings.setTextViewText. Each setter
 * stores its value and raises its own dirty bit. executeBindings then updates only the views whose
 * bit, or the full-rebind bit, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import bindingadapters.TextViewAdapter;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SliderItemBinding extends EsimEligibilityBottomSheetBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 come from these ids. Slots 0 to 3 are the tagged views whose tags are cleared
     * in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.backBtn, 4);
        sViewsWithIds.put(ViewIds.click_container, 5);
        sViewsWithIds.put(ViewIds.img_slide, 6);
        sViewsWithIds.put(ViewIds.frame_icon, 7);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    // runtime
    public long mDirtyFlags = -1;

    public SliderItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public SliderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, while secondaryText uses 0x1 and primaryText uses
                // 0x2.
                mDirtyFlags = 0x4L;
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
    public void setPrimaryText(String PrimaryText) {
        this.primaryText = PrimaryText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 5 is the same id that setVariable maps to this setter.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSecondaryText(String SecondaryText) {
        this.secondaryText = SecondaryText;
        synchronized(this) {
            // For example, setSecondaryText alone leaves mDirtyFlags at 0x1, so the next pass
            // updates only bodyText.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are taken, so a value set just before this pass is
        // the one shown.
        java.lang.String primaryText = this.primaryText;
        java.lang.String secondaryText = this.secondaryText;

        // 0x6 is non-zero on a new primaryText or a full rebind. 0x5 below is non-zero on a new
        // secondaryText or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewAdapter.setText(this.titleText, primaryText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewAdapter.setText(this.bodyText, secondaryText);
        }
        // The action text is fixed, so only the full rebind sets it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextBindings.setTextViewText(this.actionText, "app_esim_046");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 5 and 27 match the property ids the setters notify. A non-String value makes the
        // cast throw ClassCastException, and other ids return false.
        boolean variableSet = true;
        if (5 == variableId) {
            setPrimaryText((String) variable);
        }
        else if (27 == variableId) {
            setSecondaryText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
