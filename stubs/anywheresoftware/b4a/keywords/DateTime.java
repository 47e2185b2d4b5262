// Stand-in for the B4A runtime's keywords.DateTime: ticks (milliseconds) and their date parts.
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

public class DateTime {
    public static long getNow() {
        return System.currentTimeMillis();
    }

    private static int part(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }

    public static int GetYear(long ticks) {
        return part(ticks, Calendar.YEAR);
    }

    public static int GetMonth(long ticks) {
        return part(ticks, Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return part(ticks, Calendar.DAY_OF_MONTH);
    }

    /** No line formats a date, so the format is not kept. */
    public static void setDateFormat(String format) {
    }
}
