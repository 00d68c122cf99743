// Stand-in for the B4A runtime's BA: module context, sub lookup and event dispatch, resumable subs.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Wait For registrations of every module: a raised event resumes its waiter instead of the sub. */
	static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	/** Subs called with CallSubDelayed on a module that was not running yet, by class name. */
	static final HashMap<String, ArrayList<Runnable>> pendingCalls = new HashMap<String, ArrayList<Runnable>>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public final Object eventsTarget;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	public Service service;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		boolean paused = true;
		Exception lastException;
	}

	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		if (applicationContext == null)
			applicationContext = context.getApplicationContext();
	}

	/** A class instance's BA: the subs are the instance's methods. */
	public BA(BA ba, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = ba.context;
		this.activity = ba.activity;
		this.vg = ba.vg;
		this.processBA = ba.processBA == null ? ba : ba.processBA;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.sharedProcessBA = this.processBA.sharedProcessBA;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getMethods()) {
			if (m.getName().startsWith("_") && m.getDeclaringClass() == cls)
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	/** The BA that holds the subs: an activity's BA hands on to its process BA. */
	BA subsBA() {
		return htSubs == null && processBA != null ? processBA : this;
	}

	/** The activity BA of this module, when its screen is up, else the process BA. */
	public BA activityOrProcess() {
		BA ab = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
		return ab != null ? ab : subsBA();
	}

	public boolean subExists(String sub) {
		BA b = subsBA();
		return b.htSubs != null && b.htSubs.containsKey(sub.toLowerCase(cul));
	}

	/**
	 * This stub always returns false and never runs a hook sub, whereas the B4A runtime looks the
	 * hook up among the module's subs and invokes it when one exists.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public void setActivityPaused(boolean paused) {
		sharedProcessBA.paused = paused;
		if (!paused) {
			ArrayList<Runnable> calls = pendingCalls.remove(subsBA().className);
			if (calls != null)
				for (Runnable r : calls)
					handler.post(r);
		}
	}

	public boolean isActivityPaused() {
		return sharedProcessBA.paused;
	}

	public void setLastException(Exception e) {
		sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return sharedProcessBA.lastException;
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		event = event.toLowerCase(cul);
		BA b = subsBA();
		Waiter w = Waiter.take(b, sender, event);
		try {
			if (w != null) {
				w.rsub.resume(w.ba, params);
				return null;
			}
			Method m = b.htSubs == null ? null : b.htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			senderHolder.set(sender);
			Object[] args = params == null ? new Object[0] : params;
			if (args.length != m.getParameterTypes().length)
				args = java.util.Arrays.copyOf(args, m.getParameterTypes().length);
			return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : b.eventsTarget, args);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, true, event, throwErrorIfMissingSub, params);
			}
		});
	}

	/**
	 * The body is empty in this stub, so activity results reach no one, whereas the B4A runtime
	 * passes them to the callback that was registered when the activity was started for a result.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	/** Queues the sub until the module's next setActivityPaused(false), which posts it. */
	public static void callWhenRunning(String className, Runnable r) {
		ArrayList<Runnable> l = pendingCalls.get(className);
		if (l == null)
			pendingCalls.put(className, l = new ArrayList<Runnable>());
		l.add(r);
	}

	public static void LogInfo(String msg) {
		android.util.Log.i("B4A", msg);
	}

	public static void LogError(String msg) {
		android.util.Log.e("B4A", msg);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		return o instanceof Boolean ? (Boolean) o : "true".equals(String.valueOf(o));
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static String NumberToString(double d) {
		return d == (long) d ? String.valueOf((long) d) : String.valueOf(d);
	}

	public static String NumberToString(float f) {
		return NumberToString((double) f);
	}

	public static String NumberToString(int i) {
		return String.valueOf(i);
	}

	public static String NumberToString(long l) {
		return String.valueOf(l);
	}

	public static String TypeToString(Object o, boolean clazz) {
		return "[" + o.getClass().getSimpleName() + "]";
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (String.valueOf(test).equals(String.valueOf(values[i])))
				return i;
		}
		return -1;
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	/** A sub that can wait: resume runs its state machine from the current state. */
	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** A Wait For: the resumable sub waiting for an event of a module (and of a sender, if given). */
	static class Waiter {
		final BA ba;
		final ResumableSub rsub;
		final Object sender;
		final String event;

		Waiter(BA ba, ResumableSub rsub, Object sender, String event) {
			this.ba = ba;
			this.rsub = rsub;
			this.sender = sender;
			this.event = event;
		}

		static Waiter take(BA ba, Object sender, String event) {
			for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
				Waiter w = it.next();
				if (w.event.equals(event) && (w.sender != null ? w.sender == sender : w.ba.subsBA() == ba)) {
					it.remove();
					return w;
				}
			}
			return null;
		}
	}

	public static void addWaiter(BA ba, ResumableSub rsub, Object sender, String event) {
		waiters.add(new Waiter(ba, rsub, sender, event.toLowerCase(cul)));
	}

	/** Raises an event for a sender's waiters alone (no sub), as a resumable sub's "complete". */
	public static boolean resumeWaiter(Object sender, String event, Object... params) throws Exception {
		for (Iterator<Waiter> it = waiters.iterator(); it.hasNext();) {
			Waiter w = it.next();
			if (w.event.equals(event) && w.sender == sender) {
				it.remove();
				w.rsub.resume(w.ba, params);
				return true;
			}
		}
		return false;
	}
}
