// Stand-in for the Reflection library: reads fields (private too) and runs methods of Target by
// name. "java.lang.int" and "java.lang.boolean" name the primitives; RunMethod2's text argument is
// converted to its type.
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

public class Reflection {
    public Object Target;

    public Object GetField(String field) throws Exception {
        return JavaObject.field(Target, field);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.int": return int.class;
            case "java.lang.boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        Class<?> t = type(type);
        Object value = t == int.class ? (Object) Integer.parseInt(arg) : t == boolean.class ? (Object) Boolean.parseBoolean(arg) : arg;
        return Target.getClass().getMethod(method, t).invoke(Target, value);
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            classes[i] = type(types[i]);
        return Target.getClass().getMethod(method, classes).invoke(Target, args);
    }

    /** The BA of the process's current activity. */
    public BA GetActivityBA(BA ba) {
        return ba.sharedProcessBA.activityBA.get();
    }
}
