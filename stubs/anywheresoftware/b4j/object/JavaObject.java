// Stand-in for the JavaObject library: runs methods and constructors and reads fields (private
// too) by name, matching boxed arguments to primitive parameters.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.invoke.MethodType;

public class JavaObject extends anywheresoftware.b4a.AbsObjectWrapper<Object> {

    /** The field of the object or of a superclass, private ones too. */
    public static Object field(Object target, String name) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields())
                if (f.getName().equals(name)) {
                    f.setAccessible(true);
                    return f.get(target);
                }
        throw new NoSuchFieldException(name);
    }

    private static boolean fits(Executable e, Object[] args) {
        if (e.getParameterCount() != args.length)
            return false;
        for (int i = 0; i < args.length; i++) {
            Class<?> p = MethodType.methodType(e.getParameterTypes()[i]).wrap().returnType();
            if (args[i] != null && !p.isInstance(args[i]))
                return false;
        }
        return true;
    }

    public Object GetField(String name) throws Exception {
        return field(getObject(), name);
    }

    /** The current activity. */
    public JavaObject InitializeContext(BA ba) {
        setObject(ba.sharedProcessBA.activityBA.get().activity);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c, args)) {
                setObject(c.newInstance(args));
                return this;
            }
        throw new NoSuchMethodException(className);
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        args = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods())
            if (m.getName().equals(method) && fits(m, args))
                return m.invoke(getObject(), args);
        throw new NoSuchMethodException(method);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(method, args));
        return result;
    }
}
