package com.github.gzuliyujiang.wheelpicker.e;

/**
 * Replacement of AndroidPicker's date formatter (AndroidPicker is not served here): the wheels' labels, with units.
 */
public class d_2 {
    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return month + "月";
    }
}
