// Stand-in for the B4A runtime: service support and the starter service that runs before every module.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	public void StopAutomaticForeground() {
		service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
	}

	public static class StarterHelper {
		/** True once the starter's Service_Create has run. */
		public static boolean starterCreated;
		private static final ArrayList<Runnable> waitingForStarter = new ArrayList<Runnable>();

		private static boolean startStarter(Context context) {
			if (starterCreated)
				return false;
			try {
				context.startService(new Intent(context, Class.forName(context.getPackageName() + ".starter")));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
			return true;
		}

		/** Returns true when the screen can lay out now; otherwise it lays out after the starter. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean b) {
			if (!startStarter(activity))
				return true;
			waitingForStarter.add(waitForLayout);
			return false;
		}

		public static boolean startFromServiceCreate(BA processBA, boolean b) {
			return !startStarter(processBA.context);
		}

		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (!starterCreated)
				return false;
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			waitingForStarter.add(r);
		}

		public static void removeWaitForLayout() {
		}

		/** Called by the starter after its Service_Create: runs what waited for it. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			ArrayList<Runnable> l = new ArrayList<Runnable>(waitingForStarter);
			waitingForStarter.clear();
			for (Runnable r : l)
				BA.handler.post(r);
		}

		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> serviceClass) {
			context.startService(intent);
		}

		/** The intent a receiver handed on (b4a_internal_intent), or the start intent itself. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
			else
				iw.setObject(intent);
			return iw;
		}
	}
}
