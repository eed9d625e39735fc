package com.eltara.ma.app.ui.recharge

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder as PreferencesManager
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.util.AppState
import app.di.getAppComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RechargeFragment : Fragment() {

    private suspend fun payerProcheDialogBody() {
        // Runs the view-model call and the cart button change on the main thread, whatever
        // dispatcher the caller is on.
        withContext(Dispatchers.Main) {
            val vm = getRechargeViewModelOf(this@RechargeFragment)
            // Throws if no number is selected, unlike the null-skipping path in
            // initRechargeListBody.
            val mdn = AppState.selectedMsisdn!!
            vm.getRechargeList(mdn)
            hideCartButton(this@RechargeFragment)
        }
    }
    /**
     * The three factories ignore modelClass and return the component's instance, so asking one for
     * another class fails on the unchecked cast.
     */
    private class RoamingViewModelFactory(private val f: RechargeFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return f.getAppComponent().roamingViewModel as T
        }
    }

    private class RechargeViewModelFactory(private val f: RechargeFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return f.getAppComponent().rechargeViewModel as T
        }
    }

    private class HomeViewModelFactory(private val f: RechargeFragment) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return f.getAppComponent().homeViewModel as T
        }
    }

    private fun initRechargeListBody() {
        AppState.selectedMsisdn?.let { getRechargeViewModelOf(this).getRechargeList(it) }
        hideCartButton(this)
    }

    private class ContextSheetDialog(
        private val outer: RechargeFragment,
        ctx: Context
    ) : AssistanceAdapter(ctx) {
        /**
         * Checkout starts each time the sheet is shown, after the base handling.
         */
        override fun onSheetShown() {
            super.onSheetShown()
            onCheckoutClick(outer)
        }
    }

    // Resets the error state while the user types and forwards the final text.
    private class InputTextWatcher(
        private val inputLayout: TextInputLayout?,
        private val messageView: TextView?,
        private val statusIcon: ImageView?,
        private val outer: RechargeFragment,
        private val resultView: TextView?
    ) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // A null editable is passed on as the text "null".
            handleInputText(outer, editable.toString(), resultView)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Disabling the error after clearing it also drops the space the layout reserves for
            // it.
            inputLayout?.error = ""
            inputLayout?.isErrorEnabled = false
            messageView?.text = ""
            statusIcon?.visibility = View.GONE
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    private class ShowBottomSheetAction(private val f: RechargeFragment) : kotlin.jvm.functions.Function0<Unit> {
        override fun invoke() {
            // Nothing is shown once the fragment is detached; the isAdded check stops the shared
            // sheet being shown twice.
            f.activity?.let { act ->
                if (!Companion.paymentSheet.isAdded) Companion.paymentSheet.show(act.getSupportFragmentManager(), "ModalBottomSheet")
            }
        }
    }

    private fun onItemClickBody(position: Int) {
        if (!AppState.onboardingDone) {
            val vm = getRechargeViewModelOf(this)
            // Position must be in range of cachedReceipts and that receipt must have an mdn, or
            // this throws.
            val mdn = AppState.cachedReceipts[position].mdn!!
            vm.getRechargeList(mdn)
            val vm2 = getRechargeViewModelOf(this)
            val mdn2 = AppState.cachedReceipts[position].mdn!!
            val token = PreferencesManager.getPreferences().getString("connectedUser", null)
            // A missing "connectedUser" preference gives null here, so the request goes out with
            // an empty access token.
            val clientResponse = GsonBuilder().create().fromJson(token, ClientResponse::class.java)
            val accessToken = clientResponse?.accessToken ?: ""
            vm2.getFavouriteRechargeList(mdn2, accessToken)
        } else {
            // Always uses the first line, whatever position was clicked; throws on an empty list,
            // and does nothing if its mdn is null.
            val vmLines = getLines(this)
            (vmLines[0] as Line).mdn?.let { getRechargeViewModelOf(this).getRechargeList(it) }
        }
    }

}
