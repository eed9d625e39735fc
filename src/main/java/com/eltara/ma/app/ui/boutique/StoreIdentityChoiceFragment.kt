/*
 * Presents four identity document rows, tracks the single chosen row in selectedIndex, and on
 * continue passes the choice to the scan screen owned by FirstPostPayForfaitFragment.instance.
 * Each row handler toggles its own row and checkbox, clears the other three, and enables the
 * continue view only while a row is chosen. Continue sends analytics, writes identity_type and
 * document_id into a bundle, sets that bundle on storeIdentityScanFragment, advances the shared
 * steps header, shows the scan fragment on the back stack and then clears the choice. onResume and
 * continue both change the same header through the singleton instance.
 */
package com.eltara.ma.app.ui.boutique

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.databinding.StoreIdentityChoiceBinding
import com.eltara.ma.app.common.extensions.gone
import app.image.handleBackPress
import com.eltara.ma.app.common.extensions.visible

import com.eltara.ma.app.StringResources
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.util.AnalyticsEvents

import analytics.AnalyticsTracker


class StoreIdentityChoiceFragment : Fragment() {

    lateinit var binding: StoreIdentityChoiceBinding
    /**
     * Holds -1 when nothing is chosen, else 0 to 3 for rowC, rowCin, rowA and rowB in that order.
     */
    var selectedIndex = -1

    /**
     * Any value other than 0, 1 or 2, which includes 3 and -1, gives the PASSPORT_ETRANGER type.
     */
    private fun getIdentityType(): String {
       return when (selectedIndex) {
            0 -> StoreOCRDocumentType.RESIDENCE_CARD.type
            1 -> StoreOCRDocumentType.CIN.type
            2 -> StoreOCRDocumentType.PASSPORT.type
            else -> StoreOCRDocumentType.PASSPORT_ETRANGER.type
        }
    }

    /**
     * Indexes 2 and 3 share the id "passeport"; only -1 or an out-of-range value reaches the else
     * branch.
     */
    fun getDocumentId(): String {
        return when (selectedIndex) {
            0 -> "carte_sejour"
            1 -> "cin"
            2, 3 -> "passeport"
            else -> StoreOCRDocumentType.PASSPORT_ETRANGER.type.lowercase()
        }
    }

    fun sendChoiceAnalytics() {
        // Reads the cart product from the arguments and is null when there are no arguments or no
        // value under that key. API 33 and newer use the typed getSerializable overload, while
        // older versions use the untyped call with a nullable cast.
        val product = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
            else {
                it.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
            }
        }

        // The offer type and subscription type are fixed strings; the sim type is lowercased and
        // stays null when absent.
        val analyticsBundle: Bundle = AnalyticsEvents.buildEventBundle(
            context = requireContext(),
            cleParcours = getString(StringResources.PSP_MI000),
            offerName = product?.productName,
            offerType = "mobile",
            subscriptionType = "Primo-souscription",
            typeSim = arguments?.getString("sim_type")?.lowercase(),
            documentType = getDocumentId()
        )
        AnalyticsTracker.track(
            "MI0031_choix_type_id",
            analyticsBundle
        )
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is assigned here, so onViewCreated and every click handler depend on this
        // running first.
        binding = StoreIdentityChoiceBinding.inflate(inflater)

        handleBackPress(requireParentFragment())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Marks step 2 of the shared header as current; progress bar 1 is full and bar 2 is at 20,
        // which continue then raises to 30.
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visible()
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.gone()
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.menuUser3.gone()

        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(100)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.setProgress(20)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each row is paired with a checkbox: rowC with optionD, rowCin with optionA, rowA with
        // optionB and rowB with optionC.
        binding.rowC.setOnClickListener { onResidenceCardClick(it) }
        binding.rowCin.setOnClickListener { onCinClick(it) }
        binding.rowA.setOnClickListener { onPassportClick(it) }
        binding.rowB.setOnClickListener { onForeignPassportClick(it) }
        binding.biometricText.setOnClickListener { onContinueClick(it) }
    }

    private fun onResidenceCardClick(view: View) {
        // Selects the row if it is not already chosen and deselects it if it is. For example, with
        // selectedIndex 2 the row becomes selected and index 0 follows, whereas with selectedIndex
        // 0 the row clears, the index falls to -1 and continue is disabled.
        binding.rowC.isSelected = selectedIndex != 0
        binding.optionD.isChecked = (selectedIndex != 0)

        binding.rowCin.isSelected = false
        binding.rowA.isSelected = false
        binding.rowB.isSelected = false

        binding.optionA.isChecked = false
        binding.optionB.isChecked = false
        binding.optionC.isChecked = false

        // The new index is read back from the row state set above, so the toggle and the index
        // cannot disagree.
        selectedIndex = if (binding.rowC.isSelected) 0 else -1
        binding.biometricText.isEnabled = selectedIndex != -1
    }

    private fun onCinClick(view: View) {
        binding.rowCin.isSelected = selectedIndex != 1
        binding.optionA.isChecked = (selectedIndex != 1)

        binding.rowC.isSelected = false
        binding.rowA.isSelected = false
        binding.rowB.isSelected = false

        binding.optionD.isChecked = false
        binding.optionB.isChecked = false
        binding.optionC.isChecked = false

        selectedIndex = if (binding.rowCin.isSelected) 1 else -1
        binding.biometricText.isEnabled = selectedIndex != -1
    }

    private fun onPassportClick(view: View) {
        binding.rowA.isSelected = selectedIndex != 2
        binding.optionB.isChecked = (selectedIndex != 2)

        binding.rowCin.isSelected = false
        binding.rowC.isSelected = false
        binding.rowB.isSelected = false

        binding.optionA.isChecked = false
        binding.optionD.isChecked = false
        binding.optionC.isChecked = false

        selectedIndex = if (binding.rowA.isSelected) 2 else -1
        binding.biometricText.isEnabled = selectedIndex != -1
    }

    private fun onForeignPassportClick(view: View) {
        binding.rowB.isSelected = selectedIndex != 3
        binding.optionC.isChecked = (selectedIndex != 3)

        binding.rowC.isSelected = false
        binding.rowCin.isSelected = false
        binding.rowA.isSelected = false

        binding.optionD.isChecked = false
        binding.optionA.isChecked = false
        binding.optionB.isChecked = false

        selectedIndex = if (binding.rowB.isSelected) 3 else -1
        binding.biometricText.isEnabled = selectedIndex != -1
    }

    private fun onContinueClick(view: View) {
        sendChoiceAnalytics()
        // Uses this fragment's own arguments when present, so the two new keys are added alongside
        // the cart product and sim type already stored there.
        val value = arguments ?: Bundle()
        value.putString("identity_type", getIdentityType())
        value.putString("document_id", getDocumentId())
        // The bundle is set before the scan fragment is shown, so it can read identity_type and
        // document_id when it starts.
        FirstPostPayForfaitFragment.instance.storeIdentityScanFragment.arguments = value

        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visible()
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.gone()
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(100)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.setProgress(30)

        FirstPostPayForfaitFragment.instance.showChildFragment(
            FirstPostPayForfaitFragment.instance.storeIdentityScanFragment,
            addToBackStack = true
        )

        // reset the selected index and the check marks
        selectedIndex = -1
        binding.optionA.isChecked = false
        binding.optionD.isChecked = false
        binding.optionB.isChecked = false
        binding.optionC.isChecked = false
    }
}
