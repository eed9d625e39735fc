/*
 * Lists the line's action tiles from the activity-scoped DashboardViewModel in a RecyclerView. The
 * fragment is also the adapter's LigneSelectionListener. A selection toggles which row is
 * expanded, and a change resolves the tile's action code through the deep link handler. A static
 * reference to the live instance is set in onAttach and cleared in onDestroy, and getInstance
 * exposes it. bindButtonState enables a button only when its text is a valid phone number.
 */
package com.eltara.ma.app.ui.myLine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.getAppComponent
import app.image.removeWhitespace
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.R
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.deeplink.DeepLinkHandler
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.ui.dashboard.DashboardViewModel
import com.eltara.ma.app.ui.myLine.avancerecharge.NavHostAvanceRechargeFragment
import kotlinx.coroutines.launch
import phone.format.PhoneFormatter

/** The "My line" tab of DashboardFragment: the line's action tiles from the app config. */
class MyLineFragment : Fragment(), LigneSelectionListener {

    /**
     * lateinit, so reading it in onLigneChanged before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deeplinkManager: DeepLinkHandler

    var avanceBottomSheet: NavHostAvanceRechargeFragment? = null

    /**
     * activityViewModels shares one view model with other fragments of the same activity.
     */
    private val dashboardViewModel: DashboardViewModel by activityViewModels {
        DashboardViewModelFactory(this)
    }

    private var adapter: MyLineAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before anything else in the fragment reads injected fields.
        getAppComponent().inject(this)
        instance = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_myline, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recycler = view.findViewById<RecyclerView>(ViewIds.feature_recycler)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts empty, and rows arrive through the lineItems collection below.
        adapter = MyLineAdapter(emptyList(), this)
        recycler.adapter = adapter
        dashboardViewModel.groupMyLineItems()
        // Tied to the view lifecycle, so collection stops when the view is destroyed and never
        // touches a dead RecyclerView.
        viewLifecycleOwner.lifecycleScope.launch {
            dashboardViewModel.lineItems.collect { items ->
                adapter?.items = items
                // Each emission replaces the whole list, so every row is redrawn.
                adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onLigneSelected(position: Int, ligne: Maligne) {
        val previous = adapter?.selectedPosition ?: RecyclerView.NO_POSITION
        // Tapping the selected row clears the selection. With previous 2 and position 2 the result
        // is NO_POSITION, and with previous 2 and position 5 it is 5.
        adapter?.selectedPosition = if (previous == position) RecyclerView.NO_POSITION else position
        // Both the old and the new row are refreshed, so one collapses and the other expands.
        adapter?.notifyItemChanged(previous)
        adapter?.notifyItemChanged(position)
    }

    override fun onLigneChanged(position: Int, ligne: Maligne) {
        // A null action code is passed on as an empty string.
        deeplinkManager.resolveActionCode(ligne.actionCode ?: "")
    }

    /** Enables the button once the text, spaces removed, is a valid phone number. */
    fun bindButtonState(button: TextView, text: String) {
        val valid = PhoneFormatter.isValidPhone(text.removeWhitespace())
        val ctx = context
        // When the fragment has no context the background becomes null, but isEnabled is still
        // updated.
        button.background = ctx?.let {
            ContextCompat.getDrawable(it, if (valid) DrawableIds.gradient_deep_purple_bg else DrawableIds.transparent_gradient_deep_purple_bg)
        }
        button.isEnabled = valid
    }

    override fun onDestroy() {
        // Cleared only if this is still the registered instance, so destroying an older fragment
        // leaves a newer one registered.
        if (instance === this) instance = null
        super.onDestroy()
    }

    companion object {
        private var instance: MyLineFragment? = null

        @JvmStatic
        fun getInstance(): MyLineFragment? = instance
    }
}
