// Stand-in for the B4A IME library: shows and hides the soft keyboard.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
	/**
	 * The event name is ignored, unlike B4A's IME, which raises its HeightChanged and HandleAction
	 * events under that name.
	 */
	public void Initialize(String eventName) {
	}

	private static InputMethodManager imm(Context c) {
		return (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Focuses the view and opens the keyboard for it. */
	public void ShowKeyboard(View view) {
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		imm(view.getContext()).showSoftInput(view, 0);
	}

	/** Closes the keyboard of the module's screen. */
	public void HideKeyboard(BA ba) {
		Activity a = ba.activity != null ? ba.activity : ba.activityOrProcess().activity;
		if (a == null || a.getWindow() == null)
			return;
		View v = a.getCurrentFocus();
		if (v == null)
			v = a.getWindow().getDecorView();
		imm(a).hideSoftInputFromWindow(v.getWindowToken(), 0);
	}
}
