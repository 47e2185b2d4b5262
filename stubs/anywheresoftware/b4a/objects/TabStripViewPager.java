// Stand-in for the B4A TabStripViewPager library: only its private tab strip, whose tabsContainer
// holds the tab labels, which is what the app reads (through reflection).
package anywheresoftware.b4a.objects;

public class TabStripViewPager {
    private final TabStrip tabStrip = new TabStrip();

    public static class TabStrip {
        public android.view.ViewGroup tabsContainer;
    }
}
