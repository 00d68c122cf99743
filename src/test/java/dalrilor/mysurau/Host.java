/*
 * Makes the app run end to end under Robolectric. The constructor resets the app modules' static
 * fields, grants runtime permissions, makes sure the local HTTP test server runs and resets its
 * data. pump then takes every intent the app starts from the shadow application. It launches
 * in-package activities onto the screens stack, creates each service once and feeds it commands,
 * records outside intents and pops finishing screens. It loops until 250 ms pass with no such work
 * and no busy HTTP thread, so tests call it after any action that starts something.
 */
package dalrilor.mysurau;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the system's part for the app under Robolectric: the server stand-in, permissions a user
 * grants, services and activities that the app starts, the main looper and the HTTP replies.
 */
public final class Host {
	/** The server stand-in's port: the one that the app's setting names. */
	public static final int PORT = settingPort();
	/**
	 * Set only when this JVM started the server; it stays null when one was already listening, and
	 * a shutdown hook destroys it.
	 */
	private static Process server;
	/**
	 * The back stack in launch order; the last controller is the top screen.
	 */
	public final ArrayList<ActivityController<? extends Activity>> screens = new ArrayList<>();
	/**
	 * Keyed by service class, so a second start reuses the created service and only delivers a new
	 * command.
	 */
	public final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
	public final Application app = RuntimeEnvironment.getApplication();
	/** Intents for other apps (the installer, a broadcast's receivers), as the app sent them. */
	public final ArrayList<Intent> external = new ArrayList<>();

