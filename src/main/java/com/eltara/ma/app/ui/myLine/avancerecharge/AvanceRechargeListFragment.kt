/*
 * Lets the user pick an advance recharge from the catalog handed to the flow and move on to
 * confirmation. onViewCreated loads the catalog into the adapter from the arguments two fragments
 * up. The adapter's bind callbacks then turn the validate button on or off. Validating logs an
 * analytics event and navigates with the chosen item. The other button either opens a bottom sheet
 * through SharedViewModel or closes the sheet the list is shown in.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.common.SharedViewModel
import app.databinding.ListHeaderBinding2
import app.di.getAppComponent
import app.session.OfferManager
import com.eltara.ma.app.ui.myLine.MyLineFragment
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import kotlinx.coroutines.launch

class AvanceRechargeListFragment : Fragment(), RechargeStatusListener {

    /**
     * Created lazily with this fragment as its listener, so the adapter's callbacks reach
     * onRechargeStatusChanged.
     */
    private val adapter: AvanceRechargeAdapter by lazy {
        AvanceRechargeAdapter(this, emptyList())
    }

    private lateinit var args: AvanceRechargeListFragmentArgs

    lateinit var binding: ListHeaderBinding2

    lateinit var sharedViewModel: SharedViewModel

    private fun onPrimaryButtonClick(view: View) {
        // The exit path depends on the global search flag at the moment of the click.
        if (AppState.searchVisible) {
            lifecycleScope.launch {
                sharedViewModel.openBottomSheetA()
            }
        } else {
            // Outside the search flow the list lives in MyLineFragment's bottom sheet
            MyLineFragment.getInstance()?.avanceBottomSheet?.dismiss()
        }
    }

    private fun onValidateClick(view: View) {
        // Does nothing when no item is selected, which is when the adapter reports the button as
        // disabled.
        adapter.getSelectedItem()?.let {
            AnalyticsEvents.trackAdvanceRecharge(
                context = requireContext(),
                offerType = OfferManager.getActiveLine()?.offerType,
                subscriptionType = OfferManager.getActiveLine()?.planType,
                segment = OfferManager.getActiveLine()?.segment,
                rechargesAmount = it.advanceAmount?.toString(),
                cleBloc = "MI502_valider_avance_recharge"
            )

            // The selected catalog item itself is the navigation argument for the confirm screen.
            findNavController().navigate(
                AvanceRechargeDirections.navigateToConfirmFragment(it)
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before any click handler can reach sharedViewModel, which
        // has no other assignment in this class.
        getAppComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                LayoutIds.fragment_list_avance,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The catalog is passed to the nav host that contains this fragment
        requireParentFragment().requireParentFragment().arguments?.let {
            // args is lateinit and only assigned here, so the grandparent's arguments must exist
            // before the catalog is read below.
            args = AvanceRechargeListFragmentArgs.fromBundle(it)
        }

        binding.imageButton1.setOnClickListener(::onPrimaryButtonClick)

        binding.textView1.setOnClickListener(::onValidateClick)

        // toList copies the catalog into a new list, and the items are set before the adapter is
        // attached to the RecyclerView.
        adapter.setItems(args.catalog.toList())
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun onRechargeStatusChanged(enabled: Boolean) {
        // Called from the adapter during binding, which happens only after onCreateView has
        // assigned binding.
        binding.textView1.isEnabled = enabled
    }

}
