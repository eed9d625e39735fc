// Stand-in for MonthPicker's MonthPickerDialog (com.whiteelephant.monthpicker), which no registry serves: a dialog with a month and a year wheel that returns the chosen month.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

public class MonthPickerDialog extends AlertDialog {
    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    public interface OnMonthChangedListener {
        void onMonthChanged(int selectedMonth);
    }

    public interface OnYearChangedListener {
        void onYearChanged(int selectedYear);
    }

    MonthPickerDialog(Builder builder) {
        super(builder.context);
        monthPicker = new NumberPicker(builder.context);
        monthPicker.setMinValue(builder.minMonth);
        monthPicker.setMaxValue(builder.maxMonth);
        String[] names = new String[builder.maxMonth - builder.minMonth + 1];
        String[] months = new DateFormatSymbols().getShortMonths();
        for (int i = 0; i < names.length; i++) {
            names[i] = months[builder.minMonth + i];
        }
        monthPicker.setDisplayedValues(names);
        monthPicker.setValue(Math.max(builder.minMonth, Math.min(builder.maxMonth, builder.month)));
        yearPicker = new NumberPicker(builder.context);
        yearPicker.setMinValue(builder.minYear);
        yearPicker.setMaxValue(builder.maxYear);
        yearPicker.setValue(Math.max(builder.minYear, Math.min(builder.maxYear, builder.year)));
        if (builder.monthChangedListener != null) {
            final OnMonthChangedListener listener = builder.monthChangedListener;
            monthPicker.setOnValueChangedListener((picker, oldValue, newValue) -> listener.onMonthChanged(newValue));
        }
        if (builder.yearChangedListener != null) {
            final OnYearChangedListener listener = builder.yearChangedListener;
            yearPicker.setOnValueChangedListener((picker, oldValue, newValue) -> listener.onYearChanged(newValue));
        }
        LinearLayout layout = new LinearLayout(builder.context);
        layout.setGravity(Gravity.CENTER);
        layout.addView(monthPicker);
        layout.addView(yearPicker);
        setView(layout);
        if (builder.title != null) {
            setTitle(builder.title);
        }
        final OnDateSetListener listener = builder.dateSetListener;
        setButton(BUTTON_POSITIVE, builder.context.getString(android.R.string.ok), (dialog, which) -> {
            if (listener != null) {
                listener.onDateSet(monthPicker.getValue(), yearPicker.getValue());
            }
        });
        setButton(BUTTON_NEGATIVE, builder.context.getString(android.R.string.cancel), (dialog, which) -> dismiss());
    }

    public static class Builder {
        final Context context;
        final OnDateSetListener dateSetListener;
        int year;
        int month;
        int minYear = 1900;
        int maxYear = 2100;
        int minMonth = 0;
        int maxMonth = 11;
        String title;
        OnMonthChangedListener monthChangedListener;
        OnYearChangedListener yearChangedListener;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.dateSetListener = listener;
            this.year = year;
            this.month = month;
        }

        public Builder setActivatedMonth(int month) {
            this.month = month;
            return this;
        }

        public Builder setActivatedYear(int year) {
            this.year = year;
            return this;
        }

        public Builder setMinYear(int year) {
            minYear = year;
            return this;
        }

        public Builder setMaxYear(int year) {
            maxYear = year;
            return this;
        }

        /**
         * Any month is taken here without a check, unlike the library's Builder, which throws
         * IllegalArgumentException for a month outside 0 to 11.
         */
        public Builder setMinMonth(int month) {
            minMonth = month;
            return this;
        }

        public Builder setMonthRange(int minMonth, int maxMonth) {
            this.minMonth = minMonth;
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnMonthChangedListener(OnMonthChangedListener listener) {
            monthChangedListener = listener;
            return this;
        }

        public Builder setOnYearChangedListener(OnYearChangedListener listener) {
            yearChangedListener = listener;
            return this;
        }

        public MonthPickerDialog build() {
            return new MonthPickerDialog(this);
        }
    }
}
