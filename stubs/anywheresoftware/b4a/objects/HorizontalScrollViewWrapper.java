// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a wrapper around a HorizontalScrollView.
package anywheresoftware.b4a.objects;

public class HorizontalScrollViewWrapper extends ViewWrapper<android.widget.HorizontalScrollView> {
}
