/*
 * Runs one raffle game screen, shown either as a scratch card or as an animated draw depending on
 * whether args.raffle.raffleType equals "scratchCard" ignoring case. The view model feeds three
 * observed streams: eligibility, winners and participation. A play tap starts the animation, then
 * after 3 s requests eligibility. An eligible answer triggers participation, and a successful
 * participation shows the winner popup 3 s later. Ineligible or failed answers show a failure
 * popup and restore the card. Separately, the winners list loops through a slide-in and slide-out
 * carousel driven by one main-thread handler. canPlay, popupShown, animating and lineIndex are
 * shared by these paths.
 */
package com.eltara.ma.app.ui.renveLin.roulette

import app.session.OfferManager
import analytics.AnalyticsTracker
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieDrawable
import com.anupkumarpanwar.scratchview.ScratchView
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.customViews.CustomScratchView
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.GameEligibilityResponse
import com.eltara.ma.app.data.models.renveLin.ParticipateResponse
import com.eltara.ma.app.data.models.renveLin.RaffleWinnersResponseItem
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.AppUtils
import androidx.core.content.ContextCompat
import app.databinding.ScratchCardBinding
import app.di.getAppComponent
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.image.slideIn
import app.image.slideOut
import util.DateFormatter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Implements CustomScratchView.ScratchListener so the scratch view can ask isTouchEnabled and
 * report onTouchBlocked back to this fragment.
 */
class RouletteFragment : Fragment(), CustomScratchView.ScratchListener {

    private lateinit var binding: ScratchCardBinding
    /**
     * One sheet instance per fragment, removed and shown again by resetBottomSheet each time play
     * is refused.
     */
    private val bottomSheet = GameBottomSheetFragment()
    private var winners = ArrayList<RaffleWinnersResponseItem>()
    /**
     * Set to the inverse of args.showCGU in setupRouletteView; it gates both play taps and
     * scratching.
     */
    var canPlay: Boolean = false
    /**
     * Filled only by initRouletteContent, so it stays empty for scratch-card raffles.
     */
    private var animationUrl: String = ""
    private var job: Job? = null
    /**
     * The view model is scoped to this fragment, and ViewModelFactory supplies it from the app
     * component.
     */
    private val viewModel: LoyaltyProfileViewModel by viewModels {
        ViewModelFactory(this)
    }
    /**
     * Once either popup is shown this becomes true, and nothing in this class sets it back, so
     * later popups from the same instance are skipped.
     */
    var popupShown: Boolean = false
    val args: RouletteFragmentArgs by navArgs()
    /**
     * True while a winner card is slid in; showNextWinner slides such a card out before showing
     * the next one.
     */
    private var animating: Boolean = false
    /**
     * Index passed to OfferManager.getLineAt for the segmentation token; it stays 0 unless
     * resolveLineIndex runs.
     */
    private var lineIndex: Int = 0
    /**
     * Every delayed step (play request, participation result, winner carousel) is posted here, so
     * onDestroyView can cancel them all at once.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Publishes the latest fragment through the companion; onCreateView assigns it again for
        // each new view.
        instance = this
        requireParentFragment().handleBackPress()
    }

    companion object {
        /**
         * Reading this before any RouletteFragment has run onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: RouletteFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every method that touches views must run after this line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_roulette, container, false)
        binding.headerLayout.applyInsetsMargins()
        instance = this
        job = SupervisorJob()
        // Setup runs before the observers are registered; the observers use viewLifecycleOwner and
        // are attached again each time the view is recreated.
        setupRouletteView()
        observeEligibility()
        observeWinners()
        observeParticipation()
        return binding.root
    }

    override fun onDestroyView() {
        // Drops every pending runnable so no delayed play request, popup or carousel step runs
        // after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    private fun setupRouletteView() {
        // With showCGU true the bottom sheet opens at once and canPlay is false, so each later tap
        // or scratch only reopens the sheet.
        if (args.showCGU) resetBottomSheet()
        canPlay = !args.showCGU

        // The winners request is made only when cached transactions exist and are non-empty;
        // otherwise no carousel starts and lineIndex stays 0.
        AppState.cachedTransactions?.let { list ->
            if (list.isNotEmpty()) {
                resolveLineIndex()
                // A missing connectedUser preference gives a null string, Gson returns null for
                // it, and the token falls back to "".
                val token = GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString("connectedUser", null),
                    ClientResponse::class.java
                )?.accessToken ?: ""
                val segToken = OfferManager.getLineAt(lineIndex)?.mdnSegmentationToken ?: ""
                viewModel.fetchRaffleWinners(token, segToken)
            }
        }


        bindClickListeners()
        args.raffle.apply {
            // toString turns a null rules file into the text "null" before it is stored in
            // AppState.
            AppState.pendingDisplayName = rulesFileFr.toString()
            AppState.selectedSimType = rulesFileAr.toString()

        }
        // Any type other than "scratchCard", including "animation", gets the animated layout.
        if (args.raffle.raffleType.equals("scratchCard", ignoreCase = true)) initContent() else initRouletteContent()
    }

    /**
     * Restores a playable card after an ineligible or failed attempt. Both play controls are
     * re-enabled. A scratch card gets a fresh overlay, a reset and a new reveal listener. The
     * animated layout reloads AppState.raffleImage into the active animation view.
     */
    private fun updateCardView() {
        binding.apply {
            titleText.isEnabled = true
            buttonsLayout.isEnabled = true
            if (args.raffle.raffleType.equals("scratchCard", ignoreCase = true)){
                ContextCompat.getDrawable(requireContext(), R.drawable.scratch_card)?.let {
                    scratchView.overlay.add(
                        it
                    )
                }
                scratchView.reset()
                attachRevealListener()
            } else {
                // Same view choice as startAnimation and playLottieAnimation: successAnimation
                // when backgroundImgAr is non-empty, loadingAnimation otherwise.
                val lottieView = if (!args.raffle.backgroundImgAr.isNullOrEmpty()) {
                    successAnimation
                } else {
                    loadingAnimation
                }
                AppState.raffleImage?.let { url ->
                    view?.let { v ->
                        Glide.with(v).load(url).into(lottieView)
                    }
                }

            }

        }



    }

