/*
 * Connects the ParametreWifiPersonnel screen's views to the activity's fields and routes clicks on
 * twelve views to its handler methods. The constructor looks up every id under a root view. Plain
 * fields are written straight into the target, while clickable views are also kept in this
 * object's fields. unbind undoes both: it nulls the same target fields and detaches each stored
 * listener. Construction must come first, and unbind runs once, since nulling target marks that it
 * has already run.
 */
package ma.inwi.selfcaremobile.activity.adsl;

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

import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class ParametreWifiPersonnel_ViewBinding implements Unbinder {
  /**
   * Activity that receives both the bound views and the clicks. It is nulled on unbind, so a
   * second call throws.
   */
  public ParametreWifiPersonnel target;

  /**
   * Each field of this kind stores one clickable view, solely so unbind can remove its listener.
   * There are twelve, matching the twelve listeners attached below.
   */
  public View viewAddNewLine;

  public View viewGenererCle;

  public View viewInfoMasqueWifi;

  public View viewInfoTypeWifi;

  public View viewInfoCleWifi;

  public View viewCanalWifiPersonnel;

  public View viewTypeWifiLayout;

  public View viewAnnuler;

  public View viewValider;

  public View viewNomWifiLayout;

  public View viewKeyLayout;

  /**
   * back_btn is bound to the back method but to no activity field. This reference is the only
   * handle on it.
   */
  public View viewBack;

  @UiThread
  public ParametreWifiPersonnel_ViewBinding(ParametreWifiPersonnel target) {
    // Searches the whole window through the decor view, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParametreWifiPersonnel_ViewBinding(final ParametreWifiPersonnel target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, quoting its description, when the id is absent. The typed
    // variant also throws when the view's class differs from the one given.
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    // These views are found as plain View without a class check. Any widget type with these ids is
    // accepted, but a missing id still throws.
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    target.view6 = Utils.findRequiredView(source, R.id.view6, "field 'view6'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view7 = Utils.findRequiredView(source, R.id.view7, "field 'view7'");
    target.view8 = Utils.findRequiredView(source, R.id.view8, "field 'view8'");
    target.view9 = Utils.findRequiredView(source, R.id.view9, "field 'view9'");
    target.view10 = Utils.findRequiredView(source, R.id.view10, "field 'view10'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    // loader_container goes to target.viewLoader, which is typed RelativeLayout.
    target.viewLoader = Utils.findRequiredViewAsType(source, R.id.loader_container, "field 'viewLoader'", RelativeLayout.class);
    // The id save_loader feeds target.loader, and the id loader feeds target.loaderEtatWifi. Field
    // names and ids do not match one to one, so check the ids when changing either.
    target.loader = Utils.findRequiredViewAsType(source, R.id.save_loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.loaderEtatWifi = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loaderEtatWifi'", AVLoadingIndicatorView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    // A single lookup serves both target.addNewLine and the listener, so the field and the click
    // handler always refer to the same view.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    viewAddNewLine = view;
    // The debouncing listener ignores further clicks until the current one has run, so a double
    // tap calls add_line once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_line();
      }
    });
    // The three switches are bound only as fields. This class attaches no listener to them, so any
    // change handling has to be set up by the activity.
    target.switchEtatWifi = Utils.findRequiredViewAsType(source, R.id.switch_etat_wifi, "field 'switchEtatWifi'", SwitchButton.class);
    target.switchMasqueWifi = Utils.findRequiredViewAsType(source, R.id.switch_masque_wifi, "field 'switchMasqueWifi'", SwitchButton.class);
    target.switchModeCanal = Utils.findRequiredViewAsType(source, R.id.switch_mode_canal, "field 'switchModeCanal'", SwitchButton.class);
    // The generer_cle view is both a RelativeLayout field and the trigger for generate_key.
    view = Utils.findRequiredView(source, R.id.generer_cle, "field 'genererCle' and method 'generate_key'");
    target.genererCle = Utils.castView(view, R.id.generer_cle, "field 'genererCle'", RelativeLayout.class);
    viewGenererCle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.generate_key();
      }
    });
    target.formulaire = Utils.findRequiredViewAsType(source, R.id.formulaire_layout, "field 'formulaire'", RelativeLayout.class);
    target.bloc = Utils.findRequiredViewAsType(source, R.id.bloc, "field 'bloc'", RelativeLayout.class);
    target.masqueWifiLayout = Utils.findRequiredViewAsType(source, R.id.masque_wifi_layout, "field 'masqueWifiLayout'", RelativeLayout.class);
    target.modeCanalLayout = Utils.findRequiredViewAsType(source, R.id.param_wifi_personnel_mode_canal_layout, "field 'modeCanalLayout'", RelativeLayout.class);
    // The three info icons below follow one pattern each: cast to ImageView, store, and call their
    // display_info method on click.
    view = Utils.findRequiredView(source, R.id.info_masque_wifi, "field 'infoMasqueWifi' and method 'display_info_masque_wifi'");
    target.infoMasqueWifi = Utils.castView(view, R.id.info_masque_wifi, "field 'infoMasqueWifi'", ImageView.class);
    viewInfoMasqueWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.display_info_masque_wifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_type_wifi, "field 'infoTypeWifi' and method 'display_info_type_wifi'");
    target.infoTypeWifi = Utils.castView(view, R.id.info_type_wifi, "field 'infoTypeWifi'", ImageView.class);
    viewInfoTypeWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.display_info_type_wifi();
      }
    });
    view = Utils.findRequiredView(source, R.id.info_cle_wifi, "field 'infoCleWifi' and method 'display_info_cle_wifi'");
    target.infoCleWifi = Utils.castView(view, R.id.info_cle_wifi, "field 'infoCleWifi'", ImageView.class);
    viewInfoCleWifi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.display_info_cle_wifi();
      }
    });
    // The modifier_canal_layout view is bound to the field canalWifiPersonnel and the method
    // change_channel. The field and method names differ from the id.
    view = Utils.findRequiredView(source, R.id.modifier_canal_layout, "field 'canalWifiPersonnel' and method 'change_channel'");
    target.canalWifiPersonnel = Utils.castView(view, R.id.modifier_canal_layout, "field 'canalWifiPersonnel'", RelativeLayout.class);
    viewCanalWifiPersonnel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change_channel();
      }
    });
    target.canal = Utils.findRequiredViewAsType(source, R.id.canal, "field 'canal'", TextView.class);
    // Clicking the type_wifi_layout container calls select_type_wifi. The text inside it is bound
    // separately as typeWifi.
    view = Utils.findRequiredView(source, R.id.type_wifi_layout, "field 'typeWifiLayout' and method 'select_type_wifi'");
    target.typeWifiLayout = Utils.castView(view, R.id.type_wifi_layout, "field 'typeWifiLayout'", RelativeLayout.class);
    viewTypeWifiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.select_type_wifi();
      }
    });
    target.typeWifi = Utils.findRequiredViewAsType(source, R.id.type_wifi, "field 'typeWifi'", TextView.class);
    // The id cancel maps to the field and method annuler.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'annuler' and method 'annuler'");
    target.annuler = Utils.castView(view, R.id.cancel, "field 'annuler'", TextView.class);
    viewAnnuler = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.annuler();
      }
    });
    // The id enregistrer maps to the field and method valider, typed TextView.
    view = Utils.findRequiredView(source, R.id.enregistrer, "field 'valider' and method 'valider'");
    target.valider = Utils.castView(view, R.id.enregistrer, "field 'valider'", TextView.class);
    viewValider = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.valider();
      }
    });
    // Each input has an editable text view and a separate TextInputLayout wrapper. The wrapper
    // goes into the Error field, for example nomWifiPersonnalError from nom_wifi_personnel.
    target.nomWifiPersonnalText = Utils.findRequiredViewAsType(source, R.id.editText_nom_wifi_personnel, "field 'nomWifiPersonnalText'", EditTextWithClickableDrawable.class);
    target.nomWifiPersonnalError = Utils.findRequiredViewAsType(source, R.id.nom_wifi_personnel, "field 'nomWifiPersonnalError'", TextInputLayout.class);
    target.canalError = Utils.findRequiredViewAsType(source, R.id.canal_error, "field 'canalError'", TextInputLayout.class);
    // Clicking the nom_wifi_layout container calls hide_keyboard.
    view = Utils.findRequiredView(source, R.id.nom_wifi_layout, "field 'nomWifiLayout' and method 'hide_keyboard'");
    target.nomWifiLayout = Utils.castView(view, R.id.nom_wifi_layout, "field 'nomWifiLayout'", RelativeLayout.class);
    viewNomWifiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide_keyboard();
      }
    });
    target.cleWifiText = Utils.findRequiredViewAsType(source, R.id.edit_text_param_wifi_personnel_cle_wifi, "field 'cleWifiText'", EditTextWithClickableDrawable.class);
    target.cleWifiError = Utils.findRequiredViewAsType(source, R.id.param_wifi_personnel_cle_wifi, "field 'cleWifiError'", TextInputLayout.class);
    target.cleWifiLayout = Utils.findRequiredViewAsType(source, R.id.cle_wifi_layout, "field 'cleWifiLayout'", RelativeLayout.class);
    target.actionsBloc = Utils.findRequiredViewAsType(source, R.id.actions_relativelayout, "field 'actionsBloc'", RelativeLayout.class);
    // The key_layout view is cast to RelativeLayout, and clicking it calls griser_cle_wep.
    view = Utils.findRequiredView(source, R.id.key_layout, "field 'keyLayout' and method 'griser_cle_wep'");
    target.keyLayout = Utils.castView(view, R.id.key_layout, "field 'keyLayout'", RelativeLayout.class);
    viewKeyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.griser_cle_wep();
      }
    });
    // This lookup creates no field and only attaches the click listener for back.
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
    ParametreWifiPersonnel target = this.target;
    // Fails on a repeated unbind before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments null every target field written in the constructor, including the untyped
    // view3 to view10 and view.
    target.linesRecyclerView = null;
    target.bannertitle = null;
    target.view4 = null;
    target.view5 = null;
    target.view6 = null;
    target.view3 = null;
    target.view7 = null;
    target.view8 = null;
    target.view9 = null;
    target.view10 = null;
    target.view = null;
    target.viewLoader = null;
    target.loader = null;
    target.loaderEtatWifi = null;
    target.topBannerLayout = null;
    target.addNewLine = null;
    target.switchEtatWifi = null;
    target.switchMasqueWifi = null;
    target.switchModeCanal = null;
    target.genererCle = null;
    target.formulaire = null;
    target.bloc = null;
    target.masqueWifiLayout = null;
    target.modeCanalLayout = null;
    target.infoMasqueWifi = null;
    target.infoTypeWifi = null;
    target.infoCleWifi = null;
    target.canalWifiPersonnel = null;
    target.canal = null;
    target.typeWifiLayout = null;
    target.typeWifi = null;
    target.annuler = null;
    target.valider = null;
    target.nomWifiPersonnalText = null;
    target.nomWifiPersonnalError = null;
    target.canalError = null;
    target.nomWifiLayout = null;
    target.cleWifiText = null;
    target.cleWifiError = null;
    target.cleWifiLayout = null;
    target.actionsBloc = null;
    target.keyLayout = null;

    // Clearing each stored view's listener drops its reference to the anonymous listener, and
    // through it the activity, before the field itself is nulled.
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
    viewGenererCle.setOnClickListener(null);
    viewGenererCle = null;
    viewInfoMasqueWifi.setOnClickListener(null);
    viewInfoMasqueWifi = null;
    viewInfoTypeWifi.setOnClickListener(null);
    viewInfoTypeWifi = null;
    viewInfoCleWifi.setOnClickListener(null);
    viewInfoCleWifi = null;
    viewCanalWifiPersonnel.setOnClickListener(null);
    viewCanalWifiPersonnel = null;
    viewTypeWifiLayout.setOnClickListener(null);
    viewTypeWifiLayout = null;
    viewAnnuler.setOnClickListener(null);
    viewAnnuler = null;
    viewValider.setOnClickListener(null);
    viewValider = null;
    viewNomWifiLayout.setOnClickListener(null);
    viewNomWifiLayout = null;
    viewKeyLayout.setOnClickListener(null);
    viewKeyLayout = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
