/*
 * Collects photos of an identity document's front (recto) and, unless it is a passport, its back
 * (verso), then sends them to StoreViewModel for OCR. The captured bitmaps and paths live in the
 * companion object, filled through its public setters. For a missing side, CameraCINActivity is
 * launched, and the result callbacks read that shared state to mark the side done and to enable
 * the submit button. Submitting saves each bitmap to the MediaStore, resolves it to a file path
 * and sends it with the cart id from FirstPostPayForfaitFragment.instance. The storeOcrData
 * observer clears the captured state on success or failure, then passes the result on or shows an
 * error dialog.
 */
package com.eltara.ma.app.ui.boutique

import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.databinding.StoreIdentityScanBinding
import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.ActionCode
import com.eltara.ma.app.data.models.identification.StoreOcrRequest
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.identification.CameraCINActivity
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import app.di.injector
import app.image.saveBitmapToMediaStore
import app.image.getRealPathFromUri
import app.image.ViewUtils
import java.util.Locale
import analytics.AnalyticsTracker

class StoreIdentityScanFragment : Fragment() {

    /**
     * Because this state lives in the companion, it outlives the fragment's view and instance and
     * is shared by every instance. Within this class, only resetScanState clears it.
     */
    companion object {
        private var rectoBitmap: Bitmap? = null
        private var versoBitmap: Bitmap? = null
        private var rectoPath: String = ""
        private var versoPath: String = ""

        fun setRectoBitmap(bitmap: Bitmap?) {
            rectoBitmap = bitmap
        }

        fun setVersoBitmap(bitmap: Bitmap?) {
            versoBitmap = bitmap
        }

        fun setRectoPath(path: String) {
            rectoPath = path
        }

        fun setVersoPath(path: String) {
            versoPath = path
        }
    }

    private lateinit var binding: StoreIdentityScanBinding
    private val viewModel: StoreViewModel by viewModel { injector().storeViewModel() }