    private fun observeEligibility() {
        viewModel.eligibilityGame.observe(viewLifecycleOwner) { state ->
            handleEligibilityState(state)
        }
    }

    private fun handleEligibilityState(state: UiResult<GameEligibilityResponse>?) {
        with(binding) {
            // The progress bar is visible only while the state is Loading, and any other state
            // hides it.
            progressBar.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
        }

        when (state) {
            is UiResult.Success -> {
                val response = state.data
                // An eligible answer does not restore the card here; the flow continues in
                // handleParticipateState.
                if (response.eligible) {
                    // Participation reads PreferencesHolder.accessToken, whereas the winners and
                    // raffle requests parse the token from the stored connectedUser JSON.
                    viewModel.participateRaffle(
                        PreferencesHolder.accessToken,
                        OfferManager.getLineAt(lineIndex)?.mdnSegmentationToken.orEmpty()
                    )
                } else {
                    // The animated layout replays its animation, the card is restored, and a popup
                    // opens only when the response carries a code.
                    if (!args.raffle.raffleType.equals("scratchCard", ignoreCase = true)) playLottieAnimation()
                    updateCardView()
                    response.code?.let {
                        showEchecPopup(it, true)
                    }
                }
                // Success and Failure both end by clearing the eligibility state, while Loading
                // and null leave it as is.
                viewModel.clearEligibilityGame()
            }

            is UiResult.Failure -> {
                updateCardView()
                // The failure popup appears only when the server message is non-null, but the card
                // is restored either way.
                state.detail.messageServer?.let {
                    showEchecPopup(it, true)
                }
                if (!args.raffle.raffleType.equals("scratchCard", ignoreCase = true)) playLottieAnimation()
                viewModel.clearEligibilityGame()
            }

            is UiResult.Loading -> Unit
            null -> Unit
        }
    }

    private fun observeWinners() {
        viewModel.raffleWinners.observe(viewLifecycleOwner) { state -> handleWinnersState(state) }
    }

