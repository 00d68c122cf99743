// Stand-in for the B4A Phone library: device facts, system settings, broadcasts and wake locks.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {
	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** A system setting by name, from the secure, system or global table ("" when not set). */
	public String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = null;
		try {
			v = Settings.Secure.getString(cr, name);
		} catch (RuntimeException e) {
			// not a secure setting
		}
		if (v == null)
			try {
				v = Settings.System.getString(cr, name);
			} catch (RuntimeException e) {
				// not a system setting
			}
		if (v == null && Build.VERSION.SDK_INT >= 17)
			try {
				v = Settings.Global.getString(cr, name);
			} catch (RuntimeException e) {
				// not a global setting
			}
		return v == null ? "" : v;
	}

	public void SendBroadcastIntent(Intent intent) {
		BA.applicationContext.sendBroadcast(intent);
	}

	/** Keeps the device (and its screen) awake until ReleaseKeepAlive. */
	public static class PhoneWakeState {
		private static PowerManager.WakeLock wakeLock;

		@SuppressWarnings("deprecation")
		public void KeepAlive(BA ba, boolean brightScreen) {
			ReleaseKeepAlive();
			PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
			int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
			wakeLock = pm.newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "B4A:KeepAlive");
			wakeLock.acquire();
		}

		public void ReleaseKeepAlive() {
			if (wakeLock != null && wakeLock.isHeld())
				wakeLock.release();
			wakeLock = null;
		}
	}
}
