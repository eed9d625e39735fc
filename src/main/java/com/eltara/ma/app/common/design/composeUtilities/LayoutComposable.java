/*
 * Stores every argument of one ComposeWidgets.showNotificationIcon call so the same call can be
 * replayed with a new Composer. invoke passes the stored values in constructor order and returns
 * whatever that call returns. Nothing is recomputed between replays, because every field is final.
 */
package com.eltara.ma.app.common.design.composeUtilities;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback that calls the notification icon again with the captured arguments.
public final class LayoutComposable implements Function2 {
   public final int count;
   public final boolean visible;
   /**
    * Boxed, so it can hold null. It is handed on unchanged, and this class does no null check.
    */
   public final Integer iconRes;
   public final float width;
   public final float height;
   public final boolean enabled;
   public final float alpha;
   public final long backgroundColor;
   public final long contentColor;
   public final float elevation;
   public final Function0 onClick;
   public final int startPadding;
   public final int endPadding;
   /**
    * Passed through as is. Unlike the offer spinner callback, no bits are altered here before the
    * call.
    */
   public final int changedFlags;

   public LayoutComposable(int count, boolean visible, Integer iconRes, float width, float height, boolean enabled, float alpha, long backgroundColor, long contentColor, float elevation, Function0 onClick, int startPadding, int endPadding, int changedFlags) {
      super();
      this.count = count;
      this.visible = visible;
      this.iconRes = iconRes;
      this.width = width;
      this.height = height;
      this.enabled = enabled;
      this.alpha = alpha;
      this.backgroundColor = backgroundColor;
      this.contentColor = contentColor;
      this.elevation = elevation;
      this.onClick = onClick;
      this.startPadding = startPadding;
      this.endPadding = endPadding;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The first invoke argument is cast to Composer and the second to Integer. A caller passing
      // other types gets a ClassCastException here before showNotificationIcon runs.
      return ComposeWidgets.showNotificationIcon(this.count, this.visible, this.iconRes, this.width, this.height, this.enabled, this.alpha, this.backgroundColor, this.contentColor, this.elevation, this.onClick, this.startPadding, this.endPadding, this.changedFlags, (Composer) composer, (Integer) changed);
   }
}
