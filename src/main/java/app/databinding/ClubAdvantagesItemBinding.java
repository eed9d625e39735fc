/*
 * Fills a partner-advantage row from a PartnerAdvantageItem. setItem and setState store their
 * value in the superclass fields and OR a bit into mDirtyFlags (0x1 for item, 0x2 for state), and
 * invalidateAll sets 0x4; each of them then calls requestRebind. executeBindings takes and clears
 * the flags under the lock. When the item bit or the full-invalidate bit is set and an item is
 * present, it writes the localized title and description and loads the icon.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class ClubAdvantagesItemBinding extends AdvantagesItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1;

    public ClubAdvantagesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ClubAdvantagesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag on every mapped view before setRootTag tags the root with this binding.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidate bit and lies inside executeBindings' mask 0x5, so the
            // first pass writes the views once an item is present.
            mDirtyFlags = 0x4L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem value) {
        this.advantageItem = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setState(com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState value) {
        this.advantagesState = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and then zeroes the flags inside the lock, so a setter that runs during
            // binding raises a bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem item = this.advantageItem;
        // Mask 0x5 is the item bit (0x1) plus the invalidate bit (0x4). After setState alone,
        // dirtyFlags is 0x2 and 0x2 & 0x5 is 0, so no view changes. A null item also leaves the
        // views as they were.
        if ((dirtyFlags & 0x5L) != 0 && item != null) {
            // Hands all three title translations to setTextByLanguage, in the order Arabic,
            // English, French.
            com.eltara.ma.app.common.design.TextBindings.setTextByLanguage(this.titleView, item.getTitleAr(), item.getTitleEn(), item.getTitleFr());
            com.eltara.ma.app.common.design.TextBindings.setTextByLanguage(this.subtitleView, item.getDescAr(), item.getDescEn(), item.getDescFr());
            com.eltara.ma.app.common.design.TextBindings.loadImage(this.logoView, item.getIcon());
        }
    }
}
