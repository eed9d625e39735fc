/*
 * Declares the views of a store identity scan screen for a concrete binding to supply: text views,
 * icons, a progress bar, two RelativeLayouts and the recto and verso success images, fifteen views
 * in all, each kept in a final field. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class StoreIdentityScanBinding extends ViewDataBinding {
	public final TextView primaryText;

	public final ImageView primaryIcon;

	public final TextView secondaryText;

	public final ConstraintLayout rootLayout;

	public final ImageView secondaryIcon;

	public final ProgressBar progress;

	public final RelativeLayout progressContainer;

	public final ImageView trailingIcon;

	public final TextView trailingText;

	public final ImageView rectoSuccess;

	public final TextView title;

	public final RelativeLayout versoContainer;

	public final ImageView badge;

	public final TextView subtitle;

	public final ImageView versoSuccess;

	/**
	 * Several parameters are stored under other names: progressBar becomes progress, icon becomes
	 * rectoSuccess, container becomes versoContainer and arrow becomes versoSuccess. Subclasses
	 * must still pass the views in this parameter order.
	 */
	public StoreIdentityScanBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final TextView primaryText, final ImageView primaryIcon, final TextView secondaryText,
			final ConstraintLayout rootLayout, final ImageView secondaryIcon, final ProgressBar progressBar,
			final RelativeLayout progressContainer, final ImageView trailingIcon, final TextView trailingText,
			final ImageView icon, final TextView title, final RelativeLayout container, final ImageView badge,
			final TextView subtitle, final ImageView arrow) {
		super(_bindingComponent, _root, _localFieldCount);
		this.primaryText = primaryText;
		this.primaryIcon = primaryIcon;
		this.secondaryText = secondaryText;
		this.rootLayout = rootLayout;
		this.secondaryIcon = secondaryIcon;
		this.progress = progressBar;
		this.progressContainer = progressContainer;
		this.trailingIcon = trailingIcon;
		this.trailingText = trailingText;
		this.rectoSuccess = icon;
		this.title = title;
		this.versoContainer = container;
		this.badge = badge;
		this.subtitle = subtitle;
		this.versoSuccess = arrow;
	}

	/**
	 * Shortcut for inflate(LayoutInflater, Object) that always passes a null binding component.
	 */
	public static StoreIdentityScanBinding inflate(final LayoutInflater inflater) {
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, null);
	}

	public static StoreIdentityScanBinding inflate(final LayoutInflater inflater, final Object component) {
		// Inflates the scan fragment layout with no parent and attachToParent false, so the root
		// is returned detached. The cast throws ClassCastException if that layout's binding is not
		// a StoreIdentityScanBinding.
		return (StoreIdentityScanBinding) ViewDataBinding.inflateInternal(inflater,
				LayoutIds.fragment_store_identity_scan, null, false, component);
	}
}
