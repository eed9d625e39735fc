/*
 * Binds a layout with three option rows, each made of a container, an icon frame and a radio
 * button, under a header with a back button and a scroll view. It sets seven text views from fixed
 * keys. mapBindings returns 21 slots: the root at 0, the title at 1, six more tagged text views at
 * 2 to 7, and id-mapped views at 8 to 20. The radio buttons are only captured, and no checked
 * state is bound. All seven texts are written in one pass whenever bit 0x1 is set.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class IdentityTypeBinding3 extends app.databinding.PaymentOptionsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Thirteen ids fill slots 8 to 20, after the root and the seven tagged text views.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.header, 8);
        viewIds.put(com.eltara.ma.app.ViewIds.backBtn, 9);
        viewIds.put(com.eltara.ma.app.ViewIds.scroll_view, 10);
        viewIds.put(com.eltara.ma.app.ViewIds.frame_icon, 11);
        viewIds.put(com.eltara.ma.app.ViewIds.residence_card_container, 12);
        viewIds.put(com.eltara.ma.app.ViewIds.residence_card_icon, 13);
        viewIds.put(com.eltara.ma.app.ViewIds.residence_card_radio_btn, 14);
        viewIds.put(com.eltara.ma.app.ViewIds.cin_container, 15);
        viewIds.put(com.eltara.ma.app.ViewIds.cin_icon, 16);
        viewIds.put(com.eltara.ma.app.ViewIds.cin_radio_btn, 17);
        viewIds.put(com.eltara.ma.app.ViewIds.passport_container, 18);
        viewIds.put(com.eltara.ma.app.ViewIds.passport_icon, 19);
        viewIds.put(com.eltara.ma.app.ViewIds.passport_radio_btn, 20);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView titleText;

    public IdentityTypeBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 21 must be one more than the highest slot used, 20; a smaller count would
        // make the casts index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewIds));
    }
    public IdentityTypeBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 to 7 all go to the base as TextViews; the root and the title in slots 0 and 1
        // are kept on this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioButton) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // The base's view fields can be used here because the super call has already assigned
        // them.
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // The copy and the reset share the lock with invalidateAll, so a request made during
            // this pass is kept for the next one.
            this.dirtyFlags = 0;
        }
        // The methods of this class only set bit 0x1, so all seven texts are always written
        // together.
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextViewText(this.textView1, "app_sav_021");
            TextBindings.setTextViewText(this.textView2, "app_sav_014");
            TextBindings.setTextViewText(this.textView3, "app_sav_019");
            TextBindings.setTextViewText(this.titleText, "app_sav_001");
            TextBindings.setTextViewText(this.textView4, "app_sav_022");
            TextBindings.setTextViewText(this.textView5, "app_sav_020");
            TextBindings.setTextViewText(this.textView6, "app_sav_018");
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing here marks the binding dirty.
        return false;
    }
}
