// Stand-in for the ManamPersianDate library: the Gregorian date of a Shamsi (Solar Hijri) date,
// from the platform's ICU persian calendar.
package com.b4a.manamsoftware.PersianDate;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

import java.util.GregorianCalendar;

public class ManamPersianDate {
    /** Year/month/day. */
    public String PersianToGregorian(int year, int month, int day) {
        Calendar shamsi = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        shamsi.clear();
        shamsi.set(year, month - 1, day);
        GregorianCalendar gregorian = new GregorianCalendar();
        gregorian.setTime(shamsi.getTime());
        return gregorian.get(GregorianCalendar.YEAR) + "/" + (gregorian.get(GregorianCalendar.MONTH) + 1) + "/" + gregorian.get(GregorianCalendar.DAY_OF_MONTH);
    }
}
