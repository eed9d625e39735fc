/*
 * Abstract binding for a device list screen. A ViewFlipper holds the content, along with two
 * RecyclerViews (unblockedList and blockedList), a search input and its layout, a header view, an
 * empty-state container, a scroll view and a progress bar. The static inflate methods create the
 * layout through the data binding library and cast the result to this type. The constructor only
 * stores the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class DeviceFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final ViewFlipper contentFlipper;
    public final LinearLayout emptyContainer;
    public final EltaRaHeader header;
    public final RecyclerView unblockedList;
    public final TextInputLayout searchLayout;
    public final ProgressBar progressBar;
    public final NestedScrollView scrollView;
    /**
     * Receives the constructor's searchInput argument.
     */
    public final TextInputEditText searshEditText;
    public final RecyclerView blockedList;
    public final LinearLayout rootLayout;

    /**
     * Parameter order differs from field order, so subclasses must follow this signature. For
     * example, rootLayout comes first and searchInput comes last.
     */
    public DeviceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
                        ViewFlipper contentFlipper, EltaRaHeader header, RecyclerView unblockedList, RecyclerView blockedList,
                        TextInputLayout searchLayout, ProgressBar progressBar, NestedScrollView scrollView, LinearLayout emptyContainer,
                        TextInputEditText searchInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFlipper = contentFlipper;
        this.emptyContainer = emptyContainer;
        this.header = header;
        this.unblockedList = unblockedList;
        this.searchLayout = searchLayout;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
        this.searshEditText = searchInput;
        this.blockedList = blockedList;
        this.rootLayout = rootLayout;
    }

    /**
     * Delegates to the two-argument overload with a null component.
     */
    public static DeviceFragmentBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates the device fragment layout with no parent and attachToParent false, so the caller
     * must attach the returned root itself. The cast succeeds only if the binding created for that
     * layout is this type or a subclass.
     */
    public static DeviceFragmentBinding inflate(LayoutInflater inflater, Object component) {
        return (DeviceFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater,
                com.eltara.ma.app.LayoutIds.fragment_eltara_device, null, false, component);
    }
}
