/*
 * Binds a phone-number entry screen of twenty-eight views to the fields declared by
 * DashboardBinding and writes fixed strings into four text views. mapBindings fills a
 * twenty-eight-slot array in which slots 5 to 27 come from view ids and slots 0 to 4 are the rest.
 * Every slot is passed to the parent in the parent's parameter order. invalidateAll sets bit 1 and
 * requests a rebind, and executeBindings then writes the four strings with
 * TextBindings.setTextViewText. Because no variables or observed fields are accepted, only
 * invalidateAll marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class PhoneNumberEntryBinding extends DashboardBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Twenty-three ids map to slots 5 to 27. Three of them, 9, 22 and 27, are ProgressBars, so
     * their order in the super call decides which parent field receives which one.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * The -1 start is replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.back_arrow, 5);
        sViewsWithIds.put(ViewIds.title, 6);
        sViewsWithIds.put(ViewIds.step_container, 7);
        sViewsWithIds.put(ViewIds.constraintLayout13, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
        sViewsWithIds.put(ViewIds.step_number_textView, 10);
        sViewsWithIds.put(ViewIds.account_creation_txt, 11);
        sViewsWithIds.put(ViewIds.my_line_textView, 12);
        sViewsWithIds.put(ViewIds.container, 13);
        sViewsWithIds.put(ViewIds.mobile_container, 14);
        sViewsWithIds.put(ViewIds.line_number_value_text_view, 15);
        sViewsWithIds.put(ViewIds.icon_otp, 16);
        sViewsWithIds.put(ViewIds.receive_otp_layout_disabled, 17);
        sViewsWithIds.put(ViewIds.separator_layout, 18);
        sViewsWithIds.put(ViewIds.imageView2, 19);
        sViewsWithIds.put(ViewIds.cin_container, 20);
        sViewsWithIds.put(ViewIds.icon_cin, 21);
        sViewsWithIds.put(ViewIds.progress0, 22);
        sViewsWithIds.put(ViewIds.divider, 23);
        sViewsWithIds.put(ViewIds.header, 24);
        sViewsWithIds.put(ViewIds.guideline_top, 25);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 26);
        sViewsWithIds.put(ViewIds.progres, 27);
    }

    public PhoneNumberEntryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Twenty-eight slots cover indexes 0 to 27, and the highest mapped slot, 27, sets the
        // count.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    public PhoneNumberEntryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Every slot goes to the parent, and this class adds no view field of its own. The order
        // follows the parent's parameters, so among the ProgressBars slot 27 comes before slots 9
        // and 22.
        super(bindingComponent, view, 0
                , (TextView) bindings[11]
                , (ImageView) bindings[5]
                , (Guideline) bindings[26]
                , (RelativeLayout) bindings[20]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[13]
                , (View) bindings[23]
                , (TextView) bindings[1]
                , (Guideline) bindings[25]
                , (Group) bindings[24]
                , (ImageView) bindings[21]
                , (ImageView) bindings[16]
                , (ImageView) bindings[19]
                , (TextView) bindings[15]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[27]
                , (ProgressBar) bindings[9]
                , (ProgressBar) bindings[22]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[18]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
        );
        // Five views have their tags cleared after mapping. The first four are also the text
        // targets of executeBindings.
        this.labelText.setTag(null);
        this.balanceText.setTag(null);
        this.dueText.setTag(null);
        this.subtotalInfoText.setTag(null);
        this.balanceLayout.setTag(null);
        setRootTag(view);
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the four texts are written on the first pass and
        // after each full invalidation. Example: the constructor leaves mDirtyFlags at 1, 1 & 1 is
        // 1, and labelText, balanceText, dueText and subtotalInfoText each receive their string in
        // that order.
        if ((dirtyFlags & 1) != 0) {
            TextBindings.setTextViewText(labelText, "app_chn_contact_005");
            TextBindings.setTextViewText(balanceText, "app_w_0063");
            TextBindings.setTextViewText(dueText, "app_w_0041");
            TextBindings.setTextViewText(subtotalInfoText, "app_chn_contact_004");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }
}
