/*
 * Holds typed references to the views of a layout with a custom header view, a ConstraintLayout
 * container, a MaterialButton, three text views and three guidelines. Subclasses locate the views
 * and pass them to the constructor. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding and stores each view once in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class HeaderButtonBinding extends ViewDataBinding {

  public final Guideline startGuideline;

  public final TextView titleText;

  public final MaterialButton actionButton;

  public final Guideline topGuideline;

  public final Guideline bottomGuideline;

  public final EltaRaHeader header;

  public final ConstraintLayout container;

  public final TextView subtitleText;

  public final TextView footerText;

  public HeaderButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, TextView titleText, MaterialButton actionButton,
      Guideline topGuideline, Guideline bottomGuideline, EltaRaHeader header,
      ConstraintLayout container, TextView subtitleText, TextView footerText) {
    // The local field count tells ViewDataBinding how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.header = header;
    this.container = container;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
