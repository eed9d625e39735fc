/*
 * Binds a scroll view holding a header, an action button with a progress indicator, an icon, and a
 * view flipper over state, countdown, expiration and expired layouts. Six bound views receive
 * fixed string literals, one of them a countdown format. The constructor maps twenty slots, hands
 * nineteen typed views to the superclass, clears the bound views' tags and calls invalidateAll().
 * That call sets bit 0x2, the only bit executeBindings() tests. setState() just stores the
 * response, which executeBindings() does not read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.data.models.myLine.Etoile33StateResponse;

public class Etoile33ActivationBinding extends Etoile33Binding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The thirteen ids fill slots 7 to 19. Slot 0 is the scroll root and slots 1 to 6 hold the
   * countdown view, the action button and four text views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final NestedScrollView scrollRoot;

  /**
   * Starts with every bit set, so the binding counts as pending until invalidateAll() narrows it to
   * 0x2.
   */
  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.header, 7);
    sViewsWithIds.put(ViewIds.activate_btn, 8);
    sViewsWithIds.put(ViewIds.progress, 9);
    sViewsWithIds.put(ViewIds.icon, 10);
    sViewsWithIds.put(ViewIds.flipper, 11);
    sViewsWithIds.put(ViewIds.state_layout, 12);
    sViewsWithIds.put(ViewIds.countdown_layout, 13);
    sViewsWithIds.put(ViewIds.countdown_icon, 14);
    sViewsWithIds.put(ViewIds.disabled_shadow, 15);
    sViewsWithIds.put(ViewIds.expiration_layout, 16);
    sViewsWithIds.put(ViewIds.date, 17);
    sViewsWithIds.put(ViewIds.expired_layout, 18);
    sViewsWithIds.put(ViewIds.expired_icon, 19);
  }

  public Etoile33ActivationBinding(DataBindingComponent root, View rootView) {
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 20, sIncludes, sViewsWithIds));
  }

  public Etoile33ActivationBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0  , (android.widget.FrameLayout) bindings[8], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[14], (android.widget.RelativeLayout) bindings[13], (CountDownTextView) bindings[2], (android.widget.TextView) bindings[17], (android.view.View) bindings[15], (android.widget.RelativeLayout) bindings[16], (android.widget.FrameLayout) bindings[19], (android.widget.RelativeLayout) bindings[18], (android.widget.TextView) bindings[5], (android.widget.ViewFlipper) bindings[11], (EltaRaHeader) bindings[7], (android.widget.ImageView) bindings[10], (CircularProgressIndicator) bindings[9], (com.google.android.material.button.MaterialButton) bindings[6], (android.widget.RelativeLayout) bindings[12], (TextView) bindings[1], (TextView) bindings[4]);
    this.titleText.setTag(null);
    this.countdownText.setTag(null);
    this.statusText.setTag(null);
    this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.actionButton.setTag(null);
    this.footerText.setTag(null);
    this.helpText.setTag(null);
    setRootTag(rootView);
    // Called last so every view field is assigned before the scheduled pass writes to it.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset in one locked step, so an invalidateAll() arriving after the copy keeps its
    // bit for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // For example, -1 & 0x2 = 0x2, so all six writes run. After the reset, 0 & 0x2 = 0 and they
    // are skipped until the next invalidateAll().
    if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_recharge33_006");
        // The countdown view receives a format pattern through its own TextBindings setter instead
        // of setTextViewText.
        TextBindings.setCountDownFormat(this.countdownText, "HHh : MMmin");
        TextBindings.setTextViewText(this.statusText, "app_recharge33_010");
            // The button takes its text through the MaterialButton setter of TextBindings.
            TextBindings.setMaterialButtonText(this.actionButton, "app_recharge33_011");
        TextBindings.setTextViewText(this.footerText, "app_recharge33_004");
        TextBindings.setTextViewText(this.helpText, "app_recharge33_007");
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets the same bit executeBindings() tests, narrowing the initial -1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setState(Etoile33StateResponse _state) {
      this.state = _state;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The state arrives through setState(), not through this method, which returns false for every
    // id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }
}