    private fun handleWinnersState(state: UiResult<List<RaffleWinnersResponseItem>>?) {
        when (state) {
            is UiResult.Success -> {
                // The carousel always starts at the first winner, and showNextWinner wraps back to
                // it after the last one.
                showNextWinner(state.data, 0)
                viewModel.clearRaffleWinners()
            }

            is UiResult.Failure -> {
                viewModel.clearRaffleWinners()
            }


            is UiResult.Loading, null -> Unit
        }
    }

    private fun observeParticipation() {
        viewModel.participateRaffle.observe(viewLifecycleOwner) { state ->
            handleParticipateState(state)
        }
    }

    private fun handleParticipateState(state: UiResult<ParticipateResponse>?) {
        when (state) {
            is UiResult.Success -> {
                // The popup is delayed 3 s while the clear call runs at once; the runnable keeps
                // its own reference to this Success state.
                handler.postDelayed({
                    showParticipateResult(state)
                }, 3000)
                viewModel.clearParticipateRaffle()
            }
            is UiResult.Failure -> {
                // Passing false means no ineligible-player analytics event is logged for a
                // participation failure.
                state.detail.messageServer?.let { showEchecPopup(it, false) }
                updateCardView()
                if (!args.raffle.raffleType.equals("scratchCard", ignoreCase = true)) playLottieAnimation()
                viewModel.clearParticipateRaffle()
            }

            is UiResult.Loading, null -> Unit
        }
    }

    private fun showParticipateResult(state: UiResult<ParticipateResponse>) {
        // The cast matches the only caller, which passes a Success.
        showWinnerPopup((state as UiResult.Success).data)
        if (!args.raffle.raffleType.equals("scratchCard", ignoreCase = true)) playLottieAnimation()
    }

