/*
 * Captures the front and, unless the document type is "passport", the back of an identity
 * document, then uploads each face for OCR and passes the result to a recap screen. Tapping a face
 * either opens CameraCINActivity or previews the bitmap already held for that face. When the
 * camera returns, the held bitmap is saved to the media store, turned into a file path and sent to
 * the view model's OCR call. Results arrive through ocrLive, where they mark that face as done,
 * carry the OCR token forward and enable submit. Captured bitmaps and paths live in companion
 * fields, so they are cleared on back and on submit.
 */
package com.eltara.ma.app.common.design.basefragments

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.GsonBuilder
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.identification.PostOcrResponse
import com.eltara.ma.app.ui.identification.CameraCINActivity
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import com.eltara.ma.app.util.AppState.getSelectedPosition
import com.eltara.ma.app.util.viewModel
import compat.getColorCompat
import app.databinding.IdentityScanBinding
import app.di.appComponent
import app.image.applyInsetsMargins
import app.image.getRealPathFromUri
import app.image.optJsonValue
import app.image.saveBitmapToMediaStore
import app.session.OfferManager
import app.callbacks.superScanConfirmClick
import app.callbacks.superScanRectoClick
import app.callbacks.superScanVersoClick

class EltaRaIdentityScanFragment : Fragment() {

    /**
     * Built from appComponent; onViewCreated observes its ocrLive, and each launcher callback
     * sends an upload to it.
     */
    private val viewModel: IdentificationViewModel by viewModel {
        appComponent.identificationViewModel
    }

    private val navArgs by navArgs<EltaRaIdentityScanFragmentArgs>()
    private lateinit var binding: IdentityScanBinding
    /**
     * Latest successful OCR result; onSubmitClicked does nothing while this is null.
     */
    private var ocrResponse: PostOcrResponse? = null
    /**
     * Sent as pOcrToken on every OCR call. It starts from navArgs.token and is replaced by any
     * ocrToken a success returns, so the verso upload carries the token from the recto result.
     */
    private var ocrToken = ""
    /**
     * Set just before each upload so onUploadStateChanged knows which face's success mark to
     * change; it holds only the last face sent.
     */
    private var currentSide = ""

    /**
     * Companion fields outlive this fragment and are shared by every instance, so stale values
     * would make a later scan preview old images instead of opening the camera; clearCaptures
     * resets them.
     */
    companion object {
        var rectoBitmap: Bitmap? = null
        var versoBitmap: Bitmap? = null

        /**
         * The result callbacks upload only when the matching path is non-empty; within this class
         * they are only read and reset.
         */
        var rectoPath = ""
        var versoPath = ""
    }

