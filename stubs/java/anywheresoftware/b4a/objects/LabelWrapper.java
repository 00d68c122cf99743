// Stand-in for the B4A runtime: a label (TextView).
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView createView(BA ba) {
		return new TextView(ba.context);
	}
}
