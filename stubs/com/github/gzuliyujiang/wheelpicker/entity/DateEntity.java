package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/**
 * Replacement of AndroidPicker's DateEntity (AndroidPicker is not served here): a year, a month (1-12) and a day.
 */
public class DateEntity {
    public final int year;
    public final int month;
    public final int day;

    private DateEntity(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public static DateEntity target(int year, int month, int day) {
        return new DateEntity(year, month, day);
    }

    public static DateEntity today() {
        return k(0);
    }

    /**
     * The date the given number of years after today.
     */
    public static DateEntity k(int years) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, years);
        return new DateEntity(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }
}
