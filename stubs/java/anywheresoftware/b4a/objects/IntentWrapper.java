// Stand-in for the B4A runtime's Intent wrapper.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	/** A new intent with the action and, when not empty, the data URI. */
	public void Initialize(String action, String uri) {
		Intent in = new Intent(action);
		if (uri != null && uri.length() > 0)
			in.setData(Uri.parse(uri));
		setObject(in);
	}

	/** Sets the MIME type, keeping the data URI. */
	public void SetType(String type) {
		Intent in = getObject();
		if (in.getData() != null)
			in.setDataAndType(in.getData(), type);
		else
			in.setType(type);
	}

	public int getFlags() {
		return getObject().getFlags();
	}

	public void setFlags(int flags) {
		getObject().setFlags(flags);
	}
}
