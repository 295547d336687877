/*
 * Shows a year wheel and a month wheel bounded by a start and an end date. setRange must come
 * before setDefaultValue, which fills the years and then the months, narrowing the months in the
 * first and last years. The day returned is always the default value's.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.e.d_2;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/**
 * Replacement of AndroidPicker's DateWheelLayout (AndroidPicker is not served here): a year wheel and a month
 * wheel within a range. Only the year-month mode the app asks for is drawn; the day is that of the default value.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private d_2 formatter = new d_2();
    private DateEntity start;
    private DateEntity end;
    private int day = 1;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        yearWheel = new NumberPicker(context);
        monthWheel = new NumberPicker(context);
        addView(yearWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(monthWheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // A new year can narrow the months at the ends of the range.
        yearWheel.setOnValueChangedListener((wheel, oldYear, year) -> fillMonths(resetWhenLinkage ? 1 : monthWheel.getValue()));
    }

    /**
     * The mode is ignored in this stub, unlike AndroidPicker, which uses it to choose which wheels
     * are shown.
     */
    public void setDateMode(int mode) {
    }

    public void setDateFormatter(d_2 formatter) {
        this.formatter = formatter;
    }

    public void setRange(DateEntity start, DateEntity end) {
        this.start = start;
        this.end = end;
    }

    public void setDefaultValue(DateEntity value) {
        day = value.day;
        String[] years = new String[end.year - start.year + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = formatter.formatYear(start.year + i);
        }
        fill(yearWheel, start.year, years, value.year);
        fillMonths(value.month);
    }

    public void setResetWhenLinkage(boolean resetWhenLinkage) {
        this.resetWhenLinkage = resetWhenLinkage;
    }

    private void fillMonths(int month) {
        int year = yearWheel.getValue();
        int first = year == start.year ? start.month : 1;
        String[] months = new String[(year == end.year ? end.month : 12) - first + 1];
        for (int i = 0; i < months.length; i++) {
            months[i] = formatter.formatMonth(first + i);
        }
        fill(monthWheel, first, months, month);
    }

    private static void fill(NumberPicker wheel, int min, String[] labels, int value) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(min);
        wheel.setMaxValue(min + labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(min, Math.min(min + labels.length - 1, value)));
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return day;
    }
}
