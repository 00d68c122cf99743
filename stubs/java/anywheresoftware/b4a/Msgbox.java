// Stand-in for the B4A runtime: the open message boxes of the app.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	static final ArrayList<Dialog> open = new ArrayList<Dialog>();

	public static void track(Dialog d) {
		open.add(d);
	}

	public static void dismiss(boolean onlyAsync) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(open))
			d.dismiss();
		open.clear();
		isDismissing = false;
	}
}
