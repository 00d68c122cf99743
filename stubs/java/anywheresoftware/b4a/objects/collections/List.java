// Stand-in for the B4A runtime's List: a wrapper over a java.util.List of objects.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class List extends AbsObjectWrapper<java.util.List<Object>> {
	/** Starts a new, empty list (a list added to another earlier stays as it was). */
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public int getSize() {
		return getObject().size();
	}

	public void Clear() {
		getObject().clear();
	}

	/** The first index of an item equal to this one, or -1. */
	public int IndexOf(Object item) {
		return getObject().indexOf(item);
	}
}