    /**
     * Loads animationUrl into the active animation view and loops it with LottieDrawable.INFINITE
     * repeats; playLottieAnimation later plays that same view without reloading it.
     */
    private fun startAnimation() {
        if (!args.raffle.backgroundImgAr.isNullOrEmpty()) {
            binding.successAnimation.apply {
                setAnimationFromUrl(animationUrl)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        } else {
            binding.loadingAnimation.apply {
                setAnimationFromUrl(animationUrl)
                repeatCount = LottieDrawable.INFINITE
                playAnimation()
            }
        }
    }

    private fun bindClickListeners() {
        // Clears MainActivity.deeplinkView before leaving the screen.
        binding.closeButton.setOnClickListener {
            MainActivity.deeplinkView = ""
            findNavController().navigateUp()
        }
        // titleText and buttonsLayout share this flow, and initRouletteContent decides which one
        // is visible. The tapped control is disabled to block repeat taps until updateCardView or
        // showWinnerPopup enables it again.
        binding.titleText.setOnClickListener {
            AnalyticsTracker.logEvent("MI302_Clic_jouer",AnalyticsEvents.buildTombolaBundle(requireContext()))
            if (!canPlay) {
                resetBottomSheet()
                return@setOnClickListener
            }
            binding.titleText.isEnabled = false
            startAnimation()

            handler.postDelayed({
                    requestRaffle()

            }, 3000)
        }
        binding.buttonsLayout.setOnClickListener {
            AnalyticsTracker.logEvent("MI302_Clic_jouer",AnalyticsEvents.buildTombolaBundle(requireContext()))
            if (!canPlay) {
                resetBottomSheet()
                return@setOnClickListener
            }
            binding.buttonsLayout.isEnabled = false
            startAnimation()

            handler.postDelayed({
                    requestRaffle()

            }, 3000)
        }
    }

    /**
     * Chooses lineIndex. With selectedPosition -1 it uses selectedTabIndex. Otherwise it uses
     * selectedPosition, unless the offer name and mode are both set and differ; then it uses the
     * index of the cached line whose mdn equals selectedMode. Example: selectedPosition 2, offer
     * "A", mode "X", and the matching line at position 1 gives lineIndex 1.
     */
    private fun resolveLineIndex() {
        if (AppState.selectedPosition == -1) {
            lineIndex = AppState.selectedTabIndex
        } else {
            lineIndex = AppState.selectedPosition
            if (AppState.selectedOfferName != null && AppState.selectedMode != null) {
                if (AppState.selectedOfferName?.equals(AppState.selectedMode) == false) {
                    // Index of the line whose MDN matches the selected mode, -1 when there is no list
                    lineIndex = AppState.cachedTransactions?.indexOf(AppState.cachedTransactions?.find { it.mdn == AppState.selectedMode }) ?: -1
                }
            }
        }
    }

    /**
     * Shows the winner at index; any out-of-range index becomes 0, so with 3 winners index 3 wraps
     * to 0 and the loop continues while the view exists.
     */
    private fun showNextWinner(winners: List<RaffleWinnersResponseItem>, index: Int) {
        val valIndex = when {
            index < 0 -> 0
            index >= winners.size -> 0
            else -> index
        }
        // Only an empty list reaches this return (0 is not below size 0), which ends the carousel.
        if (valIndex < 0 || valIndex >= winners.size) return
        bindWinner(winners[valIndex])

        val card = if (args.raffle.raffleType.equals("scratchCard", ignoreCase = true)) binding.cardView else binding.resultCard
        val windowManager = activity?.window?.windowManager
        // 0 when there is no activity or window, which selects the fallback distance below.
        val screenHeight = windowManager?.let { AppUtils.getScreenHeight(it).toFloat() } ?: 0f
            // Example: screen height 2000 and card.y 1400 give 600; card.y 0 gives 1000, half the
            // screen; unknown height with card.y 300 and height 400 gives 700.
            val slideDistance = if (screenHeight == 0f) {
                card.y + card.height
            } else {
                val margin = if (card.y == 0f) screenHeight / 2 else (screenHeight - card.y)
                margin
            }


        val next = valIndex
        val step = {
            playRevealStep(card, slideDistance, winners, next)
        }
        // A card still on screen slides out first, then the next winner is shown after the refresh delay
        if (animating) {
            animating = false
            card.slideOut(slideDistance, onAnimationEndCallback = {
                scheduleAction(step)
            })
        } else {
            step()
        }
    }

    /**
     * Marks the card as shown, slides it in, and after 5 s hands over to onRevealFinished.
     */
    private fun playRevealStep(card: CardView, slideDistance: Float, winners: List<RaffleWinnersResponseItem>, index: Int) {
        animating = true
        card.slideIn(slideDistance)
        handler.postDelayed({
            onRevealFinished(card, slideDistance, winners, index)
        }, 5000)
    }

    private fun onRevealFinished(card: CardView, slideDistance: Float, winners: List<RaffleWinnersResponseItem>, index: Int) {
        animating = false
        // The next winner is scheduled from the slide-out end callback, so the pause counts from
        // when the card has left.
        card.slideOut(slideDistance, onAnimationEndCallback = {
            scheduleNextWinner(winners, index)
        })
    }

    /**
     * Waits refreshTime seconds, or 5 when it is null, before the next winner; refreshTime 10
     * gives 10000 ms. Stops once the view is gone.
     */
    private fun scheduleNextWinner(winners: List<RaffleWinnersResponseItem>, index: Int) {
        if (view == null) return
        handler.postDelayed({
            showNextWinner(winners, index + 1)
        }, ((args.raffle.refreshTime ?: 5) * 1000L))
    }

    /**
     * Uses the same refreshTime delay and the same view check as scheduleNextWinner, but for a
     * caller-supplied step.
     */
    private fun scheduleAction(runnable: () -> Unit) {
        if (view == null) return
        handler.postDelayed({
            runnable()
        }, ((args.raffle.refreshTime ?: 5) * 1000L))
    }

    /**
     * Runs only when backgroundImgAr is non-empty. It loads that image as the layout background
     * and falls back to the roulette_background color if loading fails. It also sets up
     * successAnimation as the animation view and hides loadingAnimation.
     */
    private fun loadBackgroundImage() {
        if (!args.raffle.backgroundImgAr.isNullOrEmpty()) {
            Glide.with(this)
                .load(args.raffle.backgroundImgAr.toString())
                .into(object : CustomTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        // Glide can call back after the view is destroyed, so the binding is
                        // touched only while the fragment is added and has a view.
                        if (isAdded && view != null) {
                            binding.apply {
                                scratchLayout.background = resource
                            }
                        }
                    }
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        context?.let { ctx ->
                            if (isAdded && view != null) {
                                binding.scratchLayout.background =
                                    ContextCompat.getDrawable(ctx, R.color.roulette_background)
                            }
                        }
                    }

                    // Nothing is done on clear, so the last background drawable stays set.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })

            binding.successAnimation.background =  ContextCompat.getDrawable(
                requireContext(),
                R.drawable.tombola_animation_view_background
            )
            binding.progressLayout.visibility = View.VISIBLE
            binding.loadingAnimation.visibility = View.INVISIBLE
        }
    }

