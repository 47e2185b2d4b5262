// Stand-in for the B4A DateUtils library: the period between two times, as whole minutes and the
// remaining seconds of the signed time from start to end (negative when end is before start).
package b4a.example;

import anywheresoftware.b4a.BA;

public class dateutils {
    public static class _period {
        public int Minutes;
        public int Seconds;
    }

    public static _period _periodbetween(BA ba, long start, long end) {
        _period period = new _period();
        // Unlike DateUtils, which also fills Hours and Days, Minutes here holds the whole span.
        period.Minutes = (int) ((end - start) / 60000);
        period.Seconds = (int) ((end - start) % 60000 / 1000);
        return period;
    }
}
