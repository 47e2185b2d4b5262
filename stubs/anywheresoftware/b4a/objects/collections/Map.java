// Stand-in for the B4A runtime's Map: a wrapper around an insertion-ordered map (MyMap).
package anywheresoftware.b4a.objects.collections;

public class Map extends anywheresoftware.b4a.AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends java.util.LinkedHashMap<Object, Object> {
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }
}
