// Stand-in for the B4A runtime's BA: a module's event hub. It finds the module's subs (_name
// methods), raises events to them (while the activity is paused, only those that allow it),
// resumes the resumable subs that wait for an event, and holds the activity, its layout and the
// process BA.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;

    public final BA processBA;
    public final ViewGroup vg;
    public final Activity activity;
    public final SharedProcessBA sharedProcessBA;
    private final String className;
    private final HashMap<String, Method> subs = new HashMap<>();
    private final ArrayList<Object[]> waiting = new ArrayList<>();
    private Exception lastException;
    private boolean activityPaused;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public BA(Context context, ViewGroup vg, BA processBA, String packageName, String className) {
        if (processBA == null)
            applicationContext = context.getApplicationContext();
        this.vg = vg;
        this.processBA = processBA;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.className = className;
    }

    private BA root() {
        return processBA == null ? this : processBA;
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_"))
                subs.put(m.getName().substring(1).toLowerCase(cul), m);
    }

    public boolean subExists(String sub) {
        return root().subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        BA root = root();
        event = event.toLowerCase(cul);
        try {
            for (Object[] w : root.waiting)
                if (w[0].equals(event) && w[1] == sender) {
                    root.waiting.remove(w);
                    ((ResumableSub) w[2]).resume((BA) w[3], params);
                    return null;
                }
            Method m = root.subs.get(event);
            if (root.activityPaused && !allowDuringPause)
                return null;
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + event + " was not found in " + root.className);
                return null;
            }
            return m.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event, boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissingSub, params));
    }

    /** Parks the sub until the next raise of the event from that sender. */
    public void waitFor(String event, ResumableSub sub, Object sender) {
        root().waiting.add(new Object[] {event.toLowerCase(cul), sender, sub, this});
    }

    /**
     * Always false here and never calls anything, whereas the B4A runtime calls a module's hook
     * sub when the module defines one.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /** While the activity is paused, only events that allow it reach their subs. */
    public void setActivityPaused(boolean paused) {
        root().activityPaused = paused;
    }

    /**
     * An empty body here, whereas the B4A runtime hands the result to the handler that started the
     * activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> type, String name) {
        return Enum.valueOf(type, name);
    }
}
