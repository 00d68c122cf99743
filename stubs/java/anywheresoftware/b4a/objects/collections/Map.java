// Stand-in for the B4A runtime's Map: a wrapper over an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	/** The map object itself, as lists and JSON arrays hold it; keys keep their insertion order. */
	public static class MyMap extends LinkedHashMap<Object, Object> {
		private static final long serialVersionUID = 1L;
	}

	/** Starts a new, empty map (a map added to a list earlier stays as it was). */
	public void Initialize() {
		setObject(new MyMap());
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	/** The value of the key, or null when the key is missing. */
	public Object Get(Object key) {
		return getObject().get(key);
	}
}
