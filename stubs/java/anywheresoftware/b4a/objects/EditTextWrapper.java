// Stand-in for the B4A runtime: a text field; raises <event>_focuschanged(hasFocus).
package anywheresoftware.b4a.objects;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	public static final int INPUT_TYPE_DECIMAL_NUMBERS = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;

	@Override
	protected EditText createView(BA ba) {
		return new EditText(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		// Only FocusChanged is wired here, unlike B4A's EditText, which also raises TextChanged
		// and EnterPressed.
		if (ba.subExists(eventName + "_focuschanged"))
			getObject().setOnFocusChangeListener(new View.OnFocusChangeListener() {
				public void onFocusChange(View v, boolean hasFocus) {
					ba.raiseEvent(v, eventName + "_focuschanged", hasFocus);
				}
			});
	}

	public void SetSelection(int start, int length) {
		getObject().setSelection(start, start + length);
	}
}
