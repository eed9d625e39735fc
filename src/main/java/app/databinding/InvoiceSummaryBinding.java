/*
 * Binds a summary layout built from containers, a group, separators, an image, many text views and
 * a material button. It fills the button and eight text views from fixed text keys. mapBindings
 * fills 28 slots: the root at 0, tagged text views at 1 to 8, the button at 9, and id-mapped views
 * at 10 to 27. Seven of the tagged views go to the base. Slots 7 and 8 are kept on this class as
 * firstTextView and secondTextView. The constructor clears the tags and calls invalidateAll, and
 * executeBindings writes all nine texts in one pass when bit 0x1 is set.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class InvoiceSummaryBinding extends app.databinding.ProductDetailsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Eighteen ids fill slots 10 to 27, directly after the button at slot 9.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.delete_image, 10);
        viewIds.put(com.eltara.ma.app.ViewIds.first_container, 11);
        viewIds.put(com.eltara.ma.app.ViewIds.my_number, 12);
        viewIds.put(com.eltara.ma.app.ViewIds.sep, 13);
        viewIds.put(com.eltara.ma.app.ViewIds.new_number, 14);
        viewIds.put(com.eltara.ma.app.ViewIds.second_container, 15);
        viewIds.put(com.eltara.ma.app.ViewIds.facture, 16);
        viewIds.put(com.eltara.ma.app.ViewIds.title_facture, 17);
        viewIds.put(com.eltara.ma.app.ViewIds.fees_facture, 18);
        viewIds.put(com.eltara.ma.app.ViewIds.separator, 19);
        viewIds.put(com.eltara.ma.app.ViewIds.group, 20);
        viewIds.put(com.eltara.ma.app.ViewIds.first_texts, 21);
        viewIds.put(com.eltara.ma.app.ViewIds.price, 22);
        viewIds.put(com.eltara.ma.app.ViewIds.view, 23);
        viewIds.put(com.eltara.ma.app.ViewIds.second_texts, 24);
        viewIds.put(com.eltara.ma.app.ViewIds.frais, 25);
        viewIds.put(com.eltara.ma.app.ViewIds.total_container, 26);
        viewIds.put(com.eltara.ma.app.ViewIds.total_txtv, 27);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView firstTextView;
    public final android.widget.TextView secondTextView;

    public InvoiceSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 28 is one more than the highest slot used, 27; a smaller count would make
        // the casts index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, includes, viewIds));
    }
    public InvoiceSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order. The button in slot 9 comes
        // first, and slots 7 and 8 are left out because this class keeps them itself.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[23]
            );
        // The base's fields are assigned by the super call, so their tags can be cleared here. All
        // nine tagged views and the root are cleared.
        this.materialButton1.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // Slots 7 and 8 are stored on this class only, so they are reachable by these two names
        // and not through the base fields.
        this.firstTextView = (android.widget.TextView) bindings[7];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[8];
        this.secondTextView.setTag(null);
        this.feesAmount.setTag(null);
        this.textView5.setTag(null);
        this.currentNumber.setTag(null);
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
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being lost between the read and the reset.
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is the only flag. It comes from invalidateAll, or from the all-ones start, so
        // each pass that finds work rewrites all nine texts.
        if ((dirtyFlags & 0x1L) != 0) {

            // The button goes through setButtonText rather than setTextViewText. The keys are
            // passed to TextBindings as they stand.
            TextBindings.setButtonText(this.materialButton1, "app_chn_064");
            TextBindings.setTextViewText(this.textView1, "app_chn_056");
            TextBindings.setTextViewText(this.textView2, "app_cam_006");
            TextBindings.setTextViewText(this.textView3, "app_chn_057");
            TextBindings.setTextViewText(this.firstTextView, "app_chn_061");
            TextBindings.setTextViewText(this.secondTextView, "app_chn_062");
            TextBindings.setTextViewText(this.feesAmount, "app_chn_058");
            TextBindings.setTextViewText(this.textView5, "app_chn_059");
            TextBindings.setTextViewText(this.currentNumber, "app_chn_060");
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty.
        return false;
    }
}
