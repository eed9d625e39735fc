// Stand-in for SpinnerDatePicker's DatePicker (com.tsongkha.spinnerdatepicker), which no registry serves: day, month and year wheels.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class DatePicker extends LinearLayout {
    private final NumberPicker dayPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        dayPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        yearPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        monthPicker.setDisplayedValues(new DateFormatSymbols().getShortMonths());
        yearPicker.setMinValue(1900);
        yearPicker.setMaxValue(2100);
        dayPicker.setMinValue(1);
        NumberPicker.OnValueChangeListener fixDays = (picker, oldValue, newValue) -> updateDays();
        monthPicker.setOnValueChangedListener(fixDays);
        yearPicker.setOnValueChangedListener(fixDays);
        // The wheels are always added in day, month, year order here, unlike the library's
        // DatePicker, which orders them by the locale's date format.
        addView(dayPicker);
        addView(monthPicker);
        addView(yearPicker);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(yearPicker.getValue(), monthPicker.getValue(), 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void init(int year, int monthOfYear, int dayOfMonth) {
        yearPicker.setValue(year);
        monthPicker.setValue(monthOfYear);
        updateDays();
        dayPicker.setValue(dayOfMonth);
    }

    public void setDaySpinnerVisible(boolean visible) {
        dayPicker.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public int getYear() {
        return yearPicker.getValue();
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getDayOfMonth() {
        return dayPicker.getValue();
    }
}
