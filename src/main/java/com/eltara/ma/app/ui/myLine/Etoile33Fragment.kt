/*
 * Shows the state of an Etoile33 offer for one line and lets the user turn it on or off or go to
 * recharge. The state object from the navigation arguments is the single source for getStatus,
 * which reduces it to "expired", "activated" or "desactivated". updateState turns that status into
 * layout, colours, icon and countdown. A card click sends an enable or disable request through the
 * view model, and the observed result flips the local status and runs startCountdown, which plays
 * the matching animation and snackbar. onCreateView must run before onViewCreated because it sets
 * both binding and state.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.ProgressBarAnimation
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.customViews.CountDownTextView
import com.eltara.ma.app.data.models.myLine.Etoile33StateResponse
import com.eltara.ma.app.data.models.myLine.UpdateEtoile33StateRequest
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import androidx.core.content.ContextCompat
import app.databinding.Etoile33Binding
import app.di.getAppComponent
import app.image.scaleAndRound
import app.image.handleBackPress
import androidx.core.view.postDelayed
import app.localization.LocalizedMessages
import logging.Logger
import app.session.OfferManager
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Fragment to display and manage the Etoile33 offer.
 *
 * Retrieves the [Etoile33StateResponse] from the navigation arguments and handles
 * animations, progress indicators, and user state updates accordingly.
 */
class Etoile33Fragment : Fragment() {

    /**
     * Built through ViewModelFactory, so the instance comes from the app component and is kept in
     * this fragment's own view model store.
     */
    private val viewModel: Etoile33ViewModel by viewModels {
        ViewModelFactory(this)
    }

    /**
     * Assigned in onCreateView, and any use before that throws.
     */
    private lateinit var binding: Etoile33Binding

    private val args: Etoile33FragmentArgs by navArgs()
    /**
     * Held locally and mutated: a successful update toggles its status here instead of reloading
     * it, and every later getStatus call reads the toggled value.
     */
    private lateinit var state: Etoile33StateResponse

