// Stand-in for SpinnerDatePicker's DatePickerDialog (com.tsongkha.spinnerdatepicker), which no registry serves: shows a DatePicker and returns the chosen date.
package com.tsongkha.spinnerdatepicker;

import android.app.AlertDialog;
import android.content.Context;

public class DatePickerDialog extends AlertDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    DatePickerDialog(Context context, Context pickerContext, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth, boolean showTitle, boolean showDaySpinner) {
        super(context);
        final DatePicker picker = new DatePicker(pickerContext);
        picker.init(year, monthOfYear, dayOfMonth);
        picker.setDaySpinnerVisible(showDaySpinner);
        setView(picker);
        if (!showTitle) {
            setTitle(null);
        }
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onDateSet(picker, picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            }
        });
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> dismiss());
    }
}
