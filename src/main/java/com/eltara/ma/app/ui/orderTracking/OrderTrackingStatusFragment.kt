/*
 * Shows the status history of one order as a vertical list, using the items and order number
 * passed in as navigation arguments. When the view is created, it logs an analytics event tagged
 * with the active line's segment and subscription type. It then sets the header back button to pop
 * the navigation stack and fills the title from a localized message that has the order number
 * inserted into it. The view model is created lazily through a factory that obtains it from the
 * app component.
 */
package com.eltara.ma.app.ui.orderTracking

import app.ordertracking.adapters.OrderTrackingStatusAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.OrderTrackingStatusBinding2
import app.di.getAppComponent
import app.localization.LocalizedMessages
import app.session.OfferManager

class OrderTrackingStatusFragment : Fragment() {

    /**
     * The factory ignores modelClass and always returns the component's order tracking view model,
     * so the unchecked cast only holds when that class is the one requested.
     */
    private val viewModel: OrderTrackingViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return (this@OrderTrackingStatusFragment.getAppComponent().getOrderTrackingViewModel() as T)
            }
        }
    }

    /**
     * Assigned in onCreateView, so it must not be read before the view is inflated.
     */
    private lateinit var binding: OrderTrackingStatusBinding2
    private val args by navArgs<OrderTrackingStatusFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OrderTrackingStatusBinding2.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there is no active line, both the segment and the subscription type are passed as
        // null.
        AnalyticsEvents.trackOrderTracking(
            requireContext(),
            OfferManager.getActiveLine()?.segment,
            OfferManager.getActiveLine()?.subscriptionType,
            "MI1603_success_suivi_commande"
        )

        binding.header.setOnBackClickListener {
            findNavController().navigateUp()
        }
        // The localized text is trimmed and then used as a format pattern, so a pattern like
        // "Order %s" with order number 42 gives "Order 42". A missing key makes the whole chain
        // null.
        binding.titleText.text = LocalizedMessages.findMessage("app_order_tracking_007")
            ?.trim()
            ?.toString()
            ?.format(args.orderNumber)
        // The argument array is copied into a List for the adapter.
        binding.list.adapter = OrderTrackingStatusAdapter(args.items.toList())
        binding.list.layoutManager = LinearLayoutManager(requireContext())
    }

}
