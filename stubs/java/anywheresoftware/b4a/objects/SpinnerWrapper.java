// Stand-in for the B4A runtime's Spinner view wrapper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * A drop-down list of strings. A pick by the user raises <event>_ItemClick(position, value); the
 * selection the code makes (the first item added, SelectedIndex) raises nothing.
 */
public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private final ArrayList<String> items = new ArrayList<String>();
	private ArrayAdapter<String> adapter;
	/** The selection the code made or already reported; the listener reports only other ones. */
	private int known = -1;

	@Override
	protected Spinner createView(BA ba) {
		return new Spinner(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		adapter = new ArrayAdapter<String>(ba.context, android.R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == known || position < 0 || position >= items.size())
					return;
				known = position;
				if (ba.subExists(eventName + "_itemclick"))
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		items.add(item);
		adapter.notifyDataSetChanged();
		if (items.size() == 1)
			setSelectedIndex(0);
	}

	public void Clear() {
		items.clear();
		known = -1;
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public int getSelectedIndex() {
		return items.isEmpty() ? -1 : getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		known = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 || i >= items.size() ? "" : items.get(i);
	}
}
