/*
 * Wires GameActivity's fields and click handlers to its layout for ButterKnife. The constructor
 * looks up every required view under a root, fills the activity's fields and sets debounced click
 * listeners for adding a line, discovering the game and going back. Views that carry listeners are
 * also held here so that unbind can detach them after clearing the activity's fields.
 */
package ma.inwi.selfcaremobile.activity.messervices_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class GameActivity_ViewBinding implements Unbinder {
  public GameActivity target;

  public View viewAddNewLine;

  public View viewGameDiscover;

  public View viewBack;

  @UiThread
  public GameActivity_ViewBinding(GameActivity target) {
    // Searches from the decor view, so setContentView must come before binding, as it does in
    // GameActivity.onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameActivity_ViewBinding(final GameActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted description in the message, when the id is absent or the
    // view has the wrong class.
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    viewAddNewLine = view;
    // The debounce drops a quick second tap, so one double tap does not trigger add_line twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_line();
      }
    });
    target.gameIcon = Utils.findRequiredViewAsType(source, R.id.game_icon, "field 'gameIcon'", ImageView.class);
    target.gameLabel = Utils.findRequiredViewAsType(source, R.id.game_label, "field 'gameLabel'", TextView.class);
    target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.game_discover, "field 'gameDiscover' and method 'discover_game'");
    target.gameDiscover = Utils.castView(view, R.id.game_discover, "field 'gameDiscover'", TextView.class);
    viewGameDiscover = view;
    // Taps reach discover_game even before a fetched game arrives; that method returns early in
    // that case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.discover_game();
      }
    });
    // back_btn has no field in the activity, so this binder is the only holder of the view.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBack = view;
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
    GameActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linesRecyclerView = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.addNewLine = null;
    target.gameIcon = null;
    target.gameLabel = null;
    target.gameDescription = null;
    target.gameDiscover = null;

    // Detaching the listeners drops the closures that hold the activity, so the views no longer
    // keep it reachable.
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
    viewGameDiscover.setOnClickListener(null);
    viewGameDiscover = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
