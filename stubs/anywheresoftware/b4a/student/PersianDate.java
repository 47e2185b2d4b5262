// Stand-in for the PersianDate library: the Shamsi (Solar Hijri) date of a Gregorian date, from
// the platform's ICU persian calendar.
package anywheresoftware.b4a.student;

import android.icu.util.Calendar;
import android.icu.util.ULocale;

public class PersianDate {
    /** Year, month and day joined by the separator; 0, 0, 0 means today. */
    public String getDate(int year, int month, int day, String separator) {
        Calendar shamsi = Calendar.getInstance(new ULocale("fa_IR@calendar=persian"));
        shamsi.setTime(year == 0 && month == 0 && day == 0 ? new java.util.Date() : new java.util.GregorianCalendar(year, month - 1, day).getTime());
        return shamsi.get(Calendar.YEAR) + separator + (shamsi.get(Calendar.MONTH) + 1) + separator + shamsi.get(Calendar.DAY_OF_MONTH);
    }
}
