/*
 * Wraps an inflated text-field layout in a ConstraintLayout and turns it into a date input that
 * can only be changed through a spinner dialog. Clicks on the field or the edit icon open the
 * dialog. The picked date goes into the shared Calendar cal, is formatted into text, and is then
 * checked by validateAge, which toggles the error views and pushes the result to fragment. setText
 * feeds the same check from outside.
 */
package com.eltara.ma.app.ui.boutique.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationFragment
import com.tsongkha.spinnerdatepicker.DatePicker
import com.tsongkha.spinnerdatepicker.DatePickerDialog
import com.tsongkha.spinnerdatepicker.SpinnerDatePickerDialogBuilder
import fi.ConfirmAvanceDirections
import logging.Logger
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Locale

/**
 * A date field that opens a spinner picker, shows the date as dd-MM-yyyy, keeps it as dd/MM/yyyy
 * in text, and reports an age of 18 or more to fragment through onValidChanged.
 */
class  CustomViewWithDatePiker : ConstraintLayout {

    /**
     * Set from RegistrationFragment.instance in every constructor; the !! throws if that instance
     * is not set yet, so this view can only be built after it exists.
     */
    private lateinit var fragment :ConfirmAvanceDirections
    private lateinit var wordingView: TextView
    private lateinit var nameInput: EditText
    private lateinit var editIcon: ImageView
    private lateinit var closeIcon: ImageView
    private lateinit var  errorFocus : View
    private lateinit var  errorText : TextView
    /**
     * Null until the first showDatePicker call; after that it keeps the last picked date, so later
     * dialogs reopen on it.
     */
    var cal: Calendar ?= null


    /**
     * Result of the most recent age check; stays false until a date passes validateAge.
     */
    var valide : Boolean = false

    /**
     * The layout is inflated without attaching and then added by hand; clone runs after addView so
     * the ConstraintSet copies a layout that already holds the child before its edges are
     * connected.
     */
    constructor(context: Context) : super(context) {
        fragment = RegistrationFragment.instance!!
        val inflater = LayoutInflater.from(context)
        val horizontalLayout = inflater.inflate(LayoutIds.customedittext, this, false)
        wordingView = horizontalLayout.findViewById(ViewIds.hint)
        nameInput = horizontalLayout.findViewById(ViewIds.name_input)
        editIcon = horizontalLayout.findViewById(ViewIds.name_edit)
        closeIcon = horizontalLayout.findViewById(ViewIds.name_close_edit)
        errorFocus = horizontalLayout.findViewById(ViewIds.focusError)
        errorText = horizontalLayout.findViewById(ViewIds.focusTextView)


        editIcon.visibility = View.VISIBLE
        closeIcon.visibility = View.GONE


        val constraintSet = ConstraintSet()
        addView(horizontalLayout)
        constraintSet.clone(this)
        constraintSet.applyConstraints(horizontalLayout, this)
        setupListeners()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        fragment = RegistrationFragment.instance!!

        val inflater = LayoutInflater.from(context)
        val horizontalLayout = inflater.inflate(LayoutIds.customedittext, this, false)
        wordingView = horizontalLayout.findViewById(ViewIds.hint)
        nameInput = horizontalLayout.findViewById(ViewIds.name_input)
        editIcon = horizontalLayout.findViewById(ViewIds.name_edit)
        closeIcon = horizontalLayout.findViewById(ViewIds.name_close_edit)
        errorFocus = horizontalLayout.findViewById(ViewIds.focusError)
        errorText = horizontalLayout.findViewById(ViewIds.focusTextView)


        editIcon.visibility = View.VISIBLE
        closeIcon.visibility = View.GONE

        val constraintSet = ConstraintSet()
        addView(horizontalLayout)
        constraintSet.clone(this)
        constraintSet.applyConstraints(horizontalLayout, this)
        setupListeners()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        fragment = RegistrationFragment.instance!!
        val inflater = LayoutInflater.from(context)
        val horizontalLayout = inflater.inflate(LayoutIds.customedittext, this, false)
        wordingView = horizontalLayout.findViewById(ViewIds.hint)
        nameInput = horizontalLayout.findViewById(ViewIds.name_input)
        editIcon = horizontalLayout.findViewById(ViewIds.name_edit)
        closeIcon = horizontalLayout.findViewById(ViewIds.name_close_edit)
        errorFocus = horizontalLayout.findViewById(ViewIds.focusError)
        errorText = horizontalLayout.findViewById(ViewIds.focusTextView)


        editIcon.visibility = View.VISIBLE
        closeIcon.visibility = View.GONE


        val constraintSet = ConstraintSet()
        addView(horizontalLayout)
        constraintSet.clone(this)
        constraintSet.applyConstraints(horizontalLayout, this)
        setupListeners()
    }

