// Stand-in for the B4A runtime's ServiceHelper: the app's starter service has no code, so an
// activity goes on at once.
package anywheresoftware.b4a.objects;

public class ServiceHelper {
    public static class StarterHelper {
        public static boolean startFromActivity(android.app.Activity activity, anywheresoftware.b4a.BA ba, Runnable onStarted, boolean isService) {
            return true;
        }
    }
}
