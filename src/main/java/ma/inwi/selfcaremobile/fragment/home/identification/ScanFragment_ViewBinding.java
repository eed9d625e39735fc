/*
 * Connects a scanning fragment's fields to views found in an inflated layout, and routes taps on
 * seven of those views to the fragment's handler methods. The constructor does every lookup and
 * sets every listener at once, so it needs the root view of an already inflated layout.
 * Afterwards, unbind may be called at most once: it clears the fragment's view fields and detaches
 * the listeners. The seven stored click views are the only state the two steps share, apart from
 * the fragment reference.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already cleared.
 */
public class ScanFragment_ViewBinding implements Unbinder {
  public ScanFragment target;

  /**
   * Each field ending in ClickView keeps the view that got a click listener, so unbind can remove
   * that listener without searching the layout again.
   */
  public View cinClickView;

  public View passportClickView;

  public View stayCardClickView;

  public View scanRectoButtonClickView;

  public View scanVersoButtonClickView;

  public View scanPassportButtonClickView;

  public View validateClickView;

  @UiThread
  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    target.scanDescription = Utils.findRequiredViewAsType(source, R.id.scan_description, "field 'scanDescription'", TextView.class);
    View view;
    // For clickable views the view is found once, then cast for the field and reused for the
    // listener, so the field and the listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.cin, "field 'cin' and method 'showCinLayout'");
    target.cin = Utils.castView(view, R.id.cin, "field 'cin'", TextView.class);
    cinClickView = view;
    // The debouncing listener drops a tap that arrives before the previous debounced tap has been
    // released on the main thread, so a fast double tap calls showCinLayout once. This anonymous
    // class captures the fragment, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showCinLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.passport, "field 'passport' and method 'showPassportLayout'");
    target.passport = Utils.castView(view, R.id.passport, "field 'passport'", TextView.class);
    passportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showPassportLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.stay_card, "field 'stayCard' and method 'showStayCardLayout'");
    target.stayCard = Utils.castView(view, R.id.stay_card, "field 'stayCard'", TextView.class);
    stayCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showStayCardLayout();
      }
    });
    // Views used only for display get a field but no listener.
    target.face01Title = Utils.findRequiredViewAsType(source, R.id.face_01_recto_title, "field 'face01Title'", TextView.class);
    target.face01description = Utils.findRequiredViewAsType(source, R.id.face_01_recto_description, "field 'face01description'", TextView.class);
    target.face02Title = Utils.findRequiredViewAsType(source, R.id.face_02_verso_title, "field 'face02Title'", TextView.class);
    target.face02description = Utils.findRequiredViewAsType(source, R.id.face_02_verso_description, "field 'face02description'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_recto_button, "field 'scanRectoButton' and method 'scanRectoButton'");
    target.scanRectoButton = Utils.castView(view, R.id.scan_recto_button, "field 'scanRectoButton'", TextView.class);
    scanRectoButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanRectoButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_verso_button, "field 'scanVersoButton' and method 'scanVersoButton'");
    target.scanVersoButton = Utils.castView(view, R.id.scan_verso_button, "field 'scanVersoButton'", TextView.class);
    scanVersoButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanVersoButton();
      }
    });
    target.facePassportTitle = Utils.findRequiredViewAsType(source, R.id.face_passport_title, "field 'facePassportTitle'", TextView.class);
    target.facePassportDescription = Utils.findRequiredViewAsType(source, R.id.face_passport_description, "field 'facePassportDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scan_passport_button, "field 'scanPassportButton' and method 'scanPassportButton'");
    target.scanPassportButton = Utils.castView(view, R.id.scan_passport_button, "field 'scanPassportButton'", TextView.class);
    scanPassportButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanPassportButton();
      }
    });
    // The field cinLayout is bound to the id cin_stay_card_layout; the names differ, so search by
    // this id when editing the layout.
    target.cinLayout = Utils.findRequiredViewAsType(source, R.id.cin_stay_card_layout, "field 'cinLayout'", LinearLayout.class);
    target.rectoLayout = Utils.findRequiredViewAsType(source, R.id.recto_layout, "field 'rectoLayout'", LinearLayout.class);
    target.backgroundImageRecto = Utils.findRequiredViewAsType(source, R.id.background_image_recto, "field 'backgroundImageRecto'", ImageView.class);
    target.scanRectoButtonLayout = Utils.findRequiredViewAsType(source, R.id.scan_recto_button_layout, "field 'scanRectoButtonLayout'", LinearLayout.class);
    target.scanVersoButtonLayout = Utils.findRequiredViewAsType(source, R.id.scan_verso_button_layout, "field 'scanVersoButtonLayout'", LinearLayout.class);
    target.versoLayout = Utils.findRequiredViewAsType(source, R.id.verso_layout, "field 'versoLayout'", LinearLayout.class);
    target.backgroundImageVerso = Utils.findRequiredViewAsType(source, R.id.background_image_verso, "field 'backgroundImageVerso'", ImageView.class);
    target.passportLayout = Utils.findRequiredViewAsType(source, R.id.passport_layout, "field 'passportLayout'", LinearLayout.class);
    target.backgroundImagePassport = Utils.findRequiredViewAsType(source, R.id.background_image_passport, "field 'backgroundImagePassport'", ImageView.class);
    target.scanPassportButtonLayout = Utils.findRequiredViewAsType(source, R.id.scan_passport_button_layout, "field 'scanPassportButtonLayout'", LinearLayout.class);
    // Validate is the last clickable view wired; a tap on it calls the fragment's validate method
    // through the same debouncing as the other buttons.
    view = Utils.findRequiredView(source, R.id.validate, "field 'validate' and method 'validate'");
    target.validate = Utils.castView(view, R.id.validate, "field 'validate'", TextView.class);
    validateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validate();
      }
    });
    target.fileEmptyError = Utils.findRequiredViewAsType(source, R.id.file_empty_error, "field 'fileEmptyError'", TextView.class);
  }

  /**
   * Because of CallSuper, a subclass that overrides unbind must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanFragment target = this.target;
    // Nulling this.target on the first call means a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // lives on; any fragment code that reads these fields after unbind sees null.
    target.scanDescription = null;
    target.cin = null;
    target.passport = null;
    target.stayCard = null;
    target.face01Title = null;
    target.face01description = null;
    target.face02Title = null;
    target.face02description = null;
    target.scanRectoButton = null;
    target.scanVersoButton = null;
    target.facePassportTitle = null;
    target.facePassportDescription = null;
    target.scanPassportButton = null;
    target.cinLayout = null;
    target.rectoLayout = null;
    target.backgroundImageRecto = null;
    target.scanRectoButtonLayout = null;
    target.scanVersoButtonLayout = null;
    target.versoLayout = null;
    target.backgroundImageVerso = null;
    target.passportLayout = null;
    target.backgroundImagePassport = null;
    target.scanPassportButtonLayout = null;
    target.validate = null;
    target.fileEmptyError = null;

    // Removing each listener drops the view's reference to the captured fragment. The stored click
    // views are non-null here because only this method sets them to null, and it runs once.
    cinClickView.setOnClickListener(null);
    cinClickView = null;
    passportClickView.setOnClickListener(null);
    passportClickView = null;
    stayCardClickView.setOnClickListener(null);
    stayCardClickView = null;
    scanRectoButtonClickView.setOnClickListener(null);
    scanRectoButtonClickView = null;
    scanVersoButtonClickView.setOnClickListener(null);
    scanVersoButtonClickView = null;
    scanPassportButtonClickView.setOnClickListener(null);
    scanPassportButtonClickView = null;
    validateClickView.setOnClickListener(null);
    validateClickView = null;
  }
}
