// Stand-in for the B4A runtime's B4AActivity: the marker interface of the app's activities.
package anywheresoftware.b4a;

public interface B4AActivity {
}
