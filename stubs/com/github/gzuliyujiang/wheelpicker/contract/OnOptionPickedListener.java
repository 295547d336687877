package com.github.gzuliyujiang.wheelpicker.contract;

/**
 * Replacement of AndroidPicker's option listener (AndroidPicker is not served here): receives the picked row.
 */
public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
