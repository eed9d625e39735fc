/*
 * Binds a VoLTEItem and a VoLTEListener to a card that holds an EltaRaGoToLayout. Setters store
 * the value, OR a dirty bit under the object lock, announce the change and request a rebind;
 * executeBindings then copies and clears the bits and updates only what they cover. Bit 0x4, set
 * by invalidateAll, attaches the card's click callback and pushes icon, title and description; bit
 * 0x2 from setItem repushes those three values; bit 0x1 from setListener updates no view because
 * clicks read the listener when they happen. The click callback, created once in the constructor,
 * forwards the current item to the current listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaGoToLayout;
import com.eltara.ma.app.data.models.myLine.volte.VoLTEItem;
import com.eltara.ma.app.ui.myLine.volte.callbacks.VoLTEListener;

public class VoLTEItemBinding extends VolteItemBinding implements ClickHandler.ClickListener {


    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id map, so mapBindings finds both slots, the root CardView at 0 and the go-to layout at
     * 1, through their binding tags, which the constructor then clears.
     */
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final EltaRaGoToLayout goToLayout;
    // listeners
    @Nullable
    public final View.OnClickListener mItemClickCallback;

    public VoLTEItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root card and the go-to layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    public VoLTEItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]

        );
        this.cardView.setTag(null);
        // Kept in this class because the parent binding only receives the card.
        this.goToLayout = (EltaRaGoToLayout) bindings[1];
        this.goToLayout.setTag(null);
        setRootTag(root);
        // listeners
        mItemClickCallback = new ClickHandler(this, 1);
        // Callback is created before invalidateAll, so the first pass has a non-null listener
        // object to attach to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; that bit alone also triggers the item values in executeBindings,
                // because its test mask 0x6 includes 0x4.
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

    /**
     * The field is written before the dirty bit, and executeBindings reads mItem after taking the
     * bits, so a pass triggered by this call sees the new item.
     */
    @Override
    public void setItem(@Nullable VoLTEItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 14 is the same id setVariable routes to setItem.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable VoLTEListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 10 is the same id setVariable routes to setListener.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // With a null item the defaults below are pushed unchanged: icon 0 and null title and
        // description codes.
        long dirtyFlags = 0;
        String itemTitleCodeValue = null;
        String itemDescriptionCodeValue = null;
        int itemIconValue = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VoLTEItem item = mItem;
        // Mask 0x6 covers the item bit and the initial bit; for example flags 0x2 after setItem
        // pass here, while flags 0x1 after setListener skip both this block and the click block.
        if ((dirtyFlags & 0x6L) != 0) {
            if (item != null) {
                itemDescriptionCodeValue = item.getDescriptionCode();
                itemIconValue = item.getIcon();
                itemTitleCodeValue = item.getTitleCode();
            }
        }
        // Only on a full invalidation; later item changes leave the already attached callback in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cardView.setOnClickListener(mItemClickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextBindings.setGoToIcon(this.goToLayout, itemIconValue);
            TextBindings.setGoToTitle(this.goToLayout, itemTitleCodeValue);
            TextBindings.setGoToDescription(this.goToLayout, itemDescriptionCodeValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        VoLTEListener listener = mListener;
        VoLTEItem item = mItem;
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // No listener means the click is dropped; a null item is still passed on when a listener
        // exists.
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(item);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 and 10 are the ids the setters announce; a value of the wrong type for either id
        // throws ClassCastException.
        if (14 == variableId) {
            setItem((VoLTEItem) variable);
        }
        else if (10 == variableId) {
            setListener((VoLTEListener) variable);
        }
        else {
            // Any other id is rejected so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Item and listener are plain fields, not observed, so changes inside them never mark this
        // binding dirty; call the setters again to refresh.
        return false;
    }
}
