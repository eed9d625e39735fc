/*
 * Binds the views of a roaming screen's layout to fields of a RoamingActivity and routes taps on
 * fifteen of those views to methods of that activity. The constructor does all the binding in one
 * pass over the source view tree, and unbind() undoes it by nulling the 44 activity fields and
 * detaching every click listener. For each clickable view, the raw view is also kept in a field of
 * this class so that unbind() can reach it after the activity's own references are gone. The
 * intended order is construct once after the layout exists, then call unbind() exactly once.
 */
package ma.inwi.selfcaremobile.activity.roaming;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;
import com.eltara.ma.app.common.design.customViews.TouchWebView;

import me.relex.circleindicator.CircleIndicator;

/**
 * Holds the bound activity plus one raw view per click binding, because unbind() needs those views
 * to remove listeners even when the activity has no field for them, as with the back button and
 * the four info and toggle views.
 */
public class RoamingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads null here as "already cleared" and
   * throws.
   */
  public RoamingActivity target;

  /**
   * Each of the fifteen View fields below holds a view that received a click listener in the
   * constructor; they are used only by unbind() to detach those listeners.
   */
  public View addNewLineView;

  public View activateRoamingPasseView;

  public View roamingDataInfoView;

  public View roamingVoiceInfoView;

  public View roamingOldInternetCheckView;

  public View roamingOldVoiceCheckView;

  public View voiceActivateOnbillView;

  public View voiceActivateRechargeView;

  public View voiceActivateCardView;

  public View dataActivateOnbillView;

  public View dataActivateRechargeView;

  public View dataActivateCardView;

  public View backBtnView;

  public View roamingInternetLayoutView;

  public View roamingVoixLayoutView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window; the content layout must already be in place, since any required view that is
   * missing makes the lookup fail.
   */
  @UiThread
  public RoamingActivity_ViewBinding(RoamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoamingActivity_ViewBinding(final RoamingActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that has both a field binding and a click binding, so
    // the same found view is cast, stored and given a listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class; the
    // quoted description is used only in the error raised when the view is absent or of the wrong
    // type.
    target.roamingPassContainer = Utils.findRequiredViewAsType(source, R.id.roaming_pass_container, "field 'roamingPassContainer'", LinearLayout.class);
    target.roamingMap = Utils.findRequiredViewAsType(source, R.id.roaming_map, "field 'roamingMap'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.viewTarifRoaming = Utils.findRequiredView(source, R.id.view_tarif_roaming, "field 'viewTarifRoaming'");
    target.roamingWebviewLoader = Utils.findRequiredViewAsType(source, R.id.roaming_webview_loader, "field 'roamingWebviewLoader'", AVLoadingIndicatorView.class);
    target.roamingWebview = Utils.findRequiredViewAsType(source, R.id.roaming_webview, "field 'roamingWebview'", TouchWebView.class);
    // The field name and the id differ: linesRecyclerView is filled from the
    // top_banner_recycler_view id.
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.roamingDataSwitch = Utils.findRequiredViewAsType(source, R.id.roaming_data_switch, "field 'roamingDataSwitch'", SwitchButton.class);
    target.roamingVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.roaming_voice_switch, "field 'roamingVoiceSwitch'", SwitchButton.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    // Description names both the field and the click method, so a failed lookup reports every
    // binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    // castView checks the already-found view against the field's type instead of searching again,
    // so the field and the listener always refer to the same view.
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    addNewLineView = view;
    // ButterKnife's debouncing listener drops a tap that arrives before the previous accepted tap
    // has been released on the main thread, and that gate is shared by all its listeners, so two
    // quick taps on different buttons below run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the activity method directly on the captured target, so the listener keeps the
        // activity reachable until unbind() removes it.
        target.add_line();
      }
    });

    // Same find, cast, store and listen sequence as above, used for every view that is both a
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.activate_roaming_passe, "field 'activateRoamingPasse' and method 'activateRoamingPasse'");
    target.activateRoamingPasse = Utils.castView(view, R.id.activate_roaming_passe, "field 'activateRoamingPasse'", LinearLayout.class);
    activateRoamingPasseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activateRoamingPasse();
      }
    });

    // The internet and voix groups that follow are parallel: each has a view pager, a circle
    // indicator, a hidden layout, a triangle image and an indicator image, bound under matching
    // ids.
    target.internetViewPager = Utils.findRequiredViewAsType(source, R.id.roaming_pass_internet_viewpager, "field 'internetViewPager'", ViewPager.class);
    target.internetIndicator = Utils.findRequiredViewAsType(source, R.id.roaming_pass_internet_viewpager_indicator, "field 'internetIndicator'", CircleIndicator.class);
    target.internetHiddenLayout = Utils.findRequiredViewAsType(source, R.id.roaming_internet_hidden_layout, "field 'internetHiddenLayout'", RelativeLayout.class);
    target.internetTriangle = Utils.findRequiredViewAsType(source, R.id.roaming_internet_triangle, "field 'internetTriangle'", ImageView.class);
    target.internetIndicateur = Utils.findRequiredViewAsType(source, R.id.roaming_internet_indicateur, "field 'internetIndicateur'", ImageView.class);
    target.voixViewPager = Utils.findRequiredViewAsType(source, R.id.roaming_pass_voix_viewpager, "field 'voixViewPager'", ViewPager.class);
    target.voixIndicator = Utils.findRequiredViewAsType(source, R.id.roaming_pass_voix_viewpager_indicator, "field 'voixIndicator'", CircleIndicator.class);
    target.voixHiddenLayout = Utils.findRequiredViewAsType(source, R.id.roaming_voix_hidden_layout, "field 'voixHiddenLayout'", RelativeLayout.class);
    target.voixTriangle = Utils.findRequiredViewAsType(source, R.id.roaming_voix_triangle, "field 'voixTriangle'", ImageView.class);
    target.voixIndicateur = Utils.findRequiredViewAsType(source, R.id.roaming_voix_indicateur, "field 'voixIndicateur'", ImageView.class);
    // Content and loader views for the data and voice pagers are bound as separate fields, so the
    // activity can switch between a pager and its loading indicator.
    target.dataVpContent = Utils.findRequiredViewAsType(source, R.id.data_vp_content, "field 'dataVpContent'", RelativeLayout.class);
    target.dataVpLoader = Utils.findRequiredViewAsType(source, R.id.data_vp_loader, "field 'dataVpLoader'", AVLoadingIndicatorView.class);
    target.voiceVpContent = Utils.findRequiredViewAsType(source, R.id.voice_vp_content, "field 'voiceVpContent'", RelativeLayout.class);
    target.voiceVpLoader = Utils.findRequiredViewAsType(source, R.id.voice_vp_loader, "field 'voiceVpLoader'", AVLoadingIndicatorView.class);
    target.noVoicePass = Utils.findRequiredViewAsType(source, R.id.no_voice_pass, "field 'noVoicePass'", TextView.class);
    target.noInternetPass = Utils.findRequiredViewAsType(source, R.id.no_internet_pass, "field 'noInternetPass'", TextView.class);
    target.voixTitle = Utils.findRequiredViewAsType(source, R.id.roaming_voix_title, "field 'voixTitle'", TextView.class);
    target.internetTitle = Utils.findRequiredViewAsType(source, R.id.roaming_internet_title, "field 'internetTitle'", TextView.class);
    target.roamingLoader = Utils.findRequiredViewAsType(source, R.id.roaming_loader, "field 'roamingLoader'", AVLoadingIndicatorView.class);
    target.roamingSwitches = Utils.findRequiredViewAsType(source, R.id.roaming_switches, "field 'roamingSwitches'", LinearLayout.class);
    // The id says old internet check while the field and handler use B2B2C naming; both refer to
    // the same view here.
    view = Utils.findRequiredView(source, R.id.roaming_old_internet_check, "field 'roamingB2B2CInternet' and method 'clickRoamingInternetB2B2C'");
    target.roamingB2B2CInternet = Utils.castView(view, R.id.roaming_old_internet_check, "field 'roamingB2B2CInternet'", RelativeLayout.class);
    roamingOldInternetCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRoamingInternetB2B2C();
      }
    });

    view = Utils.findRequiredView(source, R.id.roaming_old_voice_check, "field 'roamingB2B2CVoice' and method 'clickRoamingVoiCEB2B2C'");
    target.roamingB2B2CVoice = Utils.castView(view, R.id.roaming_old_voice_check, "field 'roamingB2B2CVoice'", RelativeLayout.class);
    roamingOldVoiceCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRoamingVoiCEB2B2C();
      }
    });

    // The two active variants are bound as fields only, with no click handler, unlike the check
    // views bound just above them.
    target.roamingB2B2CVoiceActive = Utils.findRequiredViewAsType(source, R.id.roaming_old_voice_check_active, "field 'roamingB2B2CVoiceActive'", RelativeLayout.class);
    target.roamingB2B2CInternetActive = Utils.findRequiredViewAsType(source, R.id.roaming_old_data_check_active, "field 'roamingB2B2CInternetActive'", RelativeLayout.class);
    target.voicePaymentModeLayout = Utils.findRequiredViewAsType(source, R.id.voice_payment_mode_layout, "field 'voicePaymentModeLayout'", LinearLayout.class);
    // The voice and data payment choices each have three clickable text views, onbill, recharge
    // and card, with one handler per view.
    view = Utils.findRequiredView(source, R.id.voice_activate_onbill, "field 'voiceActivateOnbill' and method 'voiceActivateOnbill'");
    target.voiceActivateOnbill = Utils.castView(view, R.id.voice_activate_onbill, "field 'voiceActivateOnbill'", TextView.class);
    voiceActivateOnbillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voiceActivateOnbill();
      }
    });

    view = Utils.findRequiredView(source, R.id.voice_activate_recharge, "field 'voiceActivateRecharge' and method 'voiceActivateRecharge'");
    target.voiceActivateRecharge = Utils.castView(view, R.id.voice_activate_recharge, "field 'voiceActivateRecharge'", TextView.class);
    voiceActivateRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voiceActivateRecharge();
      }
    });

    view = Utils.findRequiredView(source, R.id.voice_activate_card, "field 'voiceActivateCard' and method 'voiceActivateCard'");
    target.voiceActivateCard = Utils.castView(view, R.id.voice_activate_card, "field 'voiceActivateCard'", TextView.class);
    voiceActivateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.voiceActivateCard();
      }
    });

    target.dataPaymentModeLayout = Utils.findRequiredViewAsType(source, R.id.data_payment_mode_layout, "field 'dataPaymentModeLayout'", LinearLayout.class);
    // The handler name differs in case from the field here, dataActivateOnBill versus
    // dataActivateOnbill; the binding calls the method exactly as spelled.
    view = Utils.findRequiredView(source, R.id.data_activate_onbill, "field 'dataActivateOnbill' and method 'dataActivateOnBill'");
    target.dataActivateOnbill = Utils.castView(view, R.id.data_activate_onbill, "field 'dataActivateOnbill'", TextView.class);
    dataActivateOnbillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dataActivateOnBill();
      }
    });

    view = Utils.findRequiredView(source, R.id.data_activate_recharge, "field 'dataActivateRecharge' and method 'dataActivateRecharge'");
    target.dataActivateRecharge = Utils.castView(view, R.id.data_activate_recharge, "field 'dataActivateRecharge'", TextView.class);
    dataActivateRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dataActivateRecharge();
      }
    });

    view = Utils.findRequiredView(source, R.id.data_activate_card, "field 'dataActivateCard' and method 'dataActivateCard'");
    target.dataActivateCard = Utils.castView(view, R.id.data_activate_card, "field 'dataActivateCard'", TextView.class);
    dataActivateCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dataActivateCard();
      }
    });

    // No activity field is set for back_btn, so the description names only the method and this
    // class's backBtnView is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });

    // The whole internet and voix header layouts are the tap targets for opening or closing their
    // balance sections; like the back button they are bound for clicks only.
    view = Utils.findRequiredView(source, R.id.roaming_internet_layout, "method 'openOrCloseInternetBalance'");
    roamingInternetLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOrCloseInternetBalance();
      }
    });

    view = Utils.findRequiredView(source, R.id.roaming_voix_layout, "method 'openOrCloseVoixBalance'");
    roamingVoixLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openOrCloseVoixBalance();
      }
    });

    // The two info views are click-only bindings as well, each opening its own info display on the
    // activity.
    view = Utils.findRequiredView(source, R.id.roaming_voice_info, "method 'showRoamingVoiceInfo'");
    roamingVoiceInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRoamingVoiceInfo();
      }
    });

    view = Utils.findRequiredView(source, R.id.roaming_data_info, "method 'showRoamingDataInfo'");
    roamingDataInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showRoamingDataInfo();
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind() to call this version so the fields
   * below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the remaining steps can still
    // reach the activity.
    RoamingActivity target = this.target;
    // A second unbind() call, or one after a failed constructor left target unset, ends here with
    // an exception instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the already-cleared check above holds for any later call regardless of
    // what follows.
    this.target = null;

    // Nulls each of the 44 activity fields set in the constructor, so the activity stops
    // referencing the layout's views after unbinding.
    target.roamingPassContainer = null;
    target.roamingMap = null;
    target.viewTarifRoaming = null;
    target.roamingWebviewLoader = null;
    target.roamingWebview = null;
    target.linesRecyclerView = null;
    target.roamingDataSwitch = null;
    target.roamingVoiceSwitch = null;
    target.topBannerLayout = null;
    target.bannertitle = null;
    target.addNewLine = null;
    target.activateRoamingPasse = null;
    target.internetViewPager = null;
    target.internetIndicator = null;
    target.internetHiddenLayout = null;
    target.internetTriangle = null;
    target.internetIndicateur = null;
    target.voixViewPager = null;
    target.voixIndicator = null;
    target.voixHiddenLayout = null;
    target.voixTriangle = null;
    target.voixIndicateur = null;
    target.dataVpContent = null;
    target.dataVpLoader = null;
    target.voiceVpContent = null;
    target.voiceVpLoader = null;
    target.noVoicePass = null;
    target.noInternetPass = null;
    target.voixTitle = null;
    target.internetTitle = null;
    target.roamingLoader = null;
    target.roamingSwitches = null;
    target.roamingB2B2CInternet = null;
    target.roamingB2B2CVoice = null;
    target.roamingB2B2CVoiceActive = null;
    target.roamingB2B2CInternetActive = null;
    target.voicePaymentModeLayout = null;
    target.voiceActivateOnbill = null;
    target.voiceActivateRecharge = null;
    target.voiceActivateCard = null;
    target.dataPaymentModeLayout = null;
    target.dataActivateOnbill = null;
    target.dataActivateRecharge = null;
    target.dataActivateCard = null;

    // Each listener captures the activity, so removing it stops a view that outlives this binding
    // from calling into the activity; the view reference is then dropped as well.
    addNewLineView.setOnClickListener(null);
    addNewLineView = null;
    activateRoamingPasseView.setOnClickListener(null);
    activateRoamingPasseView = null;
    roamingOldInternetCheckView.setOnClickListener(null);
    roamingOldInternetCheckView = null;
    roamingOldVoiceCheckView.setOnClickListener(null);
    roamingOldVoiceCheckView = null;
    voiceActivateOnbillView.setOnClickListener(null);
    voiceActivateOnbillView = null;
    voiceActivateRechargeView.setOnClickListener(null);
    voiceActivateRechargeView = null;
    voiceActivateCardView.setOnClickListener(null);
    voiceActivateCardView = null;
    dataActivateOnbillView.setOnClickListener(null);
    dataActivateOnbillView = null;
    dataActivateRechargeView.setOnClickListener(null);
    dataActivateRechargeView = null;
    dataActivateCardView.setOnClickListener(null);
    dataActivateCardView = null;
    // The back button, layout toggles and info views are cleared the same way, since this class
    // holds their only reference from the binding.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    roamingInternetLayoutView.setOnClickListener(null);
    roamingInternetLayoutView = null;
    roamingVoixLayoutView.setOnClickListener(null);
    roamingVoixLayoutView = null;
    roamingVoiceInfoView.setOnClickListener(null);
    roamingVoiceInfoView = null;
    // Last of the fifteen listener views; once done, this instance keeps no references to either
    // the activity or its views.
    roamingDataInfoView.setOnClickListener(null);
    roamingDataInfoView = null;
  }
}
