/*
 * Binds a points card in a MaterialCardView. It shows a formatted date, an icon, a
 * title-plus-points text, a details group and a fixed description key. The setters for selected,
 * points and title each store the value, OR their own dirty bit (0x2, 0x1, 0x4), announce the
 * property id and request a rebind. invalidateAll sets 0x8. executeBindings takes a snapshot of
 * the bits and clears them, then recomputes only the values whose inputs changed, using masks that
 * join an input's bit with 0x8. setVariable routes ids 12, 14 and 23 to the matching setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.data.models.renveLin.PointsItem;
import util.DateFormatter;

public class PointsItemBinding extends RenveLinPointsItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 6 to 8 are found by id. Slots 1 to 5 are tagged views driven by variables, and
        // slot 0 is the card.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.barrier_start, 6);
        viewsWithIds.put(ViewIds.title, 7);
        viewsWithIds.put(ViewIds.barrier, 8);
    }
    // views
    @NonNull
    public final MaterialCardView cardView;

    /**
     * Bit 0x1 marks points, 0x2 selected, 0x4 title and 0x8 a full rebind. Bits from 0x10 upward
     * appear only on the local copy in executeBindings.
     */
    public long mDirtyFlags = -1L;

    public PointsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    public PointsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.pointsText.setTag(null);
        this.expiryText.setTag(null);
        this.pointsIcon.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.detailsGroup.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x8 rather than the input bits. Every mask in executeBindings includes 0x8,
                // so a full invalidation reruns every block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Property id 12 is the same id that setVariable routes here. The two numbers must change
     * together.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setPoints(@Nullable com.eltara.ma.app.data.models.renveLin.PointsItem Points) {
        this.points = Points;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        PointsItem points = this.points;
        java.lang.Boolean selected = this.selected;
        java.lang.String title = this.title;
        java.lang.String pointsNumber = null;
        java.lang.String pointsTitle = null;
        boolean pointsTitleIsNull = false;
        boolean pointsNumberIsNull = false;
        java.lang.String expiration = null;
        boolean expirationIsNull = false;
        java.lang.String icon = null;
        java.lang.String expirationText = null;
        boolean selectedValue = false;
        int pointsIconVisibility = 0;
        boolean pointsNumberIsEmpty = false;
        boolean detailsHidden = true;
        int detailsGroupVisibility = 0;

        // Mask 0xd is points 0x1, title 0x4 or full 0x8. The combined text depends on both points
        // and title, so a change to either one recomputes it.
        if ((dirtyFlags & 0xdL) != 0) {
            // With no points item, pointsNumber stays null and only the title feeds the combined
            // text. For example, title "Pts " and points "120" give "Pts 120".
            if (points != null) {
                // read points.points
                pointsNumber = points.getPoints();
            }
            // read (title + (points.points))
            pointsTitle = (title + (pointsNumber));
            pointsTitleIsNull = (pointsTitle) == (null);
            if ((dirtyFlags & 0xdL) != 0) {
                // The branch bits (0x10/0x20 here and 0x40 to 0x2000 below) record which way each
                // test went, only on the local copy. Of these, only 0x400 is read later.
                if (pointsTitleIsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Mask 0x9 is points or full rebind. The null test, date and icon depend only on
            // points, so a title-only change (0x4) skips them.
            if ((dirtyFlags & 0x9L) != 0) {
                // read (points.points) == (null)
                pointsNumberIsNull = (pointsNumber) == (null);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (pointsNumberIsNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (points != null) {
                    // read points.date
                    expiration = points.getDate();
                    // read points.icon
                    icon = points.getIcon();
                }
                // read (points.date) == (null)
                expirationIsNull = (expiration) == (null);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (expirationIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
        }
        // Mask 0xa is selected or full rebind. safeUnbox turns a null Boolean into false, so an
        // unset selected hides the icon with GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read safeUnbox(selected)
                selectedValue = safeUnbox(selected);
            if ((dirtyFlags & 0xaL) != 0) {
                if (selectedValue) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read safeUnbox(selected) ? View.VISIBLE : View.GONE
                pointsIconVisibility = ((selectedValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            if (pointsTitleIsNull) {
                    pointsTitle = "";
            }
        }
        // A null date is passed as an empty string, together with the input pattern yyyy/MM/dd,
        // the output pattern dd/MM/yyyy and an empty string last.
        if ((dirtyFlags & 0x9L) != 0) {
                // read DateFormatter.formatDate("yyyy/MM/dd", points.date ?: "", "dd/MM/yyyy", "")
                expirationText = DateFormatter.INSTANCE.formatDate("yyyy/MM/dd", ((expirationIsNull) ? ("") : (expiration)), "dd/MM/yyyy", "");
        }
        // 0x400 is set above only when pointsNumber is non-null, so this test runs only then.
        // Otherwise pointsNumberIsEmpty stays false.
        if ((dirtyFlags & 0x400L) != 0) {
                // read "".equals(points.points)
                pointsNumberIsEmpty = "".equals(pointsNumber);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // details are hidden when points are missing or empty
            if (!pointsNumberIsNull) {
                    // detailsHidden starts true, so a null number keeps it. For example, "120"
                    // gives false and the group is VISIBLE, while "" gives true and GONE.
                    detailsHidden = pointsNumberIsEmpty;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (detailsHidden) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                detailsGroupVisibility = ((detailsHidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // pointsText gets the formatted date. The icon and the details group update in the same
        // block because all three depend only on points.
        if ((dirtyFlags & 0x9L) != 0) {
            TextBindingAdapter.setText(this.pointsText, expirationText);
            com.eltara.ma.app.common.design.TextBindings.loadImage(this.pointsIcon, icon);
            this.detailsGroup.setVisibility(detailsGroupVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // expiryText gets the title-plus-points string, not a date.
            TextBindingAdapter.setText(this.expiryText, pointsTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Only the selected flag controls the icon's visibility. The icon's image comes from
            // points in the block above.
            this.pointsIcon.setVisibility(pointsIconVisibility);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The description key depends on no variable, so it is set only on a full rebind.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.descriptionText, "app_club_inwi_047");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true when the id matched a setter and false for any other id. A value of the
        // wrong type for its id fails on the cast.
        boolean variableSet = true;
        if (12 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setPoints((com.eltara.ma.app.data.models.renveLin.PointsItem) variable);
        }
        else if (23 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here registers for field changes, so changing a PointsItem after passing it in
        // does not refresh the card. Call setPoints again.
        return false;
    }
}
