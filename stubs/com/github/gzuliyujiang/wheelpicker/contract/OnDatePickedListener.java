package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Replacement of AndroidPicker's date listener (AndroidPicker is not served here): receives the picked date.
 */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