	/** A fresh process: every module's statics as at the app's first start, the server's data reset. */
	public Host() throws Exception {
		// Statics are cleared before anything runs, so the app starts as a fresh process would.
		resetStatics();
		shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.POST_NOTIFICATIONS);
		startServer();
		get("reset");
	}

	/**
	 * Reads the domain URL from the app's server.properties asset. URL.getPort gives -1 when the
	 * URL names no port. Any IOException, including a malformed URL, fails class initialisation.
	 */
	private static int settingPort() {
		try (java.io.FileInputStream in = new java.io.FileInputStream("src/main/assets/server.properties")) {
			java.util.Properties p = new java.util.Properties();
			p.load(in);
			return new URL(p.getProperty("domain")).getPort();
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * For each module class, isFirst is set to true, any other boolean field to false and every
	 * other listed field to null; fields a class does not declare are skipped. It then clears the
	 * starter flag, FileProvider's cached roots, the application context and BA's waiters and
	 * pendingCalls, so nothing from an earlier test is resumed.
	 */
	static void resetStatics() throws Exception {
		for (Class<?> c : new Class<?>[] { main.class, starter.class, checkin.class, scanbarcode.class, jemaahlist.class,
				settings.class, announcement.class, invitation.class, firebasemessaging.class }) {
			for (String f : new String[] { "processBA", "mostCurrent", "previousOne", "afterFirstLayout", "isFirst",
					"processGlobalsRun" }) {
				try {
					Field fd = c.getDeclaredField(f);
					fd.setAccessible(true);
					fd.set(null, f.equals("isFirst") ? Boolean.TRUE : fd.getType() == boolean.class ? Boolean.FALSE : null);
				} catch (NoSuchFieldException e) {
				}
			}
		}
		ServiceHelper.StarterHelper.starterCreated = false;
		// FileProvider keeps the roots it found (under this test's data folder) for the process
		Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache");
		roots.setAccessible(true);
		((Map<?, ?>) roots.get(null)).clear();
		BA.applicationContext = null;
		// Reflection calls clear on whatever collection these fields hold, so their exact type
		// does not matter here.
		for (String f : new String[] { "waiters", "pendingCalls" }) {
			Field fd = BA.class.getDeclaredField(f);
			fd.setAccessible(true);
			Object o = fd.get(null);
			o.getClass().getMethod("clear").invoke(o);
		}
	}

	/**
	 * A successful connect means a server already listens, so it is reused. Otherwise python3 is
	 * started and its first output line must contain "listening" before any request is sent.
	 * stderr is merged into it, so a startup error becomes the exception's message.
	 */
	static synchronized void startServer() throws Exception {
		try (Socket s = new Socket("127.0.0.1", PORT)) {
			return;
		} catch (java.io.IOException notRunning) {
		}
		ProcessBuilder pb = new ProcessBuilder("python3", new File("stubs/server/server.py").getAbsolutePath(), "--port",
				String.valueOf(PORT));
		pb.redirectErrorStream(true);
		server = pb.start();
		BufferedReader r = new BufferedReader(new InputStreamReader(server.getInputStream()));
		String line = r.readLine();
		if (line == null || !line.contains("listening"))
			throw new IllegalStateException("server: " + line);
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
	}

	/** A request to the server stand-in, as a test reads its state. */
	public static String get(String pathAndQuery) throws Exception {
		// A plain GET that reads the whole body as UTF-8; a non-2xx reply makes getInputStream
		// throw an IOException, which fails the calling test.
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + PORT + "/" + pathAndQuery).openConnection();
		try (java.io.InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	/** Starts the app as the launcher does and runs it until it is idle. */
	public main startApp() throws Exception {
		// screens.get(0) is main only when this Host has not launched a screen before.
		launch(new Intent(app, main.class));
		pump();
		return (main) screens.get(0).get();
	}

	/** Ahmad (member 1) logged in on an earlier run; the app started afresh. */
	public main startLoggedIn() throws Exception {
		// Creating starter directly opens the store so the login can be saved. resetStatics then
		// wipes the globals but not the store, so main must read the login back on start.
		Robolectric.buildService(starter.class).create();
		main._gloggedin = "true";
		main._guser = "ahmad";
		main._gusername = "Ahmad bin Ismail";
		main._gmobile = "0123456701";
		main._guserid = "1";
		main._gdos1 = "2021-07-01";
		main._gdos2 = "2021-07-29";
		config._setlogin(starter.processBA);
		resetStatics();
		return startApp();
	}

	public Activity top() {
		return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
	}

	@SuppressWarnings("unchecked")
	private void launch(Intent in) throws Exception {
		Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(in.getComponent().getClassName());
		// singleTop (as the manifest declares the screens): a screen already on top gets the intent itself
		Activity top = top();
		// A new controller is not built only when the same class is on top, not finishing, and the
		// intent or the manifest asks for singleTop; then the existing controller receives the
		// intent.
		if (top != null && top.getClass() == cls && !top.isFinishing() && ((in.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
				|| app.getPackageManager().getActivityInfo(in.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP)) {
			screens.get(screens.size() - 1).newIntent(in);
			return;
		}
		if (!screens.isEmpty())
			screens.get(screens.size() - 1).pause();
		// The current top is paused first, and setup then takes the new screen through create,
		// start and resume.
		screens.add(Robolectric.buildActivity(cls, in).setup());
	}

	@SuppressWarnings("unchecked")
	private void startService(Intent in) throws Exception {
		Class<? extends Service> cls = (Class<? extends Service>) Class.forName(in.getComponent().getClassName());
		ServiceController<? extends Service> sc = services.get(cls);
		if (sc == null)
			services.put(cls, sc = Robolectric.buildService(cls, in).create());
		// Every start, first or repeated, delivers the intent as a new command.
		sc.withIntent(in).startCommand(0, 1);
	}

	/** True while a request of the app's is on its way (its transfer threads are named httpjob-N). */
	private static boolean httpBusy() {
		// Only RUNNABLE transfer threads count, so a request in flight keeps pump going even when
		// the looper is idle.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("httpjob-") && t.getState() == Thread.State.RUNNABLE)
				return true;
		return false;
	}

	/** Runs the main looper, started services and activities and finished screens until nothing is left to do. */
	public void pump() throws Exception {
		// Each pass idles the looper, handles at most one started service, one started activity
		// and one finishing top. Any work or a busy transfer restarts the 250 ms window; otherwise
		// the loop sleeps 10 ms, so a fully quiet stretch ends after about 25 passes.
		long quietSince = System.currentTimeMillis();
		while (System.currentTimeMillis() - quietSince < 250) {
			boolean work = false;
			shadowOf(Looper.getMainLooper()).idle();
			Intent svc = shadowOf(app).getNextStartedService();
			if (svc != null) {
				startService(svc);
				work = true;
			}
			Intent act = shadowOf(app).getNextStartedActivity();
			if (act != null) {
				// An intent with no component or another package's component is only recorded in
				// external.
				if (act.getComponent() != null && act.getComponent().getPackageName().equals(app.getPackageName()))
					launch(act);
				else
					external.add(act);
				work = true;
			}
			Activity top = top();
			if (top != null && top.isFinishing()) {
				// The finished screen goes through pause, stop and destroy, and the one below is
				// resumed, as back navigation would do.
				screens.remove(screens.size() - 1).pause().stop().destroy();
				if (!screens.isEmpty())
					screens.get(screens.size() - 1).resume();
				work = true;
			}
			if (work || httpBusy())
				quietSince = System.currentTimeMillis();
			else
				Thread.sleep(10);
		}
		// A last idle runs anything posted during the final quiet pass.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
