/*
 * Wires the tutorial activity's pager, return button and page indicator to their views, looking
 * each one up by id under a given root, and clears those references in unbind. The return button's
 * click is forwarded to Tutoriel.return_app through a debouncing listener, so rapid repeated taps
 * are collapsed into one.
 */
package ma.inwi.selfcaremobile.activity.tutoriel;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

import me.relex.circleindicator.CircleIndicator;

public class Tutoriel_ViewBinding implements Unbinder {
  public Tutoriel target;

  public View returnAppView;

  @UiThread
  public Tutoriel_ViewBinding(Tutoriel target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Tutoriel_ViewBinding(final Tutoriel target, View source) {
    this.target = target;

    // The required lookups throw if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.tutoViewPager = Utils.findRequiredViewAsType(source, R.id.tuto_viewpager, "field 'tutoViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.return_app, "field 'returnApp' and method 'return_app'");
    target.returnApp = Utils.castView(view, R.id.return_app, "field 'returnApp'", LinearLayout.class);
    returnAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.return_app();
      }
    });
    target.tutoIndicator = Utils.findRequiredViewAsType(source, R.id.tuto_viewpager_indicator, "field 'tutoIndicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Tutoriel target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tutoViewPager = null;
    target.returnApp = null;
    target.tutoIndicator = null;

    // Removing the listener stops the view from holding the activity through the click callback.
    returnAppView.setOnClickListener(null);
    returnAppView = null;
  }
}
