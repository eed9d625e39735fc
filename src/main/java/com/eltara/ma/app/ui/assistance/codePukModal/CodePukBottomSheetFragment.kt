/*
 * The sheet's inflated root gets a fixed id and then holds a NavHostFragment for the PUK graph,
 * placed through the child fragment manager, so the step fragments navigate inside the sheet.
 */
package com.eltara.ma.app.ui.assistance.codePukModal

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

/** Bottom sheet hosting the PUK code steps of code_puk_nav_graph. */
class CodePukBottomSheetFragment : BottomSheetDialogFragment() {

    override fun getTheme() = StyleResources.CustomBottomSheetDialog

    /**
     * The fixed id is what onViewCreated uses as the container for the host fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.code_puk_bottom_sheet, container, false).apply { id = ViewIds.code_puk_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a restore the child fragment manager already holds the host, so replacing it again
        // would restart the graph.
        if (savedInstanceState == null)
            childFragmentManager.beginTransaction().replace(view.id, NavHostFragment.create(NavGraphIds.code_puk_nav_graph)).commit()
    }

    fun dismissModal() = dismiss()
}
