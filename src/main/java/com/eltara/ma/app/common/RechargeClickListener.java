/*
 * Captures a recharge screen's edit field, bottom sheet, input layout, icon, label, view model,
 * fragment and an index in a click listener. Each click passes all of them, plus the clicked view,
 * to NavigationUtils.handleRechargeClick. The listener keeps only these references and makes no
 * decisions itself.
 */
package com.eltara.ma.app.common;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ui.recharge.RechargeViewModel;

// Forwards the click together with the captured views to NavigationUtils.
public final class RechargeClickListener implements View.OnClickListener {
   public final EditText editText;
   public final Context context;
   public final com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet;
   public final TextInputLayout inputLayout;
   public final ImageView icon;
   public final TextView label;
   public final RechargeViewModel viewModel;
   public final Fragment fragment;
   /**
    * Passed through unchanged on every click. The listener does not check its range.
    */
   public final int index;

   public RechargeClickListener(EditText editText, Context context, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, TextInputLayout inputLayout, ImageView icon, TextView label, RechargeViewModel viewModel, Fragment fragment, int index) {
      super();
      this.editText = editText;
      this.context = context;
      this.bottomSheet = bottomSheet;
      this.inputLayout = inputLayout;
      this.icon = icon;
      this.label = label;
      this.viewModel = viewModel;
      this.fragment = fragment;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      // Arguments keep constructor order, with the clicked view appended last. Every click reuses
      // the same captured references.
      NavigationUtils.INSTANCE.handleRechargeClick(this.editText, this.context, this.bottomSheet, this.inputLayout, this.icon, this.label, this.viewModel, this.fragment, this.index, view);
   }
}
