// Stand-in for the B4A runtime's keywords: the calls that the generated modules make.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final float Density = BA.applicationContext == null ? 1
			: BA.applicationContext.getResources().getDisplayMetrics().density;
	public static final DateTime DateTime = new DateTime();
	public static final File File = new File();
	public static final Regex Regex = new Regex();
	public static final Bit Bit = new Bit();
	public static final Colors Colors = new Colors();
	public static final Gravity Gravity = new Gravity();
	public static final B4AApplication Application = new B4AApplication();
	private static ProgressDialog progressDialog;

	public static boolean Not(boolean b) {
		return !b;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean IsNumber(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * displayDensity());
	}

	private static float displayDensity() {
		return BA.applicationContext.getResources().getDisplayMetrics().density;
	}

	/**
	 * This stub ignores line and color and sends every message to the info log, whereas the B4A
	 * runtime keeps the color for its colored log output.
	 */
	public static void LogImpl(String line, String msg, int color) {
		BA.LogInfo(msg);
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper e = new ExceptionWrapper();
		e.setObject((ba.processBA == null ? ba : ba.processBA).getLastException());
		return e;
	}

	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
		public String getMessage() {
			Throwable t = getObject();
			while (t.getCause() != null && t.getMessage() == null)
				t = t.getCause();
			return String.valueOf(t.getMessage() != null ? t.getMessage() : t);
		}
	}

	/**
	 * This stub ignores the format and returns plain String.valueOf text, whereas the B4A runtime
	 * applies the smart string format to the value, for instance when rounding numbers.
	 */
	public static String SmartStringFormatter(String format, Object o) {
		return String.valueOf(o);
	}

	public static Map createMap(Object[] keysAndValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i < keysAndValues.length; i += 2)
			m.Put(keysAndValues[i], keysAndValues[i + 1]);
		return m;
	}

	public static List ArrayToList(Object[] items) {
		List l = new List();
		l.Initialize();
		for (Object o : items)
			l.Add(o);
		return l;
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.activityOrProcess().activity, "", text, true, false);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	/** Shows a message box; its OK raises msgbox_result on the module. */
	public static void MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
		Activity a = ba.activityOrProcess().activity;
		if (a == null || a.isFinishing()) {
			ba.raiseEventFromUI(null, "msgbox_result", DialogResponse.POSITIVE);
			return;
		}
		AlertDialog d = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ba.raiseEventFromUI(null, "msgbox_result", DialogResponse.POSITIVE);
					}
				}).create();
		Msgbox.track(d);
		d.show();
	}

	/** Parks the resumable sub until the event is raised (by the sender, when one is given). */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		if (sender instanceof AbsObjectWrapper)
			sender = ((AbsObjectWrapper<?>) sender).getObjectOrNull();
		BA.addWaiter(ba, rsub, sender, event);
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				resume(rsub, ba, null);
			}
		}, Math.max(0, ms));
	}

	static void resume(BA.ResumableSub rsub, BA ba, Object[] args) {
		try {
			rsub.resume(ba, args);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** Ends a resumable sub: its waiters get "complete" with the value, after the current event. */
	public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				try {
					BA.resumeWaiter(rsub, "complete", value);
				} catch (RuntimeException e) {
					throw e;
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		});
	}

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/** The module's process BA: component is a module class (its getObject()) or a class instance. */
	public static BA moduleBA(Object component) {
		try {
			if (component instanceof Class)
				return (BA) ((Class<?>) component).getField("processBA").get(null);
			return ((anywheresoftware.b4a.B4AClass) component).getBA();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static boolean IsPaused(BA ba, Object component) {
		BA b = moduleBA(component);
		return b == null || b.isActivityPaused();
	}

	public static void CallSubDelayed(BA ba, Object component, String sub) {
		CallSubDelayed2(ba, component, sub, (Object[]) null);
	}

	public static void CallSubDelayed2(BA ba, final Object component, final String sub, final Object... args) {
		Runnable call = new Runnable() {
			public void run() {
				moduleBA(component).raiseEvent(null, sub, args);
			}
		};
		if (!(component instanceof Class) || !IsPaused(ba, component)) {
			BA.handler.post(call);
			return;
		}
		// A paused or not yet started module is started first; the sub runs once it is running.
		Class<?> c = (Class<?>) component;
		BA.callWhenRunning(c.getName(), call);
		if (Activity.class.isAssignableFrom(c))
			StartActivity(ba, c);
		else
			BA.applicationContext.startService(new Intent(BA.applicationContext, c));
	}

	/** Starts an activity module (its class) or an intent. */
	public static void StartActivity(BA ba, Object activity) {
		Intent in;
		if (activity instanceof Intent)
			in = (Intent) activity;
		else if (activity instanceof Class)
			in = new Intent(BA.applicationContext, (Class<?>) activity);
		else
			in = new Intent(BA.applicationContext, activity.getClass());
		Activity current = ba.activityOrProcess().activity;
		if (current != null)
			current.startActivity(in);
		else
			BA.applicationContext.startActivity(in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		return LoadBitmapResize(dir, fileName, 0, 0, false);
	}

	/** Loads a picture; with a size, scales it into that box (keeping its ratio when asked). */
	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
			boolean keepRatio) throws Exception {
		InputStream in = File.OpenInput(dir, fileName).getObject();
		Bitmap bmp;
		try {
			bmp = BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
		if (bmp == null)
			throw new RuntimeException("Error loading bitmap: " + fileName);
		if (width > 0 && height > 0) {
			float s = Math.min((float) width / bmp.getWidth(), (float) height / bmp.getHeight());
			bmp = Bitmap.createScaledBitmap(bmp, keepRatio ? Math.max(1, (int) (bmp.getWidth() * s)) : width,
					keepRatio ? Math.max(1, (int) (bmp.getHeight() * s)) : height, true);
		}
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(bmp);
		return bw;
	}
}