    private fun setupListeners() {
        nameInput.setOnClickListener {
            openPickerOnInput()
        }

        // Without focus the keyboard never opens, so typing is blocked and the click listener is
        // the way to enter a date.
        nameInput.setFocusable(false)

        editIcon.setOnClickListener {
            openPickerOnIcon()
        }
    }

    private fun openPickerOnInput() {
        showDatePicker()
    }

    private fun openPickerOnIcon() {
        showDatePicker()
    }

    fun getText(): String {
        return text
    }

    /**
     * Date in dd/MM/yyyy form, the pattern validateAge parses; empty until setText or a picker
     * choice fills it.
     */
    private var text : String = ""
    var type : Type = Type.NAISSANCE
        set(value) {
            field = value
        }

    /**
     * A null value is ignored. A parse failure is only logged here, so valide and the error views
     * keep their previous state, unlike updateDateText, which forces false. cal is not updated, so
     * the dialog still opens at its own date.
     */
    fun setText(value: String?) {
        if (value != null) {
            nameInput.setText(value)
            // The input shows dashes, the stored date uses slashes
            text = value.replace("-","/")
            try {
                validateAge()
            } catch (e : Exception){
                Logger.tag("CustomViewWithDatePiker").error(e)
            }
        }

    }

    fun setWording(value: String) {
        wordingView.text = LocalizedMessages.findMessage(value) + " *"
    }

    /**
     * Writes the picked parts into cal, then lets updateDateText format and validate;
     * showDatePicker creates cal before any dialog opens, so the safe calls find it set.
     */
    private fun onDateSet(view: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        cal?.set(Calendar.YEAR, year);
        cal?.set(Calendar.MONTH, monthOfYear);
        cal?.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateText();
    }

    fun ConstraintSet.applyConstraints(view: View, parentView: View) {
        connect(view.id, ConstraintSet.TOP, parentView.id, ConstraintSet.TOP)
        connect(view.id, ConstraintSet.START, parentView.id, ConstraintSet.START)
        connect(view.id, ConstraintSet.END, parentView.id, ConstraintSet.END)
        connect(view.id, ConstraintSet.BOTTOM, parentView.id, ConstraintSet.BOTTOM)
    }

    fun showDatePicker() {
        val listener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            onDateSet(view, year, monthOfYear, dayOfMonth)
        }

        // Because cal is created lazily, the first dialog opens on the current date.
        if (cal == null) {
            cal = Calendar.getInstance()
        }
        cal?.let { calendar ->

            val dialog = SpinnerDatePickerDialogBuilder().context(context).callback(listener)
                .g(StyleResources.NumberPickerStyle)
                .f(false)
                .e(true)

            val year = cal?.get(Calendar.YEAR) ?: 2023
            val month = cal?.get(Calendar.MONTH) ?: 2

            dialog.d(year, month, calendar.get(Calendar.DAY_OF_MONTH))
                .build()
                .show()
        }
    }

    private fun updateDateText() {
        val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // Locale.US keeps ASCII digits so validateAge can parse the result back. For example, day
        // 5 with Calendar.MONTH 2 gives 05/03/ plus the four-digit year, which the field shows as
        // 05-03-.
        text = sdf.format(cal?.time)
        nameInput.setText(text.replace("/","-"))
        try {
            validateAge()
        } catch (e : Exception){
            this.valide = false
            this.fragment.onValidChanged(false)
        }
    }

    // Only users aged 18 or older are accepted
    private fun validateAge() {
        // Throws DateTimeParseException when text is not dd/MM/yyyy, including when it is empty;
        // both callers catch it.
        val date = LocalDate.parse(text, DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        val today = LocalDate.now()

        // Counts only whole years. On the day before an 18th birthday this gives 17 and the date
        // is rejected; on the birthday itself it gives 18 and passes. A future date gives a
        // negative age and is rejected.
        val age = ChronoUnit.YEARS.between(date, today)

        if (age < 18) {
            errorFocus.visibility = View.VISIBLE
            errorText.visibility = View.VISIBLE
            errorText.text = "app_sub_err_009".getMessage()
            valide = false
            fragment.onValidChanged(false)
        } else {
            errorFocus.visibility = View.GONE
            errorText.visibility = View.GONE
            valide = true
            fragment.onValidChanged(true)
        }
    }

    fun clear() {
        // Resets only the shown and stored date; valide, cal and the error views keep their last
        // state, and fragment is not notified.
        nameInput.text.clear()
        text = ""
    }
}
