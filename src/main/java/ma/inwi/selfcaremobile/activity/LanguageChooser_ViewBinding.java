/*
 * Connects LanguageChooser's fields and click handlers to the views in its layout, and undoes that
 * link on unbind. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor looks up each id in source, fails if a required view is missing or has
 * the wrong type, and keeps the three clickable views so unbind can clear their listeners. Clicks
 * pass through DebouncingOnClickListener to continuer, clickFr and clickAr.
 */
package ma.inwi.selfcaremobile.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import ma.inwi.selfcaremobile.R;

public class LanguageChooser_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  public LanguageChooser target;

  /**
   * Holds the continue layout so unbind can remove its click listener.
   */
  public View view7f0a02a3;

  /**
   * Holds the French label so unbind can remove its click listener.
   */
  public View view7f0a02a5;

  /**
   * Holds the Arabic label so unbind can remove its click listener.
   */
  public View view7f0a02a1;

  @UiThread
  public LanguageChooser_ViewBinding(LanguageChooser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageChooser_ViewBinding(final LanguageChooser target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and appears in the error raised when
    // the view is absent or has the wrong type.
    view = Utils.findRequiredView(source, R.id.language_chooser_continue_layout, "field 'continueLayout' and method 'continuer'");
    target.continueLayout = Utils.castView(view, R.id.language_chooser_continue_layout, "field 'continueLayout'", LinearLayout.class);
    view7f0a02a3 = view;
    // Debouncing drops a click that arrives right after another, on top of the updateWsSent guard
    // in continuer.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.continuer();
      }
    });
    target.languageSwitch = Utils.findRequiredViewAsType(source, R.id.language_chooser_switch, "field 'languageSwitch'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.language_chooser_francais, "field 'francaisTextView' and method 'clickFr'");
    target.francaisTextView = Utils.castView(view, R.id.language_chooser_francais, "field 'francaisTextView'", TextView.class);
    view7f0a02a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFr();
      }
    });
    view = Utils.findRequiredView(source, R.id.language_chooser_arabe, "field 'arabeTextView' and method 'clickAr'");
    target.arabeTextView = Utils.castView(view, R.id.language_chooser_arabe, "field 'arabeTextView'", TextView.class);
    view7f0a02a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAr();
      }
    });
    target.languageChooserContainer = Utils.findRequiredViewAsType(source, R.id.language_chooser_container, "field 'languageChooserContainer'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageChooser target = this.target;
    // A second unbind fails at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.continueLayout = null;
    target.languageSwitch = null;
    target.francaisTextView = null;
    target.arabeTextView = null;
    target.languageChooserContainer = null;

    // The listeners are removed so these views no longer call back into the activity.
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a02a5.setOnClickListener(null);
    view7f0a02a5 = null;
    view7f0a02a1.setOnClickListener(null);
    view7f0a02a1 = null;
  }
}
