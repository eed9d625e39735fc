/*
 * Abstract binding for a header layout that keeps a back button image and a title text. Its static
 * helpers inflate the header layout resource into a binding that is not attached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class HeaderLayoutBinding extends ViewDataBinding {
    public final ImageView backButton;

    public final TextView headerTitle;

    public HeaderLayoutBinding(Object obj, View view, int i, ImageView headerIcon, TextView headerTitle) {
        super(obj, view, i);
        // The ImageView passed as headerIcon is stored in the backButton field.
        this.backButton = headerIcon;
        this.headerTitle = headerTitle;
    }

    public static HeaderLayoutBinding inflate(LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, null);
    }

    /**
     * The parent is null and attachToParent is false, so the caller must add the returned root to
     * a hierarchy. The obj argument is the binding component.
     */
    public static HeaderLayoutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        return (HeaderLayoutBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.eltara_header_layout, null, false, obj);
    }
}
