/*
 * Binds the views of an offers screen onto fields of an OffreActivity and routes three clickable
 * views to its methods, then reverses this in unbind. The constructor finds each view by id under
 * a root view, writes the typed views into the activity and keeps the clickable ones in fields
 * here. unbind must follow the constructor and may run only once: it clears the target, nulls the
 * activity's view fields and detaches each listener.
 */
package ma.inwi.selfcaremobile.activity.offre;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class OffreActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects that it
   * already ran.
   */
  public OffreActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can detach their
   * listeners, including back_btn, which has no field on the activity.
   */
  public View offreVoirDetailOffreView;

  public View addNewLineView;

  public View backBtnView;

  @UiThread
  public OffreActivity_ViewBinding(OffreActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OffreActivity_ViewBinding(final OffreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source; the quoted text names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.offre_voirdetail_offre, "field 'offreVoirDetailOffre' and method 'showDetailOffre'");
    target.offreVoirDetailOffre = Utils.castView(view, R.id.offre_voirdetail_offre, "field 'offreVoirDetailOffre'", LinearLayout.class);
    offreVoirDetailOffreView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap does not run
    // showDetailOffre twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDetailOffre();
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.noOffres = Utils.findRequiredViewAsType(source, R.id.no_offres_found, "field 'noOffres'", TextView.class);
    target.offreListView = Utils.findRequiredViewAsType(source, R.id.offre_liste, "field 'offreListView'", ListView.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    addNewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_line();
      }
    });
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.monOffreText = Utils.findRequiredViewAsType(source, R.id.offre_monoffre_text, "field 'monOffreText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OffreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.offreVoirDetailOffre = null;
    target.topLayout = null;
    target.loader = null;
    target.noOffres = null;
    target.offreListView = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.addNewLine = null;
    target.linesRecyclerView = null;
    target.monOffreText = null;

    // Removing each listener drops the anonymous class's hold on the activity, along with the
    // stored view.
    offreVoirDetailOffreView.setOnClickListener(null);
    offreVoirDetailOffreView = null;
    addNewLineView.setOnClickListener(null);
    addNewLineView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
  }
}
