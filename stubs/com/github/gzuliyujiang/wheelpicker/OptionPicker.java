package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import java.util.List;

/**
 * Replacement of AndroidPicker's OptionPicker (AndroidPicker is not served here): a dialog listing the options,
 * the default one checked; a tap hands the row and its item to the listener.
 */
public class OptionPicker {
    private final Activity activity;
    private List<?> data;
    private int defaultPosition;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setDefaultPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[data.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(data.get(i));
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, defaultPosition, (dialog, which) -> {
                    dialog.dismiss();
                    listener.onOptionPicked(which, data.get(which));
                })
                .show();
    }
}
