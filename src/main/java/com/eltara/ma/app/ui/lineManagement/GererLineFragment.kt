/*
 * Shows the user's lines in a list and lets them add a line, delete a line that is not the main
 * one, or make another line the main one. The lines and the main line's index come from the
 * fragment arguments. The adapter reports taps through the LineActionListener callbacks, which
 * record the tapped row in selectedPosition and open a confirmation bottom sheet. Confirming calls
 * the view model with an access token read from the stored "connectedUser" JSON, and LiveData
 * observers then update mainPosition, the list and the shared AppState. The result handlers read
 * selectedPosition, so it must be set before the dialog is confirmed.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.client.UpdateTopicsRequest
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.UuidStore
import com.eltara.ma.app.util.viewModel
import app.analytics.AnalyticsLogger
import app.databinding.ServiceListBinding2
import app.di.getAppComponent
import app.image.loadAvatar
import app.image.TextUtils
import app.localization.LocalizedMessages
import app.session.OfferManager
import logging.Logger

class GererLineFragment : Fragment(), LineActionListener {
    lateinit var binding: ServiceListBinding2
    /**
     * Set only by switchMainLine, and read by logout3; until a switch is confirmed it stays empty.
     */
    var phoneNumber: String = ""
    /**
     * Index in lines of the current main line; the adapter highlights it, and it shifts when a
     * line is deleted or a new main line is confirmed.
     */
    var mainPosition=0

    lateinit var adapterLines: LinesAdapter
    /**
     * Replaced in onViewCreated by the list from the arguments, which is then given to the
     * adapter; removeLineFromList edits this list in place before notifying the adapter.
     */
    var lines: MutableList<Line> = mutableListOf<Line>()
    /**
     * Row of the most recent delete or switch request; the server-result handlers use it to move
     * mainPosition and to pick the row to remove.
     */
    var selectedPosition = 0

    var source: String = ""

    companion object {
        /**
         * Points to the most recently created view of this fragment, since onCreateView reassigns
         * it each time.
         */
        lateinit var instance: GererLineFragment
    }
    private val viewModel: HomeViewModel by viewModel {
        getAppComponent().homeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_gerer_lines, container, false)
        instance = this
        loadAvatar(binding.imageProfile,false, requireContext())
        val bundle = Bundle()
        AnalyticsLogger.sendEvent(
            bundle,
            requireContext(),
            "",
            "M004_init_parcours"
        )
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws if this fragment is not nested inside another fragment, so
        // the screen must be hosted that way.
        TextUtils.handleBackPress(requireParentFragment())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if there are no arguments or no "source" entry, so callers must always
        // pass it.
        source = arguments?.getString("source")!!
        // A missing "list_line_offer" entry makes this cast throw, since a null value is cast to a
        // non-null list type.
        lines = arguments?.getSerializable("list_line_offer") as MutableList<Line>
        // getInt yields 0 when the key is absent, so only missing arguments make the !! throw.
        mainPosition = arguments?.getInt("main_position")!!
        binding.backButton.setOnClickListener {
            MainActivity.deeplinkView=""
            // The match is case-insensitive, so a source such as "Dashboard_offers" goes straight
            // to the dashboard; any other source simply pops back.
            if (source == "home" || source.contains("dashboard",true)){
                findNavController().navigate(ViewIds.dashboardFragment)
            }else {
                findNavController().navigateUp()
            }
        }
        binding.profileButton.setOnClickListener{
            findNavController().navigate(ViewIds.profileFragment)
        }
        binding.notificationButton.setOnClickListener {
            findNavController().navigate(ViewIds.notificationfragment)
        }
        binding.addLineButton.setOnClickListener {
            // A fresh uuid and the action code are stored before leaving; onResume clears the uuid
            // when this screen is shown again.
            UuidStore.saveUuid(UuidStore.generateUuid())
            ActionCodeStore.saveActionCode("AddLine",)
            val analyticsBundle = Bundle().apply { }
            AnalyticsLogger.sendEvent(
                analyticsBundle,
                requireContext(),
                getString(StringResources.P023_M1801),
                "M1801_GL_init_ajout_ligne"

            )
            findNavController().navigate(ViewIds.addLineFragment)
        }
        adapterLines = LinesAdapter(context, lines, mainPosition,this)
        binding.linesRecyclerView.layoutManager = LinearLayoutManager(binding.linesRecyclerView.context)
        binding.linesRecyclerView.adapter = adapterLines

        // Handles the result of updateMainLine started from switchMainLine.
        viewModel.mainLineData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    // The tapped row becomes the new main line, so a switch from row 0 to row 2
                    // sets mainPosition to 2 and moves the highlight there.
                    mainPosition = selectedPosition
                    adapterLines.setSelectedPosition(mainPosition)
                    binding.progressBar.visibility = View.GONE
                    (activity as MainActivity).showUpdateMainlinepopup()
                    viewModel.clearMainLineState()
                }
                is UiResult.Failure -> {
                    viewModel.clearMainLineState()
                    binding.progressBar.visibility = View.GONE
                    (activity as MainActivity).showErrorPopupConfig(result.detail.messageServer)
                }
                UiResult.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                    Logger.forTag("responseUpdateLine").debug("Loading")
                }
            }
        }
        // Only logs whether the topic update succeeded or failed; Loading and any other state are
        // ignored.
        viewModel.favouritesData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    Logger.forTag("MyFirebaseMsgService").info( "Firebase Topics was updated")
                }

                is UiResult.Failure -> {
                    Logger.forTag("MyFirebaseMsgService").info("Error occurred on update firebase topics call")
                }

                else -> {}
            }
        }
    }


        private fun deleteLine(number:String) {
        // The token comes from the saved user JSON; when nothing is saved, or it has no
        // accessToken, an empty string is sent.
        val json = PreferencesHolder.preferences.getString("connectedUser", null)
        val authToken=GsonBuilder().create().fromJson(json, ClientResponse::class.java)?.accessToken ?: ""
        viewModel.callDeleteMainLine(number,authToken)

        // Dropping earlier observers first keeps repeated deletes from stacking several handlers
        // on the same LiveData.
        viewModel.ratingData.removeObservers(viewLifecycleOwner)
        viewModel.ratingData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Success -> {
                    // The line leaves the local list only after the server confirms the delete;
                    // the topics are then refreshed for the remaining lines.
                    // Deleting a row above the main line shifts the main line up by one. For example, with
                    // main at 3 and row 1 deleted, main is now at 2.
                    if (selectedPosition<mainPosition){
                        mainPosition -= 1
                    }
                    adapterLines.setSelectedPosition(mainPosition)
                    removeLineFromList()
                    viewModel.clearAddressState()
                    val json = PreferencesHolder.preferences.getString("connectedUser", null)
                    val userData=GsonBuilder().create().fromJson(json, ClientResponse::class.java)
                    val token = userData?.accessToken ?: ""
                    // Uses the active line's segmentation token, or an empty string when there is
                    // no active line.
                    val mdnSegmentationToken=OfferManager.getActiveLine()?.mdnSegmentationToken ?: ""
                    val request = UpdateTopicsRequest(AppState.currentFilter)
                    viewModel.updateTopics(token,mdnSegmentationToken,request)

                    binding.progressBar.visibility = View.GONE
                }

                is UiResult.Failure -> {
                    viewModel.clearAddressState()
                    binding.progressBar.visibility = View.GONE
                    val msg=result.detail.messageServer
                    (activity as MainActivity).showErrorPopupConfig(msg)
                }

                UiResult.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun removeLineFromList() {
        // The guard skips the removal when selectedPosition is past the end of the list, but the
        // state updates below still run.
        if (lines.size > selectedPosition) {
            val itemToRemove = lines[selectedPosition]
            // The same line object is also removed from the shared cache in AppState.
            AppState.cachedReceipts.remove(itemToRemove)

            lines.remove(itemToRemove)
        }

        // Whenever the stored position is past the last remaining index, it moves to the last
        // index. For example, with 2 lines left and a stored position of 2, it becomes 1.
        if (AppState.selectedPosition >= lines.size) {
            // If the list is now empty, this sets the stored position to -1.
            AppState.selectedPosition = lines.size - 1
        }
        AppState.cachedTransactions = lines as ArrayList<Line>
        // A stored position of -1 means there is no selected line, so the tab index is compared
        // instead.
        val selectedTabIndex= if (AppState.selectedPosition == -1) AppState.selectedTabIndex else AppState.selectedPosition

        // If the removed row was the one shown as selected, the selection moves to the row before
        // it. For example, deleting row 2 while row 2 is selected leaves row 1 selected and sets
        // networkChecking.
        if (selectedTabIndex == selectedPosition) {
            AppState.selectedPosition = selectedPosition - 1
            AppState.networkChecking = true

        }
        if (lines.size==1){
            // With a single line left, the selection is pinned to that line whatever was computed
            // above.
            AppState.selectedPosition = 0
        }
        adapterLines.notifyDataSetChanged()
    }




    override fun onStart() {

        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // Clears the uuid stored when the add or remove action started, each time the screen is
        // shown again.
        UuidStore.clearUuid()
    }

    /**
     * Saves phoneNumber as the last logged-in user before logging out; this is empty unless a
     * main-line switch was confirmed.
     */
    fun logout3() {
        MainActivity.activityInstance.saveLastUserLoggedIn(phoneNumber)
        MainActivity.activityInstance.logout(false)
    }
    override fun onItemAction(position: Int, number: String) {
        UuidStore.saveUuid(UuidStore.generateUuid())
        ActionCodeStore.saveActionCode("removeline")
        val analyticsBundle = Bundle().apply { }
        // The analytics event is sent before the isMain check, so it is logged even when the main
        // line is tapped.
        AnalyticsLogger.sendEvent(
            analyticsBundle,
            requireContext(),
            getString(StringResources.P023_M1807),
            "M1807_GL_init_supp_ligne"
        )
        // The main line cannot be deleted, and in that case selectedPosition is left unchanged.
        if (lines[position].isMain==true){
            showNotDeletableDialog()
        }else {
            selectedPosition=position
            showDeleteDialog(position,number)
        }
    }
    override fun onItemSelected(position: Int, number: String) {
        val analyticsBundle = Bundle().apply { }
        AnalyticsLogger.sendEvent(
            analyticsBundle,
            requireContext(),
            getString(StringResources.P023_M1810),
            "M1810_GL_init_chang_ligne_prin"
        )
        // selectedPosition records the tapped line, including the current main line.
        selectedPosition = position
        showSwitchDialog(number)
    }

    fun showDeleteDialog(position: Int,number:String ) {
        // The handler is stopped before each dialog opens.
        MainActivity.activityInstance.stopHandler()
        val dialog = BottomSheetDialog(requireContext(), StyleResources.CustomBottomSheetDialog)
        dialog.setContentView(LayoutIds.bottom_sheet_delete_number)

        val confirmButton = dialog.findViewById<MaterialButton>(ViewIds.confirm_button)
        val cancelButton = dialog.findViewById<MaterialButton>(ViewIds.cancel_button)
        val descriptionNumber = dialog.findViewById<TextView>(ViewIds.number_text)
        // The !! requires the delete layout to contain number_text.
        descriptionNumber!!.text =number
        confirmButton?.setOnClickListener {
            val analyticsBundle = Bundle().apply { }
            AnalyticsLogger.sendEvent(
                analyticsBundle,
                requireContext(),
                getString(StringResources.P023_M1808),
                "M1808_GL_conf_supp_ligne"
            )
            // The delete request starts before the sheet is dismissed, and its result arrives
            // through the observer set in deleteLine.
            deleteLine(number)
            dialog.dismiss()

        }

        cancelButton?.setOnClickListener {
            val analyticsBundle = Bundle().apply { }
            AnalyticsLogger.sendEvent(
                analyticsBundle,
                requireContext(),
                getString(StringResources.P023_M1809),
                "M1809_GL_annul_supp_ligne"
            )
            dialog.dismiss()
        }

        dialog.show()
    }
    fun showNotDeletableDialog() {
        MainActivity.activityInstance.stopHandler()
        val dialog = BottomSheetDialog(requireContext(), StyleResources.CustomBottomSheetDialog)
        dialog.setContentView(LayoutIds.bottom_sheet_not_delete_number)

        val confirmButton = dialog.findViewById<MaterialButton>(ViewIds.confirm_button)
        confirmButton?.setOnClickListener {
            val analyticsBundle = Bundle().apply { }
            AnalyticsLogger.sendEvent(
                analyticsBundle,
                requireContext(),
                getString(StringResources.P023_M1813),
                "M1813_GL_supp_ligne_prin_err"
            )
            dialog.dismiss()

        }
        dialog.show()
    }
    fun showSwitchDialog(number: String){

        val dialog = BottomSheetDialog(requireContext(), StyleResources.CustomBottomSheetDialog)
        dialog.setContentView(LayoutIds.bottom_sheet_switch_number)

        val confirmButton = dialog.findViewById<MaterialButton>(ViewIds.confirm_button)
        val cancelButton = dialog.findViewById<MaterialButton>(ViewIds.cancel_button)
        val descriptionNumber = dialog.findViewById<TextView>(ViewIds.number_text)
        MainActivity.activityInstance.stopHandler()
        // A Unicode left-to-right mark keeps the digits in left-to-right order when the
        // surrounding message is right-to-left.
        val LRM = "\u200E"

        // The localized message's placeholder is replaced with the number in bold, and the result
        // is rendered as HTML.
        val descriptionText = "<b>$LRM"+number+"</b> "
        // The FROM_HTML_MODE_LEGACY flag exists only from API 24 (N) on, so older devices use the
        // one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val descriptionNumberView = dialog.findViewById<TextView>(ViewIds.description_text)
            descriptionNumberView?.text= Html.fromHtml(
                LocalizedMessages.findMessage("app_w_0295")!!.replace("06 XX XX XX XX", descriptionText),
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            val decription = dialog.findViewById<TextView>(ViewIds.description_text)
            decription?.text= Html.fromHtml(
                LocalizedMessages.findMessage("app_w_0295")!!.replace("06 XX XX XX XX", descriptionText)
            )
        }

        // The plain number view is hidden because the number is already shown inside the
        // description text; the !! requires the layout to contain it.
        descriptionNumber!!.visibility =View.GONE
        descriptionNumber.text =number
        confirmButton?.setOnClickListener {
            val analyticsBundle = Bundle().apply { }
            AnalyticsLogger.sendEvent(
                analyticsBundle,
                requireContext(),
                getString(StringResources.P023_M1811),
                "M1811_GL_conf_chang_ligne_prin"
            )
            // Only confirming sends the request; cancelling leaves mainPosition and the server
            // unchanged.
            switchMainLine(number)
            dialog.dismiss()

        }

        cancelButton?.setOnClickListener {

            val analyticsBundle = Bundle().apply { }
            AnalyticsLogger.sendEvent(
                analyticsBundle,
                requireContext(),
                getString(StringResources.P023_M1812),
                "M1812_GL_annul_chang_ligne_prin"
            )
            dialog.dismiss()
        }

        dialog.show()
    }
    private fun switchMainLine(number: String) {
        // The number is remembered here so logout3 can save it later.
        phoneNumber=number
        val token =PreferencesHolder.preferences.getString("connectedUser", null)
        val authToken=GsonBuilder().create().fromJson(token, ClientResponse::class.java)?.accessToken ?: ""

        // An empty token is sent when no user is stored, and the result is handled by the
        // mainLineData observer in onViewCreated.
        viewModel.updateMainLine(phoneNumber,authToken)

    }


}
