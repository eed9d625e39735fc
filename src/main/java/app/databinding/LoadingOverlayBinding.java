/*
 * Holds final references to a loading overlay's views: title and message texts between two
 * guidelines, a loading layout, percent and status texts, primary and secondary progress bars, and
 * hint and footer texts. It has no inflate method or bindable variable, so a concrete subclass
 * builds it and the caller updates the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LoadingOverlayBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RelativeLayout loadingLayout;

  /**
   * percentText is a TextView separate from both progress bars, so showing a percentage means
   * updating the text and the bar value separately.
   */
  @NonNull
  public final TextView percentText;

  @NonNull
  public final TextView statusText;

  /**
   * The primary and secondary ProgressBars are separate views with separate values and visibility.
   */
  @NonNull
  public final ProgressBar primaryProgress;

  @NonNull
  public final ProgressBar secondaryProgress;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  public LoadingOverlayBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleText, @NonNull Guideline startGuideline,
      @NonNull TextView messageText, @NonNull Guideline endGuideline,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView percentText,
      @NonNull TextView statusText, @NonNull ProgressBar primaryProgress,
      @NonNull ProgressBar secondaryProgress, @NonNull TextView hintText,
      @NonNull TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.messageText = messageText;
    this.endGuideline = endGuideline;
    this.loadingLayout = loadingLayout;
    this.percentText = percentText;
    this.statusText = statusText;
    this.primaryProgress = primaryProgress;
    this.secondaryProgress = secondaryProgress;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
