// Stand-in for the B4A RuntimePermissions library: dangerous permissions checked and asked for at run time.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import anywheresoftware.b4a.BA;

import java.io.File;

public class RuntimePermissions {
	public static final String PERMISSION_WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
	private static int requestCode = 1;

	/** Whether the app holds the permission. */
	public boolean Check(String permission) {
		return BA.applicationContext.checkPermission(permission, Process.myPid(),
				Process.myUid()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Raises Activity_PermissionResult(permission, result) on the module: at once (posted) when the
	 * permission is held, else the current activity asks the user and its onRequestPermissionsResult
	 * raises it. Without a screen to ask from, the result is false.
	 */
	public void CheckAndRequest(BA ba, String permission) {
		if (Check(permission)) {
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, true);
			return;
		}
		Activity a = ba.activityOrProcess().activity;
		if (a == null || a.isFinishing() || Build.VERSION.SDK_INT < 23) {
			ba.raiseEventFromUI(null, "activity_permissionresult", permission, false);
			return;
		}
		a.requestPermissions(new String[] { permission }, requestCode++);
	}

	/** The app's own folder on the external storage (a sub folder, created); internal when none. */
	public String GetSafeDirDefaultExternal(String subFolder) {
		Context c = BA.applicationContext;
		File base = c.getExternalFilesDir(null);
		if (base == null)
			base = c.getFilesDir();
		File dir = subFolder == null || subFolder.length() == 0 ? base : new File(base, subFolder);
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
