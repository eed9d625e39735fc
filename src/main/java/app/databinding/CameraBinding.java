/*
 * Binds a camera screen layout to typed views and sets three fixed texts. mapBindings fills 21
 * slots: slot 0 is the root, slots 1 to 3 are the three text views, and slots 4 to 20 come from
 * viewsIdMap and are handed to CameraXActivityBinding. invalidateAll marks bit 0 dirty and
 * requests a rebind. executeBindings then writes the texts and clears the flag, so later passes do
 * nothing until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class CameraBinding extends CameraXActivityBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 4 to 20 are listed here. Slots 1 to 3 are not id-mapped, so mapBindings must find
     * those text views through their binding tags.
     */
    public static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(ViewIds.camera_view, 4);
        viewsIdMap.put(ViewIds.header, 5);
        viewsIdMap.put(ViewIds.back_iv, 6);
        viewsIdMap.put(ViewIds.titleCamTv, 7);
        viewsIdMap.put(ViewIds.constraintLayout25, 8);
        viewsIdMap.put(ViewIds.cl1, 9);
        viewsIdMap.put(ViewIds.img1, 10);
        viewsIdMap.put(ViewIds.cl2, 11);
        viewsIdMap.put(ViewIds.img2, 12);
        viewsIdMap.put(ViewIds.img3, 13);
        viewsIdMap.put(ViewIds.cropperIv, 14);
        viewsIdMap.put(ViewIds.constraintLayout26, 15);
        viewsIdMap.put(ViewIds.capture, 16);
        viewsIdMap.put(ViewIds.guideline_top, 17);
        viewsIdMap.put(ViewIds.guideline_bottom, 18);
        viewsIdMap.put(ViewIds.guideline_start, 19);
        viewsIdMap.put(ViewIds.guideline_end, 20);
    }

    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    // bit 0 set: the static texts must be bound again
    public long dirtyFlags = -1L;

    public CameraBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsIdMap));
    }

    public CameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; for example, slot 14 is taken as a
        // plain View and slot 9 as a ConstraintLayout. A mismatch throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageView) bindings[6], (PreviewView) bindings[4], (ImageView) bindings[16], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11], (ScrollView) bindings[8], (ConstraintLayout) bindings[15], (View) bindings[14], (Guideline) bindings[18], (Guideline) bindings[20], (Guideline) bindings[19], (Guideline) bindings[17], (ConstraintLayout) bindings[5], (ImageView) bindings[10], (ImageView) bindings[12], (ImageView) bindings[13], (TextView) bindings[7]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing each tag right after reading its slot frees the view's tag. A slot that
        // mapBindings left null would throw NullPointerException on this call.
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then binds outside it. An invalidateAll that
        // runs after the copy sets bit 0 again and requests another pass, so its change is not
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0 is the only flag used: with dirtyFlags 1 the three texts are set, and with 0 the
        // method does nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.firstText, "app_id_029");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondText, "app_id_030");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirdText, "app_id_031");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
