/*
 * Lists the games a user can play and takes the user from picking one, through accepting terms in
 * a bottom sheet, to the launcher screen. When the view is created, it reads two tokens from the
 * stored user and the active line and asks InwiGamingViewModel for the list. The observer fills
 * RaffleAdapter and then clears the LiveData. Picking a game stores it and opens
 * CGUBottomSheetFragment, whose validateCGU callback navigates with that game under the key
 * "game".
 */
package com.eltara.ma.app.ui.services.gaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.Raffle
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.services.gaming.dialogs.CGUBottomSheetFragment
import com.eltara.ma.app.util.AppState
import app.databinding.ScrollListBinding
import app.di.getAppComponent
import app.image.handleBackPress
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import app.gaming.GameSelectionListener
import app.raffle.RaffleAdapter
import app.session.OfferManager

class InwiGamingFragment : Fragment(), GameSelectionListener, CGUCallback {

    private val loyaltyViewModel: LoyaltyProfileViewModel by viewModels { LoyaltyViewModelFactory() }
    private val gamingViewModel: InwiGamingViewModel by viewModels { GamingViewModelFactory() }
    private lateinit var binding: ScrollListBinding
    private val gamesAdapter by lazy {
        RaffleAdapter(emptyList(), this)
    }
    /**
     * One sheet instance lives as long as the fragment and is shown again on each pick, with this
     * fragment as its CGUCallback.
     */
    private val bottomSheet = CGUBottomSheetFragment(this)
    /**
     * Set in onGameSelected and read by validateCGU; until the first pick it stays null and
     * validateCGU does nothing.
     */
    private var selectedGame: Raffle? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inwi_gaming, container, false)
        handleBackPress(requireParentFragment())
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.icon.setOnClickListener {
            navigateBack(it)
        }

        binding.list.apply {
            layoutManager = LinearLayoutManager(binding.list.context)
            adapter = gamesAdapter
        }

        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed and
        // receives the current value again when a new view is created.
        gamingViewModel.gamesList.observe(viewLifecycleOwner) {
            handleResource(it)
        }
        val connectedUserJson = PreferencesHolder.preferences.getString("connectedUser", null)
        val clientResponse = GsonBuilder().create().fromJson(connectedUserJson, ClientResponse::class.java)
        // With no stored user or no active line the token is empty, so the header sent is just
        // "Bearer ".
        var accessToken = clientResponse?.accessToken ?: ""
        var segmentationToken = OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
        gamingViewModel.fetchGamesList(accessToken, segmentationToken)
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun handleResource(it: UiResult<List<Raffle>>?) {
        binding.apply {
            // The spinner shows only while Loading; the null that follows a clear also hides it.
            progress.isVisible = it is UiResult.Loading
            when (it) {
                is UiResult.Success -> {
                    gamesAdapter.setItems(it.data)
                    // Reset to null so a later observer, such as one on a recreated view, doesn't
                    // receive this result again; that null then comes back through this method and
                    // falls into the else branch.
                    gamingViewModel.clearGamesList()
                }

                is UiResult.Failure -> {
                    (activity as MainActivity).showErrorPopupConfig(
                        it.detail.messageServer
                    )
                    gamingViewModel.clearGamesList()
                }

                else -> Unit
            }

        }
    }


    private fun showBottomSheet() {
        // The same sheet instance is reused, so it is removed first, because showing a fragment
        // that is still added throws IllegalStateException.
        requireActivity().supportFragmentManager.beginTransaction().remove(bottomSheet).commit()
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager;
        fragmentManager?.let { bottomSheet.show(it, "ModalBottomSheet") };
    }

    override fun onGameSelected(game: Raffle) {
        selectedGame = game
        AppState.setSelectedSimType(game.rulesFileAr ?: "")
        AppState.setCurrentStatus(game.rulesFileFr ?: "")
        showBottomSheet()
    }

    /**
     * Called by the bottom sheet once the terms are accepted; the "game" key matches what
     * GameLauncherFragmentArgs.fromBundle reads.
     */
    override fun validateCGU() {
        selectedGame?.let { game ->
            findNavController().navigate(
                R.id.gameLauncherFragment, bundleOf("game" to game)
            )
        }

    }

    inner class GamingViewModelFactory() :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return getAppComponent().provideGamingViewModel() as T
        }
    }

    inner class LoyaltyViewModelFactory() :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {

            return getAppComponent().provideLoyaltyProfileViewModel() as T
        }
    }

}
