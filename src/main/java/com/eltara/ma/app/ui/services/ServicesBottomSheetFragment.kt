/*
 * A static reference tracks the most recently created sheet. It is set in onCreate and cleared in
 * onDestroy only if it still points at this sheet, so an older sheet's teardown does not clear a
 * newer one. A ServiceItemVas passed as item_vas is stored through AppState.setSelectedVas. The
 * layout root gets the services_container id, which becomes the container that the child
 * NavHostFragment is placed into.
 */
package com.eltara.ma.app.ui.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.NavGraphIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.util.AppState

/** Bottom sheet hosting the services steps of services_nav_graph; its arguments go to the first step. */
class ServicesBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        private var instance: ServicesBottomSheetFragment? = null

        /** The sheet now shown, or null. */
        fun getInstance(): ServicesBottomSheetFragment? = instance
    }

    override fun getTheme() = StyleResources.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        instance = this
        (arguments?.getSerializable("item_vas") as? ServiceItemVas)?.let { AppState.setSelectedVas(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.services_bottom_sheet, container, false).apply { id = ViewIds.services_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped on restore, because the child fragment manager re-creates the saved
        // NavHostFragment with its back stack.
        if (savedInstanceState == null)
            childFragmentManager.beginTransaction().replace(view.id, NavHostFragment.create(NavGraphIds.services_nav_graph, arguments)).commit()
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }
}