    /**
     * Inflates the view and initializes data binding.
     *
     * @param inflater LayoutInflater to inflate views
     * @param container Optional container ViewGroup
     * @param savedInstanceState Saved states
     * @return Root view of the fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = Etoile33Binding.inflate(LayoutInflater.from(requireContext()))

        state = args.state
        binding.state = state

        // requireParentFragment throws when this fragment has no parent fragment, so it must be
        // shown inside a host fragment.
        handleBackPress(requireParentFragment())
        return binding.root
    }

    /**
     * Setups UI components, click listeners, and animations.
     *
     * Updates layout based on current Etoile33 state and initializes countdown timers.
     *
     * @param view Root view of the fragment
     * @param savedInstanceState Saved states
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        binding.countdownText.setFormat("HHh : MMmin")
        binding.countdownText.countDownUnit = CountDownTextView.CountDownUnit.SECOND
        // The balance is truncated to a whole number and multiplied by 1000, so a balance of 90.7
        // becomes the text "90000" and a null balance gives "0".
        binding.countdownText.text =
            BigDecimal.valueOf((state.balance?.toLong() ?: 0) * 1000).toString()

        // Applies the layout for the status read from the arguments before any listener can change
        // it.
        updateState()

        binding.header.setOnBackClickListener { findNavController().popBackStack() }

        updateExpirationDate()

        binding.cardView.setOnClickListener {
            val status = getStatus()
            // Expired cards are ignored here, on top of being made non-clickable in updateState.
            if (status == "activated" || status == "desactivated") {

                val isActive = status == "activated"
                if (isActive) AnalyticsEvents.trackEtoile33(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    "MI2802_activ_internet_33",
                    OfferManager.getActiveLine()?.offerName
                )
                else AnalyticsEvents.trackEtoile33(
                    requireContext(),
                    OfferManager.getActiveLine()?.segment,
                    "MI2803_desact_internet_33",
                    OfferManager.getActiveLine()?.offerName
                )


                // The action is the opposite of the current status, so "activated" sends "DISABLE"
                // and "desactivated" sends "ENABLE". A missing segmentation token is sent as an
                // empty string.
                viewModel.callUpdateRecharge33State(
                    authorization = PreferencesHolder.accessToken,
                    segmentationToken = OfferManager.getActiveLine()?.mdnSegmentationToken ?: "",
                    request = UpdateEtoile33StateRequest(
                        action = (if (status == "activated") "disable" else "enable")
                            .uppercase()
                    )
                )
            }
        }


        binding.actionButton.setOnClickListener {
            // Handle recharge button click
            AnalyticsEvents.trackEtoile33(
                requireContext(),
                OfferManager.getActiveLine()?.segment,
                "MI2803_recharge_33",
                OfferManager.getActiveLine()?.offerName
            )

            val bundle = Bundle()

            // When retryLimit is anything but 1, entries whose subscription type is "HOME" in any
            // letter case are dropped. Entries with a null type stay, because the nullable equals
            // returns false for them. If dropping leaves nothing, the unfiltered list is passed,
            // so types [HOME, MOBILE] give [MOBILE] but [HOME] alone gives [HOME]. A null cache
            // puts null under the key.
            if (AppState.retryLimit != 1) {
                val filtered =
                    AppState.cachedTransactions?.filterNot {
                        it.subscriptionType?.uppercase().equals("HOME")
                    }.orEmpty()
                if (filtered.isNotEmpty()) bundle.putSerializable("list_line_offer", ArrayList(filtered))
                else{
                    bundle.putSerializable("list_line_offer", AppState.cachedTransactions)
                }
            }else{
                bundle.putSerializable("list_line_offer", AppState.cachedTransactions)
            }


            bundle.putInt(
                "main_position",
                OfferManager.getLineIndexOrMinusOne()
            )

            findNavController().navigate(
                ViewIds.action_etoile33Fragment_to_rechargeFragment,
                bundle
            )
        }

        // Bound to the view lifecycle, so results stop arriving once the view is destroyed and no
        // binding is touched after that.
        viewModel.updateState.observe(viewLifecycleOwner) { result: UiResult<*>? ->
            handleUpdateResult(result)
        }

    }

    private fun handleUpdateResult(result: UiResult<*>?) {
        // Loading switches the progress bar to indeterminate, and any other result, including
        // null, makes it determinate again.
        showProgress(result is UiResult.Loading)
        when (result) {
            is UiResult.Success -> {
                // Flips the local flag: false becomes true, while true and null both become false,
                // so a null status always ends as "desactivated" after a success.
                state.status = state.status == false
                startCountdown()
                // Resetting after handling keeps the same result from being acted on a second
                // time; the failure branch does the same.
                viewModel.resetUpdateState()
            }

            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                viewModel.resetUpdateState()
            }

            else -> Unit
        }
    }

    private fun getStatus() = when {
        // Balance is checked first, so a zero or negative balance reads as "expired" whatever the
        // status flag says.
        state.balance == null || state.balance!! <= BigDecimal(0) -> "expired"
        state.status == true -> "activated"
        else -> "desactivated"
    }

    private fun updateExpirationDate() {
        // A null or blank date hides the view and skips parsing.
        if (state.expirationDate.isNullOrBlank()) {
            binding.date.visibility = View.GONE
            return
        }
        binding.date.visibility = View.VISIBLE
        binding.date.text = try {
            // Locale.ROOT keeps parsing and formatting independent of the device locale.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
            val date = inputFormat.parse(state.expirationDate!!)
            // French gets day-first order and other languages year-first, both with slashes.
            val outputPattern = if (TextBindings.isFrench) "dd/MM/yyyy" else "yyyy/MM/dd"
            val outputFormat = SimpleDateFormat(outputPattern, Locale.ROOT)
            outputFormat.format(date!!)
        } catch (e: Exception) {
            Logger.tag("Etoile33Fragment")
                .error(e, "Failed to parse date: ${state.expirationDate}")
            state.expirationDate
        }
    }

    /**
     * Updates UI according to the current Etoile33 state.
     *
     * @param keepIcon Optional flag to keep current icon (default = false)
     */
    private fun updateState(keepIcon: Boolean = false) {
        // keepIcon lets the animations keep the icon they are showing while the rest of the layout
        // is refreshed. Only the icon calls depend on it.
        binding.disabledShadow.visibility =
            if (getStatus() == "desactivated") View.VISIBLE else View.GONE

        when (getStatus()) {
            "activated" -> {
                // Activated and deactivated both show the footer child of the flipper, while
                // expired shows the status child instead.
                binding.flipper.displayedChild = binding.flipper.indexOfChild(binding.footerLayout)

                binding.countdownText.setFormat("HHh : MMmin")
                binding.countdownText.countDownUnit = CountDownTextView.CountDownUnit.SECOND
                binding.countdownText.text =
                    BigDecimal.valueOf((state.balance?.toLong() ?: 0) * 1000).toString()

                binding.progress.max = 100
                // A full bar marks an active offer, and the deactivated and expired branches set
                // it to 0.
                binding.progress.progress = 100
                binding.progress.isIndeterminate = false
                binding.progress.setIndicatorColor(ContextCompat.getColor(requireContext(), ColorRes.green_progress_color))
                binding.progress.trackColor = ContextCompat.getColor(requireContext(), ColorRes.green_loader_color)

                if (!keepIcon) binding.icon.setImageResource(DrawableIds.ic_etoile33_activated)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    // From Android P the card gets a coloured spot shadow at an elevation of 42
                    // scaled by screen density. Older versions instead encode the status in the
                    // selected and activated flags: activated is (false, true), deactivated
                    // (false, false) and expired (true, false).
                    binding.cardView.elevation = 42.scaleAndRound(resources.displayMetrics.density).toFloat()
                    binding.cardView.outlineSpotShadowColor = ContextCompat.getColor(requireContext(), ColorRes.green_shadow_v28)
                } else {
                    binding.cardView.isSelected = false
                    binding.cardView.isActivated = true
                }

                // When the countdown finishes, updateState runs again and re-evaluates getStatus.
                binding.countdownText.start(
                    onFinish = { updateState() }
                )
            }

            "desactivated" -> {
                binding.flipper.displayedChild = binding.flipper.indexOfChild(binding.footerLayout)
                binding.progress.max = 100
                binding.progress.progress = 0
                binding.progress.isIndeterminate = false

                // Deactivated shows the formatted balance as a number instead of a running
                // countdown.
                binding.countdownText.text = AppUtils.formatNumber(state.balance?.toDouble())
                binding.progress.trackColor = ContextCompat.getColor(requireContext(), ColorRes.orange_loader_color)
                binding.progress.setIndicatorColor(ContextCompat.getColor(requireContext(), ColorRes.orange_progress_color))

                if (!keepIcon) binding.icon.setImageResource(DrawableIds.ic_etoile33_desactivated)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.cardView.elevation = 42.scaleAndRound(resources.displayMetrics.density).toFloat()
                    binding.cardView.outlineSpotShadowColor = ContextCompat.getColor(requireContext(), ColorRes.orange_shadow_v28)
                } else {
                    binding.cardView.isSelected = false
                    binding.cardView.isActivated = false
                }
                // Stops the countdown only when countDownState reports it as running.
                if (binding.countdownText.countDownState) binding.countdownText.stop()
            }