    private fun playLottieAnimation() {
        if (!args.raffle.backgroundImgAr.isNullOrEmpty())
            binding.successAnimation.playAnimation()
        else binding.loadingAnimation.playAnimation()
    }

    private fun resetBottomSheet() {
        // Removes any attached instance, then shows it again under the tag ModalBottomSheet unless
        // isAdded still reports it attached.
        requireActivity().supportFragmentManager.beginTransaction().remove(bottomSheet).commit()
        activity?.let { act ->
            if (!bottomSheet.isAdded) bottomSheet.show(act.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Uses the same two inputs as the winners request: the token from the stored connectedUser
     * JSON and the segmentation token at lineIndex, each "" when missing.
     */
    private fun requestRaffle() {
        viewModel.fetchEligibilityGame(
            GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString("connectedUser", null),
                ClientResponse::class.java
            )?.accessToken.orEmpty(), OfferManager.getLineAt(lineIndex)?.mdnSegmentationToken.orEmpty()
        )
    }

    /**
     * RevealListener overrides both callbacks with empty bodies, so installing it makes reveal
     * events do nothing.
     */
    private class RevealListener : ScratchView.b_2 {
        override fun b(scratchView: ScratchView?) {}
        override fun a(scratchView: ScratchView?, percent: Float) {}
    }

    /**
     * Reopens the bottom sheet whenever the scratch view reports a touch it refused.
     */
    override fun onTouchBlocked() {
        resetBottomSheet()
    }

    /**
     * Scratching is allowed only while canPlay is true.
     */
    override fun isTouchEnabled(): Boolean = canPlay

    private fun resetRevealListener() {
        binding.scratchView.setRevealListener(RevealListener())
    }

    fun attachRevealListener() {
        binding.scratchView.setRevealListener(object : ScratchView.b_2 {
            // Logs the received Float percent and mirrors it into the scratch view's
            // mRevealPercent.
            override fun a(scratchView: ScratchView?, percent: Float) {
                Logger.tag("SCRATCH CARD").log("Current reveal : $percent")
                binding.scratchView.mRevealPercent = percent
            }

            override fun b(scratchView: ScratchView?) {
                // Installs the empty listener and then clears the listener, so this scratch view
                // sends no more callbacks here until updateCardView attaches a new listener.
                resetRevealListener()
                binding.scratchView.setRevealListener(null)
                scratchView?.k()
                if (!canPlay) {
                    resetBottomSheet()
                }
            }
        })
    }

    /**
     * Sets up the scratch-card layout. It shows footerLayout in the flipper and loads the title
     * image for the current language. It stores scratchImage in AppState.raffleImage and shows it
     * in iconImage. It registers this fragment as the scratch listener and attaches the reveal
     * listener.
     */
    private fun initContent() {
        binding.apply {
            scratchLayout.background =
                ContextCompat.getDrawable(requireContext(), R.color.scratch_card_background)
            viewFlipper.displayedChild = viewFlipper.indexOfChild(footerLayout)
            Glide.with(requireContext())
                .load(if (isFrench) args.raffle.titleImgFr else args.raffle.titleImgAr)
                .into(footerIcon)
            args.raffle.apply {
                AppState.raffleImage = scratchImage.toString()

            }
            Glide.with(requireContext())
                .load(args.raffle.scratchImage).into(iconImage)
            scratchView.listener = this@RouletteFragment
            // The flagged Html.fromHtml form exists from API 24; older devices use the
            // single-argument form.
            footerText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                Html.fromHtml("app_ci_072".getMessage(), Html.FROM_HTML_MODE_COMPACT)
            else Html.fromHtml("app_ci_072".getMessage())
        }
        attachRevealListener()
    }

    private fun initRouletteContent() {
        binding.scratchLayout.background =
            ContextCompat.getDrawable(requireContext(), R.color.roulette_background)
        loadBackgroundImage()
        binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(binding.resultLayout)
        binding.titleText.visibility = View.VISIBLE
        binding.rouletteInfoLayout.visibility = View.VISIBLE
        setTitles(
            args.raffle.titleImgAr.toString(), args.raffle.titleImgFr.toString(),
            args.raffle.titleAr.toString(), args.raffle.titleFr.toString()
        )
        // A non-empty background image switches the call to action from titleText to buttonsLayout
        // with the CTA icon and hides resultCard.
        if (!args.raffle.backgroundImgAr.isNullOrEmpty()) {
            binding.resultCard.visibility = View.GONE
            binding.titleText.visibility = View.GONE
            binding.buttonsLayout.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(args.raffle.ctaButtonIcon)
                .into(binding.thirdIcon)
        }
        if (isFrench) {
            binding.titleText.text = args.raffle.ctaFr
            binding.buttonText.text = args.raffle.ctaFr
            binding.descriptionText.text = args.raffle.descriptionFr
        } else {
            binding.titleText.text = args.raffle.ctaAr
            binding.buttonText.text = args.raffle.ctaAr
            binding.descriptionText.text = args.raffle.descriptionAr
        }
        // toString stores "null" when raffleAnimation or raffleImage is null.
        animationUrl = args.raffle.raffleAnimation.toString()
        AppState.raffleImage = args.raffle.raffleImage.toString()
        if (!AppState.raffleImage.isNullOrEmpty()) {
            val lottieView = if (!args.raffle.backgroundImgAr.isNullOrEmpty()) {
                binding.successAnimation
            } else {
                binding.loadingAnimation
            }
            Glide.with(requireContext())
                .load(AppState.raffleImage ?: "")
                .into(lottieView)
        }
    }

    /**
     * Shows at most one popup per fragment because popupShown is set before show. Any exception
     * from building or showing it is logged and swallowed. The ineligible-player event is logged
     * only when isProfileClick is true.
     */
    private fun showEchecPopup(code: String, isProfileClick: Boolean) {

        if (!popupShown) {
            try {
                EchecPopUpFragment().apply {
                    message = code
                    popupShown = true
                    show(this@RouletteFragment.childFragmentManager, "PopupEchec")
                }
                if (isProfileClick) AnalyticsTracker.logEvent("MI304_Joueur_ineligible",AnalyticsEvents.buildTombolaBundle(requireContext()))
            } catch (e: Exception) {
                Logger.log(e.message.toString())
            }
        }
    }

    private fun showWinnerPopup(response: ParticipateResponse) {
        if (!popupShown) {
            try {
                // The ...Cgu fields get the French texts and the plain fields get the Arabic ones;
                // showScratchCard is true only for raffleType "animation".
                PopupfelicitationsDialogFragment().apply {
                    imageUrl = response.icon
                    titleTextCgu = response.message1Fr
                    titleText = response.message1Ar
                    linkTextCgu = response.message2Fr
                    linkText = response.message2Ar
                    descriptionTextCgu = response.message3Fr
                    descriptionText = response.message3Ar
                    showScratchCard = args.raffle.raffleType.equals("animation", ignoreCase = true)
                    binding = this@RouletteFragment.binding
                    popupShown = true
                    show(this@RouletteFragment.childFragmentManager, "FilisitationGameDialog")
                }

                AnalyticsTracker.logEvent("MI305_Joueur_gagnant",AnalyticsEvents.buildTombolaBundle(requireContext()))
            } catch (e: Exception) {
                Logger.log(e.message.toString())
            }
        }

        // Both play controls are re-enabled even when popupShown skipped the popup.
        binding.titleText.isEnabled = true
        binding.buttonsLayout.isEnabled = true
    }

    /**
     * The first two parameters are the Arabic and French title images, and the last two are the
     * Arabic and French title texts. An image is shown when the chosen one is non-empty and not
     * the text "null". Otherwise the chosen text is shown, so a null French image stored as "null"
     * falls back to titleFr.
     */
    private fun setTitles(valueAr: String, titleImgFr: String, value: String, titleFr: String) {
        val title = if (isFrench) titleImgFr else valueAr
        val titles = if (isFrench) titleFr else value

        if (title.isNotEmpty() && title != "null") {
            binding.apply {
                badgeIcon.visibility = View.VISIBLE
                scratchText.visibility = View.GONE
                Glide.with(requireContext())
                    .load(title)
                    .into(badgeIcon)
            }
        } else {
            binding.apply {
                scratchText.visibility = View.VISIBLE
                badgeIcon.visibility = View.GONE
                scratchText.text = titles
            }
        }
    }

    /**
     * Scratch cards fill priceText, oldPriceText and cornerIcon, while the animated layout fills
     * noteText, detailText and secondIcon.
     */
    private fun bindWinner(item: RaffleWinnersResponseItem) {
        if (isFrench)
            if (args.raffle.raffleType.equals("scratchCard", ignoreCase = true))
                binding.priceText.text = item.titleFr
            else
                binding.noteText.text = item.titleFr
        else
            if (args.raffle.raffleType.equals("scratchCard", ignoreCase = true))
                binding.priceText.text = item.titleAr
            else
                binding.noteText.text = item.titleAr
        if (args.raffle.raffleType.equals("scratchCard", ignoreCase = true))
            binding.oldPriceText.text = formatTimeDifference(item.earnedAt.orEmpty(), item.nowDate.orEmpty())
        else
            binding.detailText.text = formatTimeDifference(item.earnedAt.orEmpty(), item.nowDate.orEmpty())
        context?.let {
            if (args.raffle.raffleType.equals("scratchCard", ignoreCase = true))
                Glide.with(it)
                    .load(item.icon.orEmpty())
                    .into(binding.cornerIcon)
            else
                Glide.with(it)
                    .load(item.icon.orEmpty())
                    .into(binding.secondIcon)
        }
    }

    /**
     * Parses both timestamps to whole seconds and renders the gap through localized
     * templates whose placeholder tokens differ by language. For example, 0 minutes gives
     * app_loy_048 with "1", 30 minutes gives app_loy_048 with 30, 125 minutes gives app_loy_049
     * with 2 hours and 5 minutes, and 120 minutes gives app_loy_050 with 2 hours.
     */
    private fun formatTimeDifference(earnedDate: String, nowDate: String): String {
        return try {
            // DateFormat.parse(String) does not need to consume the whole text, so a
            // fractional-seconds suffix is ignored rather than rejected.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT)
            val date1 = format.parse(earnedDate)
            val date2 = format.parse(nowDate)
            // Placeholder tokens in the localized templates differ by language; hr and mn hold the
            // tokens that get replaced.
            val hr = if (isFrench) "HH" else "\u0633\u0633"
            val mn = if (isFrench) "MM" else "\u062f\u062f"
            val diffInMillis = date2!!.time - date1!!.time
            // Integer division truncates: 119999 ms gives 1 minute, and a now date before the
            // earned date gives a negative value that falls into the first branch.
            val diffInMinutes = diffInMillis / (1000 * 60)
            when {
                diffInMinutes < 1 -> {
                    "app_loy_048".getMessage().orEmpty().replace(mn, "1")
                }

                diffInMinutes < 60 -> {
                    "app_loy_048".getMessage().orEmpty()
                        .replace(mn, diffInMinutes.toString())
                }

                else -> {
                    val minutes = diffInMinutes % 60
                    val hours = diffInMinutes / 60
                    if (minutes > 0) {
                        "app_loy_049".getMessage().orEmpty()
                            .replace(mn, minutes.toString())
                            .replace(hr, hours.toString())
                    } else {
                        "app_loy_050".getMessage().orEmpty()
                            .replace(hr, hours.toString())
                    }
                }
            }
        } catch (e: Exception) {
            // Any parse or replacement failure falls back to showing the earned date itself,
            // reformatted as day-first for French and year-first otherwise.
            DateFormatter.formatDate(
                "yyyy-MM-dd'T'HH:mm:ss.SSSSSS",
                earnedDate,
                if (isFrench) "dd/MM/yyyy HH:mm" else "yyyy/MM/dd HH:mm"
            )
        }
    }

    private inner class ViewModelFactory(
        private val fragment: RouletteFragment
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so every request returns the app component's
         * LoyaltyProfileViewModel through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val appComponent =
                getAppComponent(fragment)
            val viewModel = appComponent.loyaltyProfileViewModel()
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }
}
