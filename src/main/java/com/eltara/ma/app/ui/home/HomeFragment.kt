/*
 * Wires the home screen to its view models and holds small helper types for phone input,
 * topic-update logging and category ordering. Each view model is created lazily through a factory
 * that ignores the requested class and returns the instance built by appComponent. The
 * ViewModelProvider calls that factory only when its scope has no stored instance yet. All of
 * these view models are scoped to this fragment except HomeViewModel, which is scoped to the host
 * activity and shared with any other screen that asks for it there.
 */
package com.eltara.ma.app.ui.home

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.balance.Category
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.ui.recharge.RechargeViewModel
import app.di.appComponent
import app.image.removeWhitespace
import logging.Logger
import phone.format.PhoneFormatter
import java.util.Comparator

class HomeFragment : Fragment() {

    private val myLineViewModel: MyLineViewModel by viewModels {
        MyLineViewModelFactory()
    }

    private val enterOtpMobileClientViewModel: EnterOtpMobileClientViewModel by viewModels {
        EnterOtpMobileClientViewModelFactory()
    }

    /**
     * Activity scope keeps this instance alive across this fragment's view being recreated.
     * HomeViewModelFactory runs only if the activity holds no HomeViewModel yet.
     */
    private val viewModel: HomeViewModel by activityViewModels {
        HomeViewModelFactory()
    }

    private val identificationViewModel: IdentificationViewModel by viewModels {
        IdentificationViewModelFactory()
    }

    private val rechargeViewModel: RechargeViewModel by viewModels {
        RechargeViewModelFactory()
    }

    private val changeOfferViewModel: ChangeOfferViewModel by viewModels {
        ChangeOfferViewModelFactory()
    }

    private val billsViewModel: com.eltara.ma.app.ui.bills.BillsViewModel by viewModels {
        BillsViewModelFactory()
    }

    /**
     * This has the same class and default key as billsViewModel, so the provider gives both
     * properties the same BillsViewModel instance within this fragment.
     */
    private val invoicesViewModel: com.eltara.ma.app.ui.bills.BillsViewModel by viewModels {
        BillsViewModelFactory()
    }

    private val loyaltyProfileViewModel: LoyaltyProfileViewModel by viewModels {
        LoyaltyProfileViewModelFactory()
    }

    /**
     * Only logs how a topics update ended: Success logs info and Failure logs an error. Loading
     * and any other state fall into the empty else branch, so no log line is written for them.
     */
    class TopicsUpdateObserver : Observer<UiResult<*>> {
        override fun onChanged(value: UiResult<*>) {
            when (value) {
                is UiResult.Success<*> -> {
                    Logger.tag("MyFirebaseMsgService").info("Firebase Topics was updated")
                }
                is UiResult.Failure -> {
                    Logger.tag("MyFirebaseMsgService").error("Error occurred on update firebase topics call")
                }
                else -> {}
            }
        }
    }

    /**
     * Every view is nullable and touched through safe calls, so a missing view is skipped rather
     * than failing. The fragment is used only for its context.
     */
    internal class SearchInputWatcher(
        private val inputLayout: TextInputLayout?,
        private val resultView: TextView?,
        private val iconView: ImageView?,
        private val identifyNumberButton: TextView?,
        private val fragment: HomeFragment
    ) : TextWatcher {

        // The identify button is only enabled for a valid phone number
        override fun afterTextChanged(input: Editable?) {
            // Whitespace is stripped before validation, so input typed as "12 34" is checked as
            // "1234".
            val filteredInput = input.toString().removeWhitespace()
            if (PhoneFormatter.isValidPhone(filteredInput)) {
                // If the fragment is detached its context is null, so the let yields null and the
                // button's background is cleared instead of swapped.
                identifyNumberButton?.background =
                    fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg) }
                identifyNumberButton?.isEnabled = true
            } else {
                identifyNumberButton?.background =
                    fragment.context?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }
                identifyNumberButton?.isEnabled = false
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        /**
         * onTextChanged runs on every edit before afterTextChanged. It wipes the previous error,
         * result text and icon so stale output disappears as soon as the user types.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            inputLayout?.error = ""
            inputLayout?.isErrorEnabled = false
            resultView?.text = ""
            iconView?.visibility = View.GONE
        }
    }

    /**
     * Sorts categories by ascending displayOrder. compareValues places a null before any non-null
     * value, so categories without an order come first.
     */
    internal class CategoryDisplayOrderComparator : Comparator<Category> {
        override fun compare(lhs: Category, rhs: Category): Int {
            return compareValues(
                lhs.displayOrder,
                rhs.displayOrder
            )
        }
    }

    /**
     * Gives the same ordering as CategoryDisplayOrderComparator: ascending displayOrder, with
     * nulls first.
     */
    internal class CategoryDisplayOrderSecondComparator : Comparator<Category> {
        override fun compare(lhs: Category, rhs: Category): Int {
            return compareValues(
                lhs.displayOrder,
                rhs.displayOrder
            )
        }
    }

    /**
     * The cast is unchecked because of type erasure. If this factory were used for another class,
     * the mismatch would only surface where the returned object is used as that class.
     */
    private inner class HomeViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.homeViewModel() as T
        }
    }

    private inner class ChangeOfferViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.changeOfferViewModel() as T
        }
    }

    private inner class RechargeViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.rechargeViewModel() as T
        }
    }

    private inner class IdentificationViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.identificationViewModel() as T
        }
    }

    private inner class MyLineViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.myLineViewModel() as T
        }
    }

    private inner class EnterOtpMobileClientViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.enterOtpMobileClientViewModel() as T
        }
    }

    private inner class LoyaltyProfileViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.loyaltyProfileViewModel() as T
        }
    }

    /**
     * Serves both billsViewModel and invoicesViewModel, but it is called once because both
     * properties share one stored instance.
     */
    private inner class BillsViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return appComponent.billsViewModel() as T
        }
    }
}
