/*
 * Hosts a store flow in one container view, starting with FirstPostPayForfaitFragment and swapping
 * in FelicitationsFragment once a caller supplies the order details. onCreate publishes the
 * activity through the static instance and reads PARAM_STORE from the launching intent. Only then
 * does it show the first fragment, so that fragment receives the parameter. The activity also
 * offers shared UI helpers: error dialogs fed either by raw text or by a JSON error body, a simple
 * alert, and a switch that blocks touches while something loads.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison.FelicitationsFragment
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import errors.ErrorResponse
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import logging.Logger

class StoreOfferActivity : LocaleAwareCompatActivity() {
    val firstFragment by lazy {
        FirstPostPayForfaitFragment()
    }
    val felicitationsFragment by lazy {
        FelicitationsFragment()
    }
    /**
     * Empty until readStoreParam runs in onCreate; an intent without extras or without the key
     * also leaves it empty.
     */
    private var storeParam: String = ""

    private fun readStoreParam() {
        storeParam = intent.extras?.getString("PARAM_STORE", "") ?: ""
    }

    companion object {
        /**
         * Static handle to the most recently created activity, assigned in onCreate. Reading it
         * before any onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: StoreOfferActivity
    }

    fun showFirstFragment() {
        val firstFragment = FirstPostPayForfaitFragment()
        val args = Bundle()
        args.putString("PARAM_STORE", storeParam)
        // The launch flag is copied from the intent into the fragment's own arguments, defaulting
        // to false when the intent carries no extras.
        val fromNewLine = intent.extras?.getBoolean("fromNewNumberKey", false) ?: false
        args.putBoolean("fromNewNumberKey", fromNewLine)
        firstFragment.arguments = args

        // No back stack entry is added, so Back from this first screen leaves the activity rather
        // than returning to an empty container.
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(ViewIds.content_store_activity, firstFragment)
        ft.commit()
    }

    fun openFelicitationsFragment(
        espece: Boolean?,
        price: String?,
        additionalPrice: String?,
        total: String?,
        fmd: String?,
        offerType: String,
        paymentTerm: String? = null,
        cart: CartResponse? = null,
        eligibilityToken: String? = null,
        verificationToken: String? = null,
        refNumber: String? = null,
        mdn: String? = null,
        isFromEsim: Boolean? = false,
        fromForumFtth: Boolean? = false,
        forfaitName: String? = null,
        forfaitPrice: String? = null
    ) {
        // The lazily created property is reused, so every call hands new arguments to the same
        // fragment instance.
        val felicitationsFragment = felicitationsFragment
        // Only non-null values become keys, so a null parameter leaves its key absent and the
        // reader falls back to its default. offerType is the one value always written.
        val args = Bundle().apply {
            fmd?.let {
                putString("fmd", it)
            }
            espece?.let {
                putBoolean("espece", it)
            }
            fromForumFtth?.let {
                putBoolean("fromForumFtth", it)
            }
            price?.let {
                putString("price", it)
            }
            additionalPrice?.let {
                putString("additionalPrice", it)
            }
            total?.let {
                putString("total", it)
            }
            paymentTerm?.let {
                putString("paymentTerm", it)
            }
            // If cart is null no "cart" key is written, and
            // FelicitationsFragmentArgs.createFromBundle then throws for the missing required
            // argument.
            cart?.let {
                putSerializable("cart", it)
            }
            putString("offerType", offerType)
            eligibilityToken?.let {
                putString("eligibilityToken", it)
            }
            verificationToken?.let {
                putString("verificationToken", it)
            }
            refNumber?.let {
                putString("refNumber", it)
            }
            isFromEsim?.let {
                putBoolean("isFromEsim", it)
            }
            mdn?.let {
                putString("mdn", it)
            }
            forfaitName?.let {
                putString("forfaitName", it)
            }
            forfaitPrice?.let {
                putString("forfaitPrice", it)
            }
        }

        felicitationsFragment.arguments = args
        showFragment(felicitationsFragment)
    }

    fun showFragment(fr: Fragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(ViewIds.content_store_activity, fr)
        // Each replacement is pushed on the back stack, so Back restores the fragment that was
        // showing before.
        ft.addToBackStack(null)
        ft.commit()
    }

    fun showErrorDialog(message: String?, title: String? = "") {
        val dialog = Dialog(this)

        dialog.setContentView(LayoutIds.error_popup_dialog)
        val errorDescription = dialog.findViewById(ViewIds.error_description) as TextView
        val titleTextView = dialog.findViewById(ViewIds.title) as TextView
        val okButton = dialog.findViewById(ViewIds.okBtn) as TextView
        okButton.text = "app_w_0303".getMessage()
        okButton.setOnClickListener {
            dialog.dismiss()
        }

        // The dialog is sized from the screen: on a 1080 x 2400 pixel display it becomes 972 x 960
        // pixels after toInt.
        val width = resources.displayMetrics.widthPixels * 0.9
        val height = resources.displayMetrics.heightPixels * 0.4
        // The message is resolved through LocalizedMessages. A null message or an empty lookup
        // result falls back to the generic_exception text.
        val m_des = message?.let { LocalizedMessages.lookupErrorMessage(it, true) }
        if (m_des.isNullOrEmpty()) {
            errorDescription.text = LocalizedMessages.findErrorMessage("generic_exception")
        } else
            errorDescription.text = m_des
        titleTextView.text = this.getString(StringResources.sorry)

        dialog.window?.setLayout(width.toInt(), height.toInt())
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * Builds the dialog from the given context rather than this activity; the callback runs only
     * when the positive button is pressed.
     */
    fun showSimpleAlertDialog(title: String?, message: String?, positiveLabel: String?, positiveCallback: () -> Unit, context: Context) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton(positiveLabel) { _, _ -> positiveCallback() }.show()
    }

    fun showGenericErrorDialog(message: String? = "", title: String? = "") {
        val dialog = Dialog(this)

        dialog.setContentView(LayoutIds.error_popup_dialog)
        val errorDescription = dialog.findViewById(ViewIds.error_description) as TextView
        val okButton = dialog.findViewById(ViewIds.okBtn) as TextView
        okButton.text = "app_w_0303".getMessage()
        okButton.setOnClickListener {
            dialog.dismiss()
        }

        val width = resources.displayMetrics.widthPixels * 0.9
        val height = resources.displayMetrics.heightPixels * 0.4
        // Unlike showErrorDialog, the message is shown as given without a lookup, and the title
        // view is left untouched.
        if (message.isNullOrEmpty()) {
            errorDescription.text = LocalizedMessages.findErrorMessage("generic_exception")
        } else
            errorDescription.text = message

        dialog.window?.setLayout(width.toInt(), height.toInt())
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.show()
    }

    fun disableInteraction() {
        // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until enableInteraction clears
        // it. Every disable needs a matching enable, or the screen stays unresponsive.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    fun enableInteraction() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    fun handleInteraction(isLoading: Boolean) {
        if (isLoading) {
            disableInteraction()
        } else {
            enableInteraction()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both system bars are made transparent before the layout is set, so content draws behind
        // them.
        enableEdgeToEdge(
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT),
            SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
        )
        instance = this
        setContentView(LayoutIds.activity_forfait_boutique)

        readStoreParam()
        showFirstFragment()
    }

    fun showError(json: String?) {
        try {
            val gson = Gson()
            // Gson returns null for null or empty input, so such json makes the next line throw.
            // That case, like malformed JSON, lands in the catch block, which shows the generic
            // dialog and logs the exception.
            val error_response = gson.fromJson(json, ErrorResponse::class.java)
            val error = error_response.error
            val error_mess = error
            showErrorDialog(error_mess)
        } catch (ex: Exception) {
            showGenericErrorDialog()
            Logger.tag("StoreERROR").error(ex)
        }
    }
}
