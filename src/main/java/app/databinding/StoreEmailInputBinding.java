/*
 * Declares the views of an email entry form as public final fields and inflates its layout into a
 * binding of this type. The constructor only stores the six views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class StoreEmailInputBinding extends ViewDataBinding {
	public final android.widget.TextView actionText;
	public final com.google.android.material.textfield.TextInputEditText emailInput;
	public final com.google.android.material.textfield.TextInputLayout emailLayout;
	public final android.widget.ProgressBar progressBar;
	public final android.widget.TextView subtitleText;
	public final android.widget.TextView titleText;

	public StoreEmailInputBinding(Object _bindingComponent, View _root, int _localFieldCount
			, android.widget.TextView actionText
			, android.widget.TextView subtitleText
			, com.google.android.material.textfield.TextInputEditText emailInput
			, com.google.android.material.textfield.TextInputLayout emailLayout
			, android.widget.ProgressBar progressBar
			, android.widget.TextView titleText
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionText = actionText;
		this.subtitleText = subtitleText;
		this.emailInput = emailInput;
		this.emailLayout = emailLayout;
		this.progressBar = progressBar;
		this.titleText = titleText;
	}

	public static StoreEmailInputBinding inflate(LayoutInflater inflater) {
		// the default component is looked up but not passed on
		DataBindingUtil.getDefaultComponent();
		// Delegates with a null component, so both overloads reach the same inflation call.
		return inflate(inflater, null);
	}

	public static StoreEmailInputBinding inflate(LayoutInflater inflater,
			Object bindingComponent) {
		// Inflates with no parent and with attachToParent false, so the returned root is detached
		// and the caller must add it to a view hierarchy. The cast throws ClassCastException if
		// the layout's binding is not of this type.
		return (StoreEmailInputBinding)inflateInternal(inflater, LayoutIds.store_email_input_layout, null, false, bindingComponent);
	}
}
