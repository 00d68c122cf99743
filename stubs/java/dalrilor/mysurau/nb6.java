// Stand-in for the NB6 notification builder library module: Notification.Builder over a channel.
package dalrilor.mysurau;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class nb6 extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "dalrilor.mysurau.nb6");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/** A built notification: Notify posts it under an id. */
	public static class NotificationWrapper {
		private final Context context;
		private final Notification notification;

		NotificationWrapper(Context context, Notification notification) {
			this.context = context;
			this.notification = notification;
		}

		public Notification getObject() {
			return notification;
		}

		public void Notify(int id) {
			((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
		}
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _channelid = "";
	public String _channelname = "";
	public String _importance = "";
	public Notification.Builder _nbuilder = null;
	public Uri _sound = null;
	public boolean _defsound = false;
	public boolean _deflight = false;
	public boolean _defvibrate = false;

	public String _class_globals() throws Exception {
		_channelid = "";
		_channelname = "";
		_importance = "DEFAULT";
		_nbuilder = null;
		_sound = null;
		_defsound = true;
		_deflight = true;
		_defvibrate = true;
		return "";
	}

	/** importance: "HIGH", "DEFAULT", "LOW" or "MIN". */
	@SuppressWarnings("deprecation")
	public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) throws Exception {
		innerInitialize(_ba);
		this._channelid = _channelid;
		this._channelname = _channelname;
		this._importance = _importance.toUpperCase(BA.cul);
		Context ctx = ba.context;
		_nbuilder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(ctx, _channelid) : new Notification.Builder(ctx);
		_nbuilder.setSmallIcon(android.R.drawable.stat_notify_chat);
		_nbuilder.setAutoCancel(true);
		return this;
	}

	private int channelImportance() {
		if (_importance.equals("HIGH"))
			return NotificationManager.IMPORTANCE_HIGH;
		if (_importance.equals("LOW"))
			return NotificationManager.IMPORTANCE_LOW;
		if (_importance.equals("MIN"))
			return NotificationManager.IMPORTANCE_MIN;
		return NotificationManager.IMPORTANCE_DEFAULT;
	}

	public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
		if (_icon != null && _icon.IsInitialized() && Build.VERSION.SDK_INT >= 23)
			_nbuilder.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap(_icon.getObject()));
		return this;
	}

	public nb6 _largeicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
		if (_icon != null && _icon.IsInitialized())
			_nbuilder.setLargeIcon(_icon.getObject());
		return this;
	}

	/** "NONE", "SMALL" or "LARGE". */
	public nb6 _badgeicontype(String _type) throws Exception {
		if (Build.VERSION.SDK_INT >= 26) {
			String t = _type.toUpperCase(BA.cul);
			_nbuilder.setBadgeIconType(t.equals("LARGE") ? Notification.BADGE_ICON_LARGE
					: t.equals("SMALL") ? Notification.BADGE_ICON_SMALL : Notification.BADGE_ICON_NONE);
		}
		return this;
	}

	public nb6 _bigtextstyle(String _title, Object _summary, String _text) throws Exception {
		_nbuilder.setStyle(new Notification.BigTextStyle().setBigContentTitle(_title)
				.setSummaryText(BA.ObjectToCharSequence(_summary)).bigText(_text));
		return this;
	}

	public nb6 _setdefaults(boolean _sound, boolean _light, boolean _vibrate) throws Exception {
		_defsound = _sound;
		_deflight = _light;
		_defvibrate = _vibrate;
		return this;
	}

	/** The sound's URI (android.net.Uri or its text); a content URI is opened to the system UI. */
	public nb6 _customsound(Object _uri) throws Exception {
		_sound = _uri instanceof Uri ? (Uri) _uri : Uri.parse(String.valueOf(_uri));
		if ("content".equals(_sound.getScheme())) {
			try {
				ba.context.grantUriPermission("com.android.systemui", _sound, Intent.FLAG_GRANT_READ_URI_PERMISSION);
			} catch (RuntimeException e) {
				BA.LogInfo("nb6: sound not granted to the system UI: " + e);
			}
		}
		return this;
	}

	/** Builds the notification; a tap opens the activity module (its class), with the tag as an extra. */
	@SuppressWarnings("deprecation")
	public NotificationWrapper _build(String _title, String _content, String _tag, Object _activity) throws Exception {
		Context ctx = ba.context;
		AudioAttributes attrs = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationChannel ch = new NotificationChannel(_channelid, _channelname, channelImportance());
			if (_sound != null)
				ch.setSound(_sound, attrs);
			else if (!_defsound)
				ch.setSound(null, null);
			ch.enableLights(_deflight);
			ch.enableVibration(_defvibrate);
			((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
		} else {
			int defaults = (_defsound && _sound == null ? Notification.DEFAULT_SOUND : 0)
					| (_deflight ? Notification.DEFAULT_LIGHTS : 0) | (_defvibrate ? Notification.DEFAULT_VIBRATE : 0);
			_nbuilder.setDefaults(defaults);
			if (_sound != null)
				_nbuilder.setSound(_sound, attrs);
			int imp = channelImportance();
			_nbuilder.setPriority(imp == NotificationManager.IMPORTANCE_HIGH ? Notification.PRIORITY_HIGH
					: imp == NotificationManager.IMPORTANCE_LOW ? Notification.PRIORITY_LOW
					: imp == NotificationManager.IMPORTANCE_MIN ? Notification.PRIORITY_MIN : Notification.PRIORITY_DEFAULT);
		}
		Class<?> cls = _activity instanceof Class ? (Class<?>) _activity
				: _activity instanceof String ? Class.forName((String) _activity) : _activity.getClass();
		Intent in = new Intent(ctx, cls);
		in.putExtra("Notification_Tag", _tag);
		in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent pi = PendingIntent.getActivity(ctx, 0, in,
				PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0));
		_nbuilder.setContentTitle(_title).setContentText(_content).setContentIntent(pi);
		return new NotificationWrapper(ctx, _nbuilder.build());
	}
}