    /**
     * The ActivityResult is ignored. Upload goes ahead only if rectoPath is set, there is an
     * active line with a non-null mdn, rectoBitmap exists, and saving gives both a uri and a real
     * path; otherwise nothing happens and no feedback is shown.
     */
    private val rectoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
            if (rectoPath.isNotEmpty()) {
                val line = OfferManager.getActiveLine()
                if (line != null) {
                    val mdn = line.mdn
                    if (mdn != null) {
                        rectoBitmap?.let {
                            val uri = it.saveBitmapToMediaStore(requireContext())
                            if (uri != null) {
                                val path = uri.getRealPathFromUri(requireContext())
                                if (path != null) {
                                    // Set before the call so the result marks the recto face.
                                    currentSide = "recto"
                                    viewModel.callIdentificationOcr(
                                        image = "image/*",
                                        path = path,
                                        mdn = mdn,
                                        documentType = navArgs.type,
                                        documentFace = currentSide,
                                        pOcrToken = ocrToken,
                                        token = GsonBuilder().create()
                                            .fromJson(
                                                PreferencesHolder.getPreferences().getString("connectedUser", null),
                                                ClientResponse::class.java
                                            )?.accessToken.orEmpty(),
                                        motif = navArgs.motif
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Same chain as the recto callback, with one extra condition: getSelectedPosition() must not
     * be -1.
     */
    private val versoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _: ActivityResult ->
            if (versoPath.isNotEmpty() && getSelectedPosition() != -1) {
                val line = OfferManager.getActiveLine()
                if (line != null) {
                    val mdn = line.mdn
                    if (mdn != null) {
                        versoBitmap?.let {
                            val uri = it.saveBitmapToMediaStore(requireContext())
                            if (uri != null) {
                                val path = uri.getRealPathFromUri(requireContext())
                                if (path != null) {
                                    // Set before the call so the result marks the verso face.
                                    currentSide = "verso"
                                    viewModel.callIdentificationOcr(
                                        image = "image/*",
                                        path = path,
                                        mdn = mdn,
                                        documentType = navArgs.type,
                                        documentFace = currentSide,
                                        pOcrToken = ocrToken,
                                        token = GsonBuilder().create()
                                            .fromJson(
                                                PreferencesHolder.getPreferences().getString("connectedUser", null),
                                                ClientResponse::class.java
                                            )?.accessToken.orEmpty(),
                                        motif = navArgs.motif
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must run before onViewCreated, which reads binding.
        binding = IdentityScanBinding.inflate(inflater)
        return binding.root
    }

    /**
     * Enabled from the start; it clears captures before popping so the shared companion state does
     * not carry over.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            clearCaptures()
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated onResume calls from registering the same callback twice;
        // it is tied to this fragment's lifecycle.
        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            backCallback
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetsMargins()

        binding.header.setWording(navArgs.title)
        binding.header.setOnBackClickListener { onBackClicked(it) }

        // Seeds the OCR token chain from the navigation arguments.
        ocrToken = navArgs.token

        // Legacy mode hides the frame icon and uses start-aligned text with a different color
        // pair.
        binding.frameIcon.isVisible = !navArgs.legacyMode

        if (navArgs.legacyMode) {
            binding.textView3.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.textView5.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            binding.textView3.setTextColor(requireContext().getColorCompat(ColorRes.imperial))
            binding.textView5.setTextColor(requireContext().getColorCompat(ColorRes.old_silver))
        } else {
            binding.textView3.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.textView5.textAlignment = View.TEXT_ALIGNMENT_CENTER
            binding.textView3.setTextColor(requireContext().getColorCompat(ColorRes.fandango))
            binding.textView5.setTextColor(requireContext().getColorCompat(ColorRes.my_line_button_color))
        }

        // Passports have no back face, so that tile is hidden; the submit check below treats a
        // passport as complete with the recto only.
        binding.versoContainer.isVisible = navArgs.type != "passport"

        binding.relativeLayout1.setOnClickListener { onRectoClicked(it) }
        binding.versoContainer.setOnClickListener { onVersoClicked(it) }
        binding.textView1.setOnClickListener { onSubmitClicked(it) }
        binding.imageView1.setOnClickListener { onHidePreviewClicked(it) }

        // Observed through viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.ocrLive.observe(viewLifecycleOwner, ::onUploadStateChanged)
    }

    private fun clearCaptures() {
        rectoBitmap = null
        versoBitmap = null
        rectoPath = ""
        versoPath = ""

    }

    private fun onBackClicked(view: View) {
        clearCaptures()
        findNavController().popBackStack()
    }

    private fun onRectoClicked(view: View) {


        // Static fields on the camera activity, set before launching it.
        CameraCINActivity.pendingSide = "La Face Recto"
        CameraCINActivity.currentSide = "recto"

        // Once a recto bitmap exists, a tap only previews it. A retake needs clearCaptures first,
        // which only back and submit call.
        if (rectoBitmap == null) {
            navArgs.handler.superScanRectoClick(navArgs.type)

            val intent =
                Intent(requireContext(), CameraCINActivity::class.java)

            intent.putExtra("fromNewOCR", true)

            rectoLauncher.launch(intent)
        } else {
            binding.constraintLayout1.visibility = View.VISIBLE
            binding.imageView2.setImageBitmap(rectoBitmap)
        }
    }

    private fun onVersoClicked(view: View) {


        // Same flow as onRectoClicked, but for the back face.
        CameraCINActivity.pendingSide = "La Face Verso"
        CameraCINActivity.currentSide = "verso"

        if (versoBitmap == null) {
            navArgs.handler.superScanVersoClick(navArgs.type)
            val intent =
                Intent(requireContext(), CameraCINActivity::class.java)

            intent.putExtra("fromNewOCR", true)

            versoLauncher.launch(intent)
        } else {
            binding.constraintLayout1.visibility = View.VISIBLE
            binding.imageView2.setImageBitmap(versoBitmap)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Clears the shared captures before navigating, then forwards the handler, title, type,
        // actionCode and legacyMode with the response.
        ocrResponse?.let { ocr ->
            clearCaptures()
            navArgs.handler.superScanConfirmClick(navArgs.type)
            findNavController().navigate(
                EltaRaIdentityScanFragmentDirections.actionEltaRaIdentityScanFragmentToEltaRaIdentityRecapFragment(
                    ocrResponse = ocr,
                    handler = navArgs.handler,
                    title = navArgs.title,
                    type = navArgs.type,
                    actionCode = navArgs.actionCode,
                    legacyMode = navArgs.legacyMode
                )
            )
        }
    }

    private fun onHidePreviewClicked(view: View) {
        binding.constraintLayout1.visibility = View.GONE
    }

    private fun onUploadStateChanged(state: UiResult<PostOcrResponse>?) {
        // The spinner shows only during Loading; null and any other state fall through to the else
        // branch.
        binding.progress.isVisible = state is UiResult.Loading
        when (state) {
            is UiResult.Success -> {
                if (currentSide == "recto")
                    binding.rectoSuccess.isVisible = true
                if (currentSide == "verso")
                    binding.versoSuccess.isVisible = true
                // For example, a passport with only rectoBitmap set enables submit, while a
                // non-passport type with only the recto stays disabled until versoBitmap is set.
                binding.textView1.isEnabled =
                    rectoBitmap != null && (versoBitmap != null || navArgs.type == "passport")

                // Overwritten by each success, so submit sends the response from the most recent
                // face uploaded.
                ocrResponse = state.data
                state.data.ocrToken?.let { ocrToken = it }
                // Resets the view model's OCR state once this result has been handled.
                viewModel.clearOcrState()
            }
            is UiResult.Failure -> {
                // A failure hides only the success mark of the face just sent; any earlier success
                // on the other face stays shown.
                if (currentSide == "recto")
                    binding.rectoSuccess.isVisible = false
                if (currentSide == "verso")
                    binding.versoSuccess.isVisible = false
                // Reports the value optJsonValue reads under "error" in the server message, with
                // "generic_exception" as the fallback argument.
                navArgs.handler.onIdentityFailure(
                    optJsonValue(state.detail.messageServer, "error", "generic_exception")
                )
                viewModel.clearOcrState()
            }
            else -> Unit
        }
    }
}
