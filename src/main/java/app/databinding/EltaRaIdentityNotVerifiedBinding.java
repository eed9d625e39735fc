/*
 * Binds the views of the fragment_eltara_identity_not_verified layout: a header view, a
 * FrameLayout container and four TextViews, each kept in a public final field. The two static
 * inflate overloads are the entry points. Both inflate that same layout with no parent and cast
 * the result to this binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class EltaRaIdentityNotVerifiedBinding extends ViewDataBinding {
    public final FrameLayout container;

    public final EltaRaHeader header;

    public final TextView actionText;

    public final TextView messageText;

    public final TextView subtitleText;

    public final TextView contactText;

    /**
     * The parameter named titleText is stored in contactText, and no field here is named
     * titleText. Callers that want the view passed first among the TextViews must read
     * contactText.
     */
    public EltaRaIdentityNotVerifiedBinding(Object _bindingComponent, View _root,
                                               int _localFieldCount, TextView titleText, TextView subtitleText,
                                               FrameLayout container, EltaRaHeader header, TextView messageText,
                                               TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contactText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.header = header;
        this.messageText = messageText;
        this.actionText = actionText;
    }

    /**
     * Delegates to the two-argument overload with a null component. Both entry points therefore
     * produce an unattached root view from the same layout.
     */
    public static EltaRaIdentityNotVerifiedBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates fragment_eltara_identity_not_verified with a null parent and attachToParent false.
     * The returned root is not attached, and the caller must add it to a hierarchy. The cast
     * throws ClassCastException if that layout produces a different binding type.
     */
    public static EltaRaIdentityNotVerifiedBinding inflate(LayoutInflater inflater,
                                                           Object component) {
        return (EltaRaIdentityNotVerifiedBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.fragment_eltara_identity_not_verified, null, false, component);
    }
}
