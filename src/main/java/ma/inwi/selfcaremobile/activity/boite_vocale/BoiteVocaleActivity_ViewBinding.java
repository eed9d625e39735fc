/*
 * Connects BoiteVocaleActivity's annotated fields and click handlers to views found by id, and
 * later releases them. The one-argument constructor searches the window's decor view. The
 * two-argument constructor looks up each view, failing with an exception if the view is missing or
 * has the wrong type, and stores it in the target field. It also attaches debouncing click
 * listeners so that add_new_line calls add_line and back_btn calls back. unbind nulls every field
 * and detaches both listeners, and it may run only once.
 */
package ma.inwi.selfcaremobile.activity.boite_vocale;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class BoiteVocaleActivity_ViewBinding implements Unbinder {
  public BoiteVocaleActivity target;

  /**
   * Kept, like backView, so that unbind can remove the click listener it set.
   */
  public View addLineView;

  public View backView;

  @UiThread
  public BoiteVocaleActivity_ViewBinding(BoiteVocaleActivity target) {
    // Searching from the decor view requires setContentView to have run first, as
    // BoiteVocaleActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoiteVocaleActivity_ViewBinding(final BoiteVocaleActivity target, View source) {
    this.target = target;

    View view;
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.listenToMyMessage = Utils.findRequiredViewAsType(source, R.id.listenToMyMessage, "field 'listenToMyMessage'", TextView.class);
    target.configVoiceMail = Utils.findRequiredViewAsType(source, R.id.configBoitVocal, "field 'configVoiceMail'", TextView.class);
    target.dropVoicemail = Utils.findRequiredViewAsType(source, R.id.dropVoicemail, "field 'dropVoicemail'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.add_new_line, "method 'add_line'");
    addLineView = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap does not call
    // add_line twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoiteVocaleActivity target = this.target;
    // A second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the null check above.
    this.target = null;

    target.linesRecyclerView = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.listenToMyMessage = null;
    target.configVoiceMail = null;
    target.dropVoicemail = null;
    target.loader = null;

    // Removing the listeners drops their references to the target activity, which the anonymous
    // listener classes capture.
    addLineView.setOnClickListener(null);
    addLineView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
