/*
 * Binds a social media cell holder to its first_and and gratuit texts and its icon, and releases
 * those three references on unbind, which may run only once.
 */
package ma.inwi.selfcaremobile.adapter.home.offre;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class SocialMediaRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SocialMediaRecyclerAdapter.ViewHolder target;

  @UiThread
  public SocialMediaRecyclerAdapter$ViewHolder_ViewBinding(
      SocialMediaRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the cell layout lacks the id, so a layout change shows up as soon as
    // the holder is created.
    target.firstAnd = Utils.findRequiredViewAsType(source, R.id.first_and, "field 'firstAnd'", TextView.class);
    target.gratuit = Utils.findRequiredViewAsType(source, R.id.gratuit, "field 'gratuit'", TextView.class);
    target.icone = Utils.findRequiredViewAsType(source, R.id.socialmedia_icon, "field 'icone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SocialMediaRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeated unbind hit the check above.
    this.target = null;

    target.firstAnd = null;
    target.gratuit = null;
    target.icone = null;
  }
}
