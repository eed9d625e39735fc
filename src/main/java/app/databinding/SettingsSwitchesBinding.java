/*
 * Binds three fixed label texts onto a layout with three SwitchCompat rows, separators and a back
 * ImageButton. The constructor maps sixteen view slots onto the superclass, keeps the root
 * ConstraintLayout, and clears the binding tags on the tagged views. invalidateAll sets bit 0x1 of
 * dirtyFlags under the instance lock and requests a rebind. executeBindings copies and zeroes the
 * flags under that lock and, if the bit was set, writes a key string to each label through
 * TextBindings.setTextViewText. The switches and containers are only handed to the superclass;
 * nothing here sets their state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SettingsSwitchesBinding extends SwitchSettingsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slots 0 to 3 lack id entries. They are the root and the three text views found by
        // binding tags, hence the four setTag(null) calls below. The highest slot is 15, so the
        // array size is 16.
        sparseViewIds.put(ViewIds.click_container, 4);
        sparseViewIds.put(ViewIds.img_slide, 5);
        sparseViewIds.put(ViewIds.back_arrow, 6);
        sparseViewIds.put(ViewIds.cl_1, 7);
        sparseViewIds.put(ViewIds.switch1, 8);
        sparseViewIds.put(ViewIds.view1, 9);
        sparseViewIds.put(ViewIds.cl_2, 10);
        sparseViewIds.put(ViewIds.txt2, 11);
        sparseViewIds.put(ViewIds.switch2, 12);
        sparseViewIds.put(ViewIds.view2, 13);
        sparseViewIds.put(ViewIds.cl_3, 14);
        sparseViewIds.put(ViewIds.switch3, 15);
    }

    public SettingsSwitchesBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sparseViewIds));
    }

    public SettingsSwitchesBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[5]
                , (androidx.appcompat.widget.SwitchCompat) bindings[8]
                , (androidx.appcompat.widget.SwitchCompat) bindings[12]
                , (androidx.appcompat.widget.SwitchCompat) bindings[15]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[13]
        );


        this.firstLabel.setTag(null);
        // rootLayout is final and declared in this class, so it must be assigned here from slot 0
        // before its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Field initializers have already run, so dirtyFlags is -1 here. invalidateAll narrows it
        // to 0x1 and schedules the first pass, which writes the labels.
        invalidateAll();
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    /**
     * Internal implementation
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside one lock means an invalidateAll racing with this pass
            // either has its bit consumed here or keeps it for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All three labels share bit 0x1, so a pass rewrites all of them or none.
            TextBindings.setTextViewText(this.firstLabel, "app_id_059");
            TextBindings.setTextViewText(this.titleText, "app_id_056");
            TextBindings.setTextViewText(this.thirdLabel, "app_id_058");

        }
    }


    /**
     * Flag to detect if data has been changed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Notify that data has been changed and update the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so any id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No fields are observed, so no change reported here ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
