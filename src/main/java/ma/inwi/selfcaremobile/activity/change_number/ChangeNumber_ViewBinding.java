/*
 * Binds the ChangeNumber activity's views and click handlers through ButterKnife. The constructor
 * looks up each required id under a root view, assigns the typed views to the activity's fields,
 * and attaches debounced listeners that forward taps to the activity's methods. The views cover
 * gold, silver, bronze and standard tiers, each with an indicator image, a hidden layout, a grid
 * and a loader, plus a custom hidden layout, grid and loader and a number search field.
 * Construction must follow the activity's layout setup, and unbind runs only once, nulling all
 * fields and detaching every listener.
 */
package ma.inwi.selfcaremobile.activity.change_number;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class ChangeNumber_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses a null here to detect and reject
   * a repeat call.
   */
  public ChangeNumber target;

  /**
   * Kept so unbind can detach the listener: the activity's addNewLine field is nulled before
   * listeners are removed, so the binding needs its own reference.
   */
  public View addLineClickView;

  public View backBtnClickView;

  /**
   * These tier rows are separate ids from the indicator ImageViews bound below. Only the rows get
   * listeners; the ImageViews are bound purely as fields.
   */
  public View goldIndicateurLayoutClickView;

  public View silverIndicateurLayoutClickView;

  public View bronzeIndicateurLayoutClickView;

  public View standardIndicateurLayoutClickView;

  public View searchMyNumberClickView;

  @UiThread
  public ChangeNumber_ViewBinding(ChangeNumber target) {
    // Searches the whole window's decor view, so the activity's content view must already be set,
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeNumber_ViewBinding(final ChangeNumber target, View source) {
    this.target = target;

    // Reused for every id that is both a field and a click target, so one lookup serves both the
    // field and the listener.
    View view;
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.standardContainer = Utils.findRequiredViewAsType(source, R.id.changenumber_formule_standard_container, "field 'standardContainer'", LinearLayout.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    // The description names both the field and the method, so a missing add_new_line id reports
    // both uses in the exception. castView then checks that the same instance is a RelativeLayout
    // before assigning it.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    addLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
    // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field when
    // the id is absent or the view has a different class, so layout mismatches surface at bind
    // time rather than as later nulls.
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.myNumber = Utils.findRequiredViewAsType(source, R.id.my_number, "field 'myNumber'", TextView.class);
    target.goldIndicateur = Utils.findRequiredViewAsType(source, R.id.changenumber_gold_indicateur, "field 'goldIndicateur'", ImageView.class);
    target.silverIndicateur = Utils.findRequiredViewAsType(source, R.id.changenumber_silver_indicateur, "field 'silverIndicateur'", ImageView.class);
    target.bronzeIndicateur = Utils.findRequiredViewAsType(source, R.id.changenumber_bronze_indicateur, "field 'bronzeIndicateur'", ImageView.class);
    target.standardIndicateur = Utils.findRequiredViewAsType(source, R.id.changenumber_standard_indicateur, "field 'standardIndicateur'", ImageView.class);
    target.goldHiddenLayout = Utils.findRequiredViewAsType(source, R.id.changenumber_gold_hiddenlayout, "field 'goldHiddenLayout'", LinearLayout.class);
    target.silverHiddenLayout = Utils.findRequiredViewAsType(source, R.id.changenumber_silver_hiddenlayout, "field 'silverHiddenLayout'", LinearLayout.class);
    target.bronzeHiddenLayout = Utils.findRequiredViewAsType(source, R.id.changenumber_bronze_hiddenlayout, "field 'bronzeHiddenLayout'", LinearLayout.class);
    target.standardHiddenLayout = Utils.findRequiredViewAsType(source, R.id.changenumber_standard_hiddenlayout, "field 'standardHiddenLayout'", LinearLayout.class);
    target.customHiddenLayout = Utils.findRequiredViewAsType(source, R.id.changenumber_custom_hiddenlayout, "field 'customHiddenLayout'", LinearLayout.class);
    target.goldGridView = Utils.findRequiredViewAsType(source, R.id.changenumber_gold_gridview, "field 'goldGridView'", GridView.class);
    target.silverGridView = Utils.findRequiredViewAsType(source, R.id.changenumber_silver_gridview, "field 'silverGridView'", GridView.class);
    target.bronzeGridView = Utils.findRequiredViewAsType(source, R.id.changenumber_bronze_gridview, "field 'bronzeGridView'", GridView.class);
    target.standardGridView = Utils.findRequiredViewAsType(source, R.id.changenumber_standard_gridview, "field 'standardGridView'", GridView.class);
    target.customGridView = Utils.findRequiredViewAsType(source, R.id.changenumber_custom_gridview, "field 'customGridView'", GridView.class);
    // Because the class check is EditTextWithClickableDrawable, a plain EditText with this id in
    // the layout fails here instead of being accepted.
    target.myNumberEditText = Utils.findRequiredViewAsType(source, R.id.changenumber_monnumero_text, "field 'myNumberEditText'", EditTextWithClickableDrawable.class);
    target.myNumberInputLayout = Utils.findRequiredViewAsType(source, R.id.changenumber_monnumero_layout, "field 'myNumberInputLayout'", TextInputLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.numeroActuel = Utils.findRequiredViewAsType(source, R.id.changenumber_numeroactuel, "field 'numeroActuel'", TextView.class);
    // One loader container per grid, five in all, matching the gold, silver, bronze, standard and
    // custom grids bound above.
    target.goldLoader = Utils.findRequiredViewAsType(source, R.id.changenumber_gold_loader, "field 'goldLoader'", RelativeLayout.class);
    target.silverLoader = Utils.findRequiredViewAsType(source, R.id.changenumber_silver_loader, "field 'silverLoader'", RelativeLayout.class);
    target.bronzeLoader = Utils.findRequiredViewAsType(source, R.id.changenumber_bronze_loader, "field 'bronzeLoader'", RelativeLayout.class);
    target.standardLoader = Utils.findRequiredViewAsType(source, R.id.changenumber_standard_loader, "field 'standardLoader'", RelativeLayout.class);
    target.customLoader = Utils.findRequiredViewAsType(source, R.id.changenumber_custom_loader, "field 'customLoader'", RelativeLayout.class);
    target.noNumberFound = Utils.findRequiredViewAsType(source, R.id.no_number_found, "field 'noNumberFound'", RelativeLayout.class);
    // back_btn is bound only for its click, so the activity gets no field for it and this click
    // view is the only reference unbind can use.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.changenumber_gold_indicateur_layout, "method 'showGoldHiddenLayout'");
    goldIndicateurLayoutClickView = view;
    // Each row gets its own anonymous listener that captures target. A gold tap calls
    // showGoldHiddenLayout only, so any change to the other tiers' hidden layouts has to happen
    // inside that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGoldHiddenLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.changenumber_silver_indicateur_layout, "method 'showSilverHiddenLayout'");
    silverIndicateurLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSilverHiddenLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.changenumber_bronze_indicateur_layout, "method 'showBronzeHiddenLayout'");
    bronzeIndicateurLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBronzeHiddenLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.changenumber_standard_indicateur_layout, "method 'showStandardHiddenLayout'");
    standardIndicateurLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showStandardHiddenLayout();
      }
    });
    // searchMyNumber is attached only to the rechercher view, not to myNumberEditText, so this
    // binding starts a search only on a tap on that view.
    view = Utils.findRequiredView(source, R.id.changenumber_rechercher_monnumero, "method 'searchMyNumber'");
    searchMyNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchMyNumber();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the field before clearing makes a second unbind find null and throw "Bindings
    // already cleared." rather than touching already-released views.
    ChangeNumber target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty fields the constructor assigned, so the activity keeps no references into
    // the unbound view tree.
    target.topBannerLayout = null;
    target.standardContainer = null;
    target.bannertitle = null;
    target.addNewLine = null;
    target.price = null;
    target.myNumber = null;
    target.goldIndicateur = null;
    target.silverIndicateur = null;
    target.bronzeIndicateur = null;
    target.standardIndicateur = null;
    target.goldHiddenLayout = null;
    target.silverHiddenLayout = null;
    target.bronzeHiddenLayout = null;
    target.standardHiddenLayout = null;
    target.customHiddenLayout = null;
    target.goldGridView = null;
    target.silverGridView = null;
    target.bronzeGridView = null;
    target.standardGridView = null;
    target.customGridView = null;
    target.myNumberEditText = null;
    target.myNumberInputLayout = null;
    target.linesRecyclerView = null;
    target.numeroActuel = null;
    target.goldLoader = null;
    target.silverLoader = null;
    target.bronzeLoader = null;
    target.standardLoader = null;
    target.customLoader = null;
    target.noNumberFound = null;

    // Detaches all seven listeners, breaking each view's link through its anonymous listener back
    // to the activity, then drops the binding's own view references.
    addLineClickView.setOnClickListener(null);
    addLineClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    goldIndicateurLayoutClickView.setOnClickListener(null);
    goldIndicateurLayoutClickView = null;
    silverIndicateurLayoutClickView.setOnClickListener(null);
    silverIndicateurLayoutClickView = null;
    bronzeIndicateurLayoutClickView.setOnClickListener(null);
    bronzeIndicateurLayoutClickView = null;
    standardIndicateurLayoutClickView.setOnClickListener(null);
    standardIndicateurLayoutClickView = null;
    searchMyNumberClickView.setOnClickListener(null);
    searchMyNumberClickView = null;
  }
}
