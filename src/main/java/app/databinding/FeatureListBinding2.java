/*
 * Binds a feature list screen. Ten views found by id and three tagged text views fill a
 * fourteen-slot array, and most slots go to the parent binding. The binding has no variables; its
 * only work is writing three fixed string keys into subtitleText2, titleText6 and footerText
 * through TextBindings. That write happens on the first rebind after construction or after
 * invalidateAll. The single dirty bit set by invalidateAll is the one executeBindings tests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class FeatureListBinding2 extends ConstraintListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 are absent from this table. mapBindings fills them from views tagged for
        // binding, which become titleText6, subtitleText2 and one text view handed to the parent.
        sViewsWithIds.put(ViewIds.scroll_container, 4);
        sViewsWithIds.put(ViewIds.constraintLayout10, 5);
        sViewsWithIds.put(ViewIds.spinner_image, 6);
        sViewsWithIds.put(ViewIds.spinner_title, 7);
        sViewsWithIds.put(ViewIds.spinner_sub_title, 8);
        sViewsWithIds.put(ViewIds.list_container, 9);
        sViewsWithIds.put(ViewIds.my_line_image, 10);
        sViewsWithIds.put(ViewIds.first_item_layout, 11);
        sViewsWithIds.put(ViewIds.feature_recycler, 12);
        sViewsWithIds.put(ViewIds.prog, 13);
    }
    // views
    public final ConstraintLayout mboundView0;
    @NonNull
    public final TextView subtitleText2;
    @NonNull
    public final TextView titleText6;

    public FeatureListBinding2(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root at 0, the three tagged views at 1 to 3, and the ten ids at 4 to
        // 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public FeatureListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameter list, not slot order; slot 1 is passed
        // last.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[12]
            , (LinearLayout) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ProgressBar) bindings[13]
            , (NestedScrollView) bindings[4]
            , (ImageView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText2 = (TextView) bindings[3];
        this.subtitleText2.setTag(null);
        this.titleText6 = (TextView) bindings[2];
        this.titleText6.setTag(null);
        // footerText is a parent field set by the super call. Its tag is cleared here alongside
        // the two local text views.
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
            // The flags are copied and cleared under the lock. An invalidateAll arriving after
            // this point is therefore kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is the only flag invalidateAll sets, and nothing is written when it is clear. For
        // example, after construction the flags are 1, so the three texts are set once and the
        // flags drop to 0.
        if((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.subtitleText2, "app_id_184");
            TextBindings.setTextViewText(this.titleText6, "app_id_183");
            TextBindings.setTextViewText(this.footerText, "app_id_182");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
