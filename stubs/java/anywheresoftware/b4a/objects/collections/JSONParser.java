// Stand-in for the B4A runtime's JSONParser: JSON text to Lists and Maps, through org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	/** The text as a JSON array: objects become Map.MyMap, arrays java.util.List, null null. */
	public List NextArray() throws JSONException {
		if (text == null)
			throw new RuntimeException("JSONParser should first be initialized.");
		List l = new List();
		l.setObject(toList(new JSONArray(text)));
		return l;
	}

	private static java.util.List<Object> toList(JSONArray a) throws JSONException {
		ArrayList<Object> l = new ArrayList<Object>(a.length());
		for (int i = 0; i < a.length(); i++)
			l.add(convert(a.get(i)));
		return l;
	}

	private static Map.MyMap toMap(JSONObject o) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		for (Iterator<String> it = o.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, convert(o.get(k)));
		}
		return m;
	}

	/** Whole numbers that fit come back as Integer, others as Long or Double; text stays String. */
	private static Object convert(Object v) throws JSONException {
		if (v instanceof JSONObject)
			return toMap((JSONObject) v);
		if (v instanceof JSONArray)
			return toList((JSONArray) v);
		if (v == JSONObject.NULL)
			return null;
		if (v instanceof Long && (Long) v == ((Long) v).intValue())
			return ((Long) v).intValue();
		return v;
	}
}
