// Stand-in for B4A's FirebaseNotifications library: a plain push wrapper fed by the broadcast intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashSet;

public class FirebaseNotificationsService {
	/** Every topic subscribed in this process, in subscription order. */
	public static final LinkedHashSet<String> subscribedTopics = new LinkedHashSet<String>();

	public static class FirebaseMessageWrapper {
		private BA ba;
		private String eventName;

		public void Initialize(BA ba, String eventName) {
			this.ba = ba;
			this.eventName = eventName.toLowerCase(BA.cul);
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		/** A message intent (one with extras) raises <event>_MessageArrived after the current event. */
		public boolean HandleIntent(Intent intent) {
			if (intent == null || intent.getExtras() == null || intent.getExtras().isEmpty())
				return false;
			RemoteMessageWrapper msg = new RemoteMessageWrapper();
			msg.setObject(new Bundle(intent.getExtras()));
			ba.raiseEventFromUI(this, eventName + "_messagearrived", msg);
			return true;
		}

		/**
		 * Only records the topic in subscribedTopics; unlike B4A's FirebaseMessaging, nothing is
		 * subscribed on the Firebase servers.
		 */
		public void SubscribeToTopic(String topic) {
			subscribedTopics.add(topic);
		}
	}

	/** A received message: its data are the intent's extras. */
	public static class RemoteMessageWrapper extends AbsObjectWrapper<Bundle> {
		/** The data as a Map of strings ("title", "body", ...). */
		public Map GetData() {
			Map m = new Map();
			m.Initialize();
			Bundle b = getObject();
			for (String k : b.keySet()) {
				Object v = b.get(k);
				if (v != null)
					m.Put(k, String.valueOf(v));
			}
			return m;
		}
	}
}
