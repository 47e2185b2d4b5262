// Stand-in for the B4A runtime's ListViewWrapper: a wrapper around a ListView.
package anywheresoftware.b4a.objects;

public class ListViewWrapper extends ViewWrapper<android.widget.ListView> {
}