    /**
     * Both launchers are assigned in onViewCreated, and the click handlers call them through ?. so
     * they do nothing while unset.
     */
    private var versoLauncher: ActivityResultLauncher<Intent>? = null
    private var rectoLauncher: ActivityResultLauncher<Intent>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StoreIdentityScanBinding.inflate(inflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Marks step two as current in the host's step header and sets the two progress bars to
        // 100 and 40. This requires FirstPostPayForfaitFragment.instance and its binding to be
        // ready.
        ViewUtils.show(FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected)
        ViewUtils.hide(FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2)
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 40
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress = 100
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The activity result is ignored. A side counts as captured only when the shared state
        // holds both a non-empty path and a bitmap. For a passport, recto alone enables submit.
        rectoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (rectoPath.isNotEmpty() && rectoBitmap != null) {
                binding.rectoSuccess.visibility = View.VISIBLE
                binding.primaryText.isEnabled = versoBitmap != null || isPassportDocument()
            }
        }
        versoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (versoPath.isNotEmpty() && versoBitmap != null) {
                binding.versoSuccess.visibility = View.VISIBLE
                // Submit is enabled only if the front is already captured as well.
                binding.primaryText.isEnabled = rectoBitmap != null
            }
        }

        binding.versoContainer.visibility = if (isPassportDocument()) View.GONE else View.VISIBLE
        // Sides already captured in the shared state are shown as done on a new view.
        if (rectoBitmap != null) binding.rectoSuccess.visibility = View.VISIBLE
        if (versoBitmap != null) binding.versoSuccess.visibility = View.VISIBLE
        // Examples: a CIN with only the front captured gives false, while a passport with the
        // front captured gives true.
        binding.primaryText.isEnabled = rectoBitmap != null && (versoBitmap != null || isPassportDocument())

        // progressContainer is the front tile. The side strings are set on CameraCINActivity's
        // companion before any launch. An already captured front opens the preview overlay instead
        // of the camera.
        binding.progressContainer.setOnClickListener {
            trackEvent("MI0032_upload_recto")
            CameraCINActivity.apply {
                pendingSide = getString(R.string.cin_face_recto)
                currentSide = getString(R.string.cin_recto_key)
            }
            if (rectoBitmap == null) {
                val intent = Intent(requireContext(), CameraCINActivity::class.java)
                intent.putExtra("fromStoreOCR", true)
                rectoLauncher?.launch(intent)
            } else {
                binding.rootLayout.visibility = View.VISIBLE
                binding.secondaryIcon.setImageBitmap(rectoBitmap)
            }
        }

        binding.versoContainer.setOnClickListener {
            trackEvent("MI0033_upload_verso")
            CameraCINActivity.apply {
                pendingSide = getString(R.string.cin_face_verso)
                currentSide = getString(R.string.cin_verso_key)
            }
            if (versoBitmap == null) {
                val intent = Intent(requireContext(), CameraCINActivity::class.java)
                intent.putExtra("fromStoreOCR", true)
                versoLauncher?.launch(intent)
            } else {
                binding.rootLayout.visibility = View.VISIBLE
                binding.secondaryIcon.setImageBitmap(versoBitmap)
            }
        }

        binding.primaryText.setOnClickListener {
            trackEvent("MI0034_uplaod_id")
            // If there is no cart response yet, the tap does nothing.
            val cart = FirstPostPayForfaitFragment.instance.createCardResponse ?: return@setOnClickListener
            val resolvedIdentityType = arguments?.getString("identity_type")
                ?: StoreOCRDocumentType.CIN.type
            // Both passport kinds are sent as PASSPORT. For example, an identity_type of
            // PASSPORT_ETRANGER uploads with PASSPORT.type, and a missing argument sends CIN.
            val effectiveIdentityType = if (isPassportDocument()) {
                StoreOCRDocumentType.PASSPORT.type
            } else {
                resolvedIdentityType
            }
            viewModel.uploadStoreOcr(
                request = StoreOcrRequest(
                    documentType = effectiveIdentityType,
                    motif = ActionCode.ESIM_ACQUISITION.code,
                    cartId = cart.cartId
                ),
                documentRectoPath = rectoBitmap?.let { it.saveBitmapToMediaStore(requireContext())?.let { uri -> uri.getRealPathFromUri(requireContext()) } }.orEmpty(),
                documentVerso = versoBitmap?.let { it.saveBitmapToMediaStore(requireContext())?.let { uri -> uri.getRealPathFromUri(requireContext()) } }
            )
        }

        binding.primaryIcon.setOnClickListener {
            binding.rootLayout.visibility = View.GONE
        }

        viewModel.storeOcrData.observe(viewLifecycleOwner) { value ->
            binding.progress.visibility = if (value is UiResult.Loading) {
                View.VISIBLE
            } else {
                View.GONE
            }
            when (value) {
                is UiResult.Success -> {
                    // Clearing happens before the hand-off, so a later visit starts with no
                    // captured sides.
                    resetScanState()
                    FirstPostPayForfaitFragment.instance.showOcrResult(value.data, arguments)
                    viewModel.clearStoreOcr()
                }

                is UiResult.Failure -> {
                    resetScanState()
                    (activity as StoreOfferActivity).showErrorDialog(
                        message = value.detail.messageServer
                    )
                    viewModel.clearStoreOcr()
                }

                else -> Unit
            }
        }
    }

    /**
     * Clears the shared capture state together with the done marks, and disables submit until new
     * captures arrive.
     */
    private fun resetScanState() {
        rectoBitmap = null
        versoBitmap = null
        rectoPath = ""
        versoPath = ""
        binding.rectoSuccess.visibility = View.GONE
        binding.versoSuccess.visibility = View.GONE
        binding.primaryText.isEnabled = false
    }

    /**
     * Returns false when there are no arguments or no identity_type argument.
     */
    fun isPassportDocument(): Boolean {
        val identityType = arguments?.getString("identity_type")
        return identityType == StoreOCRDocumentType.PASSPORT.type ||
            identityType == StoreOCRDocumentType.PASSPORT_ETRANGER.type
    }

    fun trackEvent(s: String) {
        val productName = arguments?.let {
            // From API 33 (TIRAMISU) the typed getSerializable overload is used, and older
            // versions use a cast. Either way a missing product gives a null name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
            } else {
                it.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
            }
        }?.productName

        var simType: String?

        simType = arguments?.getString("sim_type")?.lowercase(Locale.ROOT)

        // offerType and subscriptionType are fixed values, and documentType comes from the
        // document_id argument rather than identity_type.
        AnalyticsTracker.logEvent(
            eventName = s, bundle = AnalyticsEvents.buildEventBundle(
                context = requireContext(),
                cleParcours = getString(R.string.PSP_MI000),
                offerName = productName,
                offerType = "mobile",
                subscriptionType = "Primo-souscription",
                typeSim = simType,
                documentType = arguments?.getString("document_id")
            )
        )
    }
}