            "expired" -> {
                binding.flipper.displayedChild = binding.flipper.indexOfChild(binding.statusLayout)

                binding.progress.max = 100
                binding.progress.progress = 0
                binding.progress.isIndeterminate = false
                // Only the track colour is set here, and the indicator keeps whatever colour it
                // had before.
                binding.progress.trackColor = ContextCompat.getColor(requireContext(), ColorRes.red_loader_color)

                // Clicks stay disabled from here on, because no branch sets isClickable back to
                // true.
                binding.cardView.isClickable = false
                if (!keepIcon) binding.icon.setImageResource(DrawableIds.ic_etoile33_expired)
                
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    binding.cardView.elevation = 42.scaleAndRound(resources.displayMetrics.density).toFloat()
                    binding.cardView.outlineSpotShadowColor = ContextCompat.getColor(requireContext(), ColorRes.red_shadow_v28)
                } else {
                    binding.cardView.isSelected = true
                    binding.cardView.isActivated = false
                }
            }
        }
    }

    private fun startProgressAnimation() {
        // Fills the bar from 0 to 100 over 2000 ms, and the icon sequence starts only when this
        // animation ends.
        val progressAnimation = ProgressBarAnimation(
            progressBar = binding.progress,
            from = 0f,
            to = 100f
        ).apply {
            duration = 2000
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    // Counted from the animation end, at 200 ms the layout refreshes with the
                    // current icon kept and the atabaque icon is set. At 900 ms (200 + 300 + 300 +
                    // 100) the activated icon returns, and at 1400 ms the activation snackbar
                    // appears. A missing message text becomes an empty string.
                    binding.icon.postDelayed(200) {
                        updateState(true)
                        binding.icon.setImageResource(DrawableIds.ic_etoile33_atabaque)

                        binding.icon.postDelayed(300) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                binding.icon.postDelayed(100) {
                                    binding.icon.setImageResource(DrawableIds.ic_etoile33_activated)

                                    binding.icon.postDelayed(500) {
                                        AppUtils.showSnackbar(
                                            requireContext(),
                                            binding.root,
                                            LocalizedMessages.findMessage("app_recharge33_008") ?: "",
                                            ColorRes.white, ColorRes.background_gray, DrawableIds.ic_activated_etoile33
                                        )
                                    }
                                }
                            }, 300)
                        }
                    }
                }
            })
        }

        binding.progress.startAnimation(progressAnimation)
    }

    /**
     * Displays deactivated icon and message.
     */
    private fun showDesactivatedAnimation() {
        // keepIcon is true, so the old icon stays until the delayed swap below.
        updateState(true)
        binding.countdownText.stop()

        // The deactivated icon appears 100 ms after the call and the snackbar 800 ms after that,
        // 900 ms in total.
        binding.icon.postDelayed(100) {
            binding.icon.setImageResource(DrawableIds.ic_etoile33_desactivated)

            binding.icon.postDelayed(800) {
                AppUtils.showSnackbar(
                    requireContext(),
                    binding.root,
                    LocalizedMessages.findMessage("app_recharge33_009") ?: "",
                    ColorRes.white, ColorRes.background_gray,
                    DrawableIds.ic_activated_etoile33
                )
            }
        }
    }

    /**
     * Starts the countdown, animation, or applies expired state depending on the current status.
     */
    private fun startCountdown() {
        // Called only after a successful update, so the status is read after the local flag has
        // been toggled.
        val status = getStatus()
        when {
            status == "activated" -> {
                // Starts the countdown only if it is not already running, and refreshes the layout
                // when it finishes.
                if (!binding.countdownText.countDownState) binding.countdownText.start(
                    onFinish = { updateState() }
                )
                // In this branch the layout itself is refreshed only at the end of this animation,
                // through updateState(true).
                startProgressAnimation()
            }

            status == "desactivated" -> {
                showDesactivatedAnimation()
            }

            else -> {
                // An expired status just reapplies the layout, with no animation or snackbar.
                updateState()
            }
        }
    }

    private fun showProgress(show: Boolean) {
        // The bar always ends visible, and only its indeterminate mode follows show.
        binding.progress.visibility = View.GONE
        binding.progress.isIndeterminate = show
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Factory that provides Etoile33ViewModel from the app component.
     */
    private class ViewModelFactory(
        private val fragment: Etoile33Fragment
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored, so every request returns the app component's Etoile33 view
            // model. The unchecked cast is only correct when that class is the one requested.
            return fragment.getAppComponent().etoile33ViewModel() as T
        }
    }

}
