/*
 * Shows the closing screen of a service flow, chosen by the French label of AppState.selectedVas:
 * onCreateView inflates the binding, and onViewCreated then sets the header, description and
 * action texts and fills a list from AppState.cachedContracts. The first contract's price goes
 * into the footer. The action button does one of two things: for two labels it dismisses the
 * services bottom sheet and opens the dialer with a fixed number; otherwise it dismisses the sheet
 * and navigates to the dashboard with a "home" flag. The back button, shown only for the dialing
 * labels, navigates up.
 */
package com.eltara.ma.app.ui.services

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ListHeaderBinding
import app.localization.LocalizedMessages
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.util.AppState

class FinalServicesFragment : Fragment() {

    lateinit var binding: ListHeaderBinding
    lateinit var serviceFinalListAdapter: ServicesFinalAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_final_services, container, false)
        // Hidden by default; only the two dialing branches below make it visible again.
        binding.backButton.visibility = View.GONE
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val selectedVas = AppState.selectedVas



        // Matching is on the exact labelFr text; a null selectedVas or any other label takes the
        // else branch, which hides both texts and uses the app_id_385 button text.
        when(selectedVas?.labelFr) {
            "Beddel Sawtek" -> {
                binding.backButton.visibility = View.VISIBLE
                binding.appelText.text = LocalizedMessages.findMessage("app_id_386")
                binding.startView.visibility = View.VISIBLE
                binding.endView.visibility = View.VISIBLE
                // The description joins a shared leading message (app_id_382) with a per-service
                // message.
                binding.descriptionText.text = LocalizedMessages.findMessage("app_id_382") + LocalizedMessages.findMessage("app_id_322")
                binding.actionButton.text = LocalizedMessages.findMessage("app_id_387")
            }
            "Beddel l'Ambiance" -> {
                binding.backButton.visibility = View.VISIBLE
                binding.startView.visibility = View.VISIBLE
                binding.endView.visibility = View.VISIBLE
                binding.appelText.text = LocalizedMessages.findMessage("app_id_388")
                binding.descriptionText.text = LocalizedMessages.findMessage("app_id_382") + LocalizedMessages.findMessage("app_id_324")
                binding.actionButton.text = LocalizedMessages.findMessage("app_id_389")
            }
            "Pack Sécurité" -> {
                binding.appelText.visibility = View.GONE
                binding.descriptionText.text = LocalizedMessages.findMessage("app_id_382") + LocalizedMessages.findMessage("app_id_331")
                binding.actionButton.text = LocalizedMessages.findMessage("app_id_389")
                binding.actionButton.text = LocalizedMessages.findMessage("app_id_385")
            }
            "Bouquet info" -> {
                binding.appelText.visibility = View.GONE
                binding.descriptionText.text = LocalizedMessages.findMessage("app_id_382") + LocalizedMessages.findMessage("app_id_358")
                binding.actionButton.text = LocalizedMessages.findMessage("app_id_385")
            }
            else -> {
                binding.appelText.visibility = View.GONE
                binding.descriptionText.visibility = View.GONE
                binding.actionButton.text = LocalizedMessages.findMessage("app_id_385")
            }
        }
        // Throws if cachedContracts is null (via !!) or empty (index 0); a first price of 5 gives
        // the text "5 " followed by the app_id_384 message.
        binding.footerText.text = "${AppState.cachedContracts!![0].price} ${LocalizedMessages.findMessage("app_id_384")}"

        serviceFinalListAdapter = ServicesFinalAdapter(context, AppState.cachedContracts!!)
        binding.itemsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = serviceFinalListAdapter
        }
        // Lets the list scroll by itself when placed inside a scrolling parent; see
        // handleTouchDisallowParent.
        binding.itemsList.setOnTouchListener { v, event -> handleTouchDisallowParent(v, event) }

        binding.actionButton.setOnClickListener { onCallButtonClick(it) }
        binding.backButton.setOnClickListener { onNavigateUpClick(it) }

    }


    @SuppressLint("ClickableViewAccessibility")
    private fun handleTouchDisallowParent(v: View, event: MotionEvent): Boolean {
        // Asking the parent not to intercept keeps it from taking the drag gesture away from the
        // list for the rest of this gesture.
        v.parent.requestDisallowInterceptTouchEvent(true)
        // The event is forwarded to the view's own handling, and returning true marks it consumed,
        // so no other touch handling runs for it.
        v.onTouchEvent(event)
        return true
    }

    /**
     * Call button click, handle different behaviour according to labelFr
     */
    fun onCallButtonClick(view: View) {
        val selectedVas = AppState.selectedVas

        // These labels match the dialing branches in onViewCreated; every other label, or a null
        // selection, returns to the dashboard.
        when(selectedVas?.labelFr) {

            "Beddel Sawtek" -> {
                val servicesBottomSheetFragment = ServicesBottomSheetFragment.getInstance()
                // getInstance may return null, in which case the safe call skips the dismiss.
                servicesBottomSheetFragment?.dismiss()

                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:789")
                startActivity(intent)
            }
            "Beddel l'Ambiance" -> {
                val servicesBottomSheetFragment = ServicesBottomSheetFragment.getInstance()
                servicesBottomSheetFragment?.dismiss()
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:4040")
                startActivity(intent)

            }
            else -> {
                // return to dashboard
                navigateToDashboard()
            }
        }
    }

    fun onNavigateUpClick(view: View) {
        // Pops back through this fragment's own navigation controller.
        findNavController().navigateUp()
    }

    fun navigateToDashboard() {
        val servicesBottomSheetFragment = ServicesBottomSheetFragment.getInstance()
        servicesBottomSheetFragment?.dismiss()
        val args = Bundle()
        args.putBoolean("home", true)
        // Uses the activity's main nav host rather than this fragment's controller; the args
        // bundle carries home=true to the dashboard destination.
        Navigation.findNavController(requireActivity(), ViewIds.nav_host_fragment_content_main).
        navigate(ViewIds.dashboardFragment, args)
    }


}
