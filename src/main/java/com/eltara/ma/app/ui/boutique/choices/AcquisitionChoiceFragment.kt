/*
 * Lets the user pick one acquisition option from the visible aqLine entries of the current service
 * configuration, sorted by orderConnected. Picking an item records its position and action code
 * and shows the heading text, which acts as the next button. Pressing next starts the postpaid
 * store for a new line or opens the MDN list for an existing line.
 */
package com.eltara.ma.app.ui.boutique.choices

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.AcquisitionChoiceBinding
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.image.hide
import app.image.show
import app.session.OfferManager

class AcquisitionChoiceFragment : Fragment(), ChoiceListener {
    lateinit var binding: AcquisitionChoiceBinding
    val adapter by lazy { AcquisitionChoicesAdapter(emptyList(), this) }
    /**
     * Stays empty until an item is chosen. An empty or unknown code reaches the error popup branch
     * of onNextClicked.
     */
    private var actionCode: String = ""

    private fun onBackClicked(button: View) {
        findNavController().popBackStack()
    }

    private fun onNextClicked(view: View) {

        // One analytics bundle serves whichever branch logs an event. The action code is saved
        // before branching, so it is stored even for unknown codes.
        val bundle = AnalyticsEvents.buildPspAcquisitionBundle(requireContext())
        // Enregistre le nouveau code d'action
        ActionCodeStore.saveActionCode(actionCode)

        when (actionCode) {
            "aqNewLine" -> {

                AnalyticsTracker.logEvent(
                    "MI202_Nouveau_numero", bundle
                )

                // Lance directement l'activité StoreOfferActivity si c'est une nouvelle ligne

                val intent = Intent(MainActivity.activityInstance, StoreOfferActivity::class.java)
                intent.putExtra("PARAM_STORE", "storeForfaitPostpaid")
                intent.putExtra("fromNewNumberKey", true)
                // The activity is launched through the shared MainActivity instance, not through
                // this fragment's own context.
                MainActivity.activityInstance.startActivity(intent)
            }

            "aqExistLine" -> {

                AnalyticsTracker.logEvent(
                    "MI201_Garder_numero", bundle
                )
                // Navigue vers l'écran de la ligne existante
                findNavController().navigate(
                    AcquisitionChoiceFragmentDirections.toAcquisitionMdnsFragment()
                )
            }

            else -> {

                // Affiche un message d'erreur pour un code d'action inconnu
                (activity as MainActivity).showErrorPopupConfig("")
            }


        }
    }


    /**
     * The heading text serves as the next button and is shown only while the adapter holds a real
     * selection.
     */
    fun updateConfirmButton() {
        val view = binding.headingText
        if (adapter.selectedPosition != RecyclerView.NO_POSITION) view.show()
        else view.hide()
    }

    class OrderConnectedComparator : Comparator<Maligne> {
        /**
         * compareValues puts a null orderConnected before any value, so orders 2, null, 1 sort as
         * null, 1, 2.
         */
        override fun compare(o1: Maligne, o2: Maligne): Int =
            compareValues(o1.orderConnected, o2.orderConnected)
    }

    fun selectItem(item: Maligne) {
        // indexOf matches by equals and returns -1 for an item not in the list. That equals
        // NO_POSITION, so the next button is hidden again.
        adapter.selectedPosition = adapter.items.indexOf(item)
        updateConfirmButton()
        // Rebinding every row lets both the old and the new selected rows redraw.
        adapter.notifyDataSetChanged()

        // Stocker le code d'action sélectionné
        actionCode = item.actionCode ?: ""

    }

    override fun onChoiceSelected(item: Any) {
        // The cast throws ClassCastException if the adapter reports anything other than a Maligne.
        selectItem(item as Maligne)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AcquisitionChoiceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener(::onBackClicked)
        binding.listContainer.applyInsetsMargins()

        binding.choicesList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AcquisitionChoiceFragment.adapter
        }
        handleBackPress(requireParentFragment())
        val config = OfferManager.getCurrentServiceConfigurations()
        // A missing configuration or aqLine list gives an empty list, and entries whose visible
        // flag is null or false are dropped.
        val items = config?.aqLine
            ?.filter { it.visible == true }
            ?.sortedWith(OrderConnectedComparator())
            ?: emptyList()
        adapter.items = items
        adapter.notifyDataSetChanged()
        binding.headingText.setOnClickListener(::onNextClicked)

        // Sets the first visibility of the next button from the adapter's current selection.
        updateConfirmButton()
    }

}
