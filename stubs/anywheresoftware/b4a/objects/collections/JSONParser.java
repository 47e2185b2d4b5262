// Stand-in for the B4A JSON library's JSONParser: hands on to org.json and gives nested Lists and MyMaps.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public List NextArray() throws org.json.JSONException {
        List list = new List();
        list.setObject(toList(new JSONArray(new JSONTokener(text))));
        return list;
    }

    public Map NextObject() throws org.json.JSONException {
        Map map = new Map();
        map.setObject(toMap(new JSONObject(new JSONTokener(text))));
        return map;
    }

    private static Object convert(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject)
            return toMap((JSONObject) value);
        if (value instanceof JSONArray)
            return toList((JSONArray) value);
        return value == JSONObject.NULL ? null : value;
    }

    private static java.util.List<Object> toList(JSONArray array) throws org.json.JSONException {
        java.util.List<Object> list = new java.util.ArrayList<>();
        for (int i = 0; i < array.length(); i++)
            list.add(convert(array.get(i)));
        return list;
    }

    private static Map.MyMap toMap(JSONObject object) throws org.json.JSONException {
        Map.MyMap map = new Map.MyMap();
        for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, convert(object.get(key)));
        }
        return map;
    }
}
