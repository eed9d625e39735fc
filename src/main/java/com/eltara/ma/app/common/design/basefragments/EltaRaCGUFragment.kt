/*
 * Shows the text passed in navigation args, then fetches a CGU record through HomeViewModel and
 * renders its HTML in a web view. onCreateView binds the args, and onViewCreated wires both back
 * controls to navigateUp. It then observes actionState and starts the request with
 * args.actionCode. Each state switches the view flipper, a Success loads the HTML and a Failure
 * shows an error popup, and both then clear the action state.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding.FragmentEltaraCguBinding
import app.di.getAppComponent
import app.image.TextUtils
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.ui.home.HomeViewModel

class EltaRaCGUFragment : Fragment() {

    /**
     * Scoped to this fragment but built by HomeViewModelFactory, so the instance comes from the
     * app component.
     */
    private val viewModel by viewModels<HomeViewModel> { HomeViewModelFactory(this@EltaRaCGUFragment) }
    val args by navArgs<CguFragmentArgs>()
    lateinit var binding: FragmentEltaraCguBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentEltaraCguBinding.inflate(LayoutInflater.from(requireContext()))
        binding.apply {
            title = args.headerTitle
            subtitle = args.title
            body = args.description
            footer = args.backBtnText
            executePendingBindings()
        }

        TextUtils.handleBackPress(this@EltaRaCGUFragment.requireParentFragment())

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.header.setOnBackClickListener {
            navigateUp()
        }

        binding.backText.setOnClickListener {
            onCloseClicked()
        }

        // Tied to viewLifecycleOwner, so observation stops when the view is destroyed.
        viewModel.actionState.asLiveData().observe(viewLifecycleOwner, ::onCguStateChanged)

        viewModel.performActionState(args.actionCode)
    }

    private fun navigateUp() = findNavController().navigateUp()
    private fun onCloseClicked() = findNavController().navigateUp()
    private fun onCguStateChanged(state: UiResult<*>?) {

        // Null states are ignored; any non-null state, including Success and Failure, updates the
        // flipper.
        state?.let(::showStateView)

        if (state is UiResult.Success<*>) {
            // Assumes Success data is a CGU; any other type throws ClassCastException.
            launchCGUPopupWebView(state.data as CGU)
        } else if (state is UiResult.Failure) {
            (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
            viewModel.clearActionState()
        }
    }

    private fun launchCGUPopupWebView(cguResponse : CGU){
        // Uses textFr when TextBindings.isFrench is true, otherwise textAr.
        val htmlStr = if(TextBindings.isFrench) cguResponse.textFr else cguResponse.textAr

        // If the chosen text is null the web view keeps its content, but the state is still
        // cleared.
        if(htmlStr!=null){
            binding.webView.loadDataWithBaseURL(null, htmlStr, "text/html", "UTF-8", null)
        }

        viewModel.clearActionState()
    }

    fun showStateView(state: UiResult<*>) {
        with(binding){
            // Only Loading shows progressBar; Success and Failure both show webContainer.
            viewFlipper.displayedChild = viewFlipper.indexOfChild(when(state){
                is UiResult.Loading -> progressBar
                else -> webContainer
            })
        }

    }

    // Supplies the HomeViewModel instance from the app component
    class HomeViewModelFactory(private val fragment: Fragment) : ViewModelProvider.Factory{

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T{
            // modelClass is ignored, so this factory is only valid when a HomeViewModel is
            // requested.
            return fragment.getAppComponent().homeViewModel() as T
        }
    }
}
