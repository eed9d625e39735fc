package com.eltara.ma.app.common.design.composeUtilities;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.eltara.ma.app.common.SharedViewModel;
import com.eltara.ma.app.ui.dashboard.DashboardViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls the offer spinner again with the captured arguments.
public final class EltaRaOfferSpinnerComposable implements Function2 {
   /**
    * Fields are passed positionally to EltaRaOfferSpinner (the last three are its two changed
    * masks and its default mask), so their order must match its
    * parameters. Adding a parameter there means adding a field, a constructor argument and a slot
    * in the call below, all at the same position.
    */
   public final SharedViewModel sharedViewModel;
   public final Modifier modifier;
   public final boolean enabled;
   public final String manageLineText;
   public final boolean manageLineVisible;
   public final Function0 onClick;
   public final Function2 content;
   public final boolean showLine;
   public final int style;
   public final boolean showDivider;
   public final boolean showIcon;
   public final DashboardViewModel dashboardViewModel;
   public final int paddingValue;
   public final int startIndex;
   public final int changedFlags;

   public EltaRaOfferSpinnerComposable(SharedViewModel sharedViewModel, Modifier modifier, boolean enabled, String manageLineText, boolean manageLineVisible, Function0 onClick, Function2 content, boolean showLine, int style, boolean showDivider, boolean showIcon, DashboardViewModel dashboardViewModel, int paddingValue, int startIndex, int changedFlags) {
      super();
      this.sharedViewModel = sharedViewModel;
      this.modifier = modifier;
      this.enabled = enabled;
      this.manageLineText = manageLineText;
      this.manageLineVisible = manageLineVisible;
      this.onClick = onClick;
      this.content = content;
      this.showLine = showLine;
      this.style = style;
      this.showDivider = showDivider;
      this.showIcon = showIcon;
      this.dashboardViewModel = dashboardViewModel;
      this.paddingValue = paddingValue;
      this.startIndex = startIndex;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      EltaRaOfferSpinnerKt.EltaRaOfferSpinner(this.sharedViewModel, this.modifier, this.enabled, this.manageLineText, this.manageLineVisible, this.onClick, this.content, this.showLine, this.style, this.showDivider, this.showIcon, this.dashboardViewModel, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.paddingValue | 1), RecomposeScopeImplKt.updateChangedFlags(this.startIndex), this.changedFlags);
      return Unit.INSTANCE;
   }
}
