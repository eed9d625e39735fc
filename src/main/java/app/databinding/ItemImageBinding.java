/*
 * Binds an image item row whose id table covers only the view and the image, at slots 5 and 6. The
 * four text views come from tagged views in slots 1 to 4. All six non-root views go to the parent
 * binding. executeBindings writes fixed string keys into firstText, secondText, thirdText and
 * actionText through TextBindings whenever the single dirty bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ItemImageBinding extends TextRowWithDividerAltBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.view, 5);
        sViewsWithIds.put(ViewIds.image, 6);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ItemImageBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0, the four tagged text views at 1 to 4, and the two ids at 5
        // and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first three text arguments come from slots 4, 3 and 2 in that order, and slot 1 is
        // passed fifth. This order must track the parent's parameter list if that list changes.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[6]
            , (TextView) bindings[1]
            , (View) bindings[5]
            );
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        // actionText is also a parent field and is one of the four text writes below, so its tag
        // is cleared as well.
        this.actionText.setTag(null);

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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the same lock keeps an invalidateAll made during the
            // writes pending for a later pass.
            mDirtyFlags = 0;
        }
        // With flags at 1 after construction, all four keys are written once. A second call
        // without invalidateAll sees 0 and writes nothing.
        if((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.firstText, "app_prof_007");
            TextBindings.setTextViewText(this.secondText, "app_prof_006");
            TextBindings.setTextViewText(this.thirdText, "app_prof_005");
            TextBindings.setTextViewText(this.actionText, "app_prof_001");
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
