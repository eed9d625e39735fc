/*
 * Shows IDAR offers loaded through the shared StoreViewModel and hands a chosen offer to
 * FirstPostPayForfaitFragment. onViewCreated attaches the adapter to the RecyclerView, observes
 * the offers LiveData and only then asks for the load. The adapter calls back through
 * ProductItemStoreListener: a buy tap forwards the product with this fragment's arguments, and a
 * details tap toggles the expanded row.
 */
package com.eltara.ma.app.ui.boutique.offreidar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.getAppComponent
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.ProductItemStoreListener
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.util.viewModel
import store.ForfaitListAdapter

/**
 * First step of the IDAR store: lists the IDAR offers; buying one opens its price and basket.
 */
class OffresForfaisIdarFragment : Fragment(), ProductItemStoreListener {

    private val viewModel: StoreViewModel by viewModel { getAppComponent().storeViewModel() }
    /**
     * Lazy, and starts with an empty list that the observer replaces on each success; this
     * fragment is its listener.
     */
    private val forfaitAdapter: ForfaitListAdapter by lazy { ForfaitListAdapter(emptyList(), this, "storeIdar") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.fragment_offres_idar, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(ViewIds.forfait_list)
        val progress = view.findViewById<View>(ViewIds.progress)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = forfaitAdapter
        // Every state sets the spinner: visible only while Loading, hidden for success or failure.
        viewModel.listProductIdarData.observe(viewLifecycleOwner) { state ->
            progress.visibility = if (state is UiResult.Loading) View.VISIBLE else View.GONE
            // Only Success replaces the rows; a failure keeps the previous list and shows no
            // message.
            if (state is UiResult.Success) {
                forfaitAdapter.forfaits = state.data
                forfaitAdapter.notifyDataSetChanged()
            }
        }
        viewModel.loadListProductIdar()
    }

    override fun onProductBuy(position: Int, product: ProductItemStoreItem) {
        // The price screen gets the product and this fragment's arguments unchanged, through the
        // shared FirstPostPayForfaitFragment instance.
        FirstPostPayForfaitFragment.instance.showOfferPrice(product, arguments)
    }

    override fun onProductDetails(position: Int, product: ProductItemStoreItem) {
        // One row at most is expanded; tapping the expanded row folds it.
        forfaitAdapter.expandedPosition = if (forfaitAdapter.expandedPosition == position) -1 else position
        // The whole list is redrawn so both rows refresh. For example, with row 2 expanded,
        // tapping row 5 expands 5 and collapses 2.
        forfaitAdapter.notifyDataSetChanged()
    }
}
