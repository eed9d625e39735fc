/*
 * Base for a settings row binding that keeps a switch, a checkbox, the root ConstraintLayout and
 * two text views in final fields; it binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsToggleBinding extends ViewDataBinding {
	public final SwitchCompat toggleSwitch;

	public final CheckBox checkBox;

	public final ConstraintLayout rootLayout;

	public final TextView titleText;

	public final TextView subtitleText;

	/**
	 * A subclass passes the views in this order; the first three arguments go unchanged to
	 * ViewDataBinding.
	 */
	public SettingsToggleBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
			final SwitchCompat toggleSwitch, final CheckBox checkBox, final ConstraintLayout rootLayout,
			final TextView titleText, final TextView subtitleText) {
		super(_bindingComponent, _root, _localFieldCount);
		this.toggleSwitch = toggleSwitch;
		this.checkBox = checkBox;
		this.rootLayout = rootLayout;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}
}
