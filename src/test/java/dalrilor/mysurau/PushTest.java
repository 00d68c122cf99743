/*
 * Delivers push messages the way the messaging service does, as a RECEIVE broadcast sent straight
 * to the app's generated receiver, then pumps the looper and checks the notifications, screens,
 * wake lock and static flags that result. Each test first calls start, which builds a fresh host
 * with a logged-in member and fetches that host's notification manager. Bodies are fields split by
 * "||": announcements carry four and invitations five. Invitations for another user and bodies
 * with too few fields post nothing and open no screen.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;
import java.util.ArrayList;

/** Push messages as the push service delivers them: a broadcast to the app's receiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	/**
	 * Set by start, so every test must call start before push.
	 */
	private Host host;
	/**
	 * Taken from the fresh host's app, so the shadow counts only notifications posted in the
	 * current test.
	 */
	private NotificationManager nm;

	/** Ahmad logged in on an earlier run; the app started afresh. */
	private main start() throws Exception {
		host = new Host();
		nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
		return host.startLoggedIn();
	}

	private void push(String title, String body) throws Exception {
		// setClass names the receiver directly, so the broadcast reaches it without intent
		// resolution; the pump afterwards lets the notification and any screen it opens exist
		// before push returns.
		host.app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
				.setClass(host.app, firebasemessaging.firebasemessaging_BR.class).putExtra("title", title)
				.putExtra("body", body));
		host.pump();
	}

	private static String text(anywheresoftware.b4a.objects.LabelWrapper l) {
		// toString flattens any styled text, so plain strings can be compared.
		return l.getObject().getText().toString();
	}

	@Test
	public void announcementNotifiesAndOpensItsScreenOverTheLockWhenTheAppIsAway() throws Exception {
		// subscribedTopics is static and outlives a single test, so it is cleared to make the list
		// after start show only this start's subscriptions, in their order.
		FirebaseNotificationsService.subscribedTopics.clear();
		main m = start();
		assertEquals(Arrays.asList("umum", "jumaat", "ceramah", "majlis", "aidilfitri", "aidiladha"),
				new ArrayList<>(FirebaseNotificationsService.subscribedTopics));
		push("Makluman Gotong-royong", "SAHTSBC||77||3||Gotong-royong Sabtu ini jam 8 pagi.");
		// Announcements use notification id 2; the invitation test below finds its notification
		// under id 1.
		Notification n = shadowOf(nm).getNotification(2);
		assertEquals("Makluman Gotong-royong", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Gotong-royong Sabtu ini jam 8 pagi.", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
		// A count of one shows that logging in posted nothing besides this announcement.
		assertEquals(1, shadowOf(nm).size());
		announcement a = (announcement) host.top();
		assertEquals("Makluman Gotong-royong\n\nGotong-royong Sabtu ini jam 8 pagi.", text(a._vwannouncement));
		// the dashboard was in front: no wake lock, not shown over the lock screen
		assertNull(ShadowPowerManager.getLatestWakeLock());
		assertFalse(shadowOf(a).getShowWhenLocked());
		a.finish();
		host.pump();
		assertSame(m, host.top());
		// the app is away (dashboard paused): the screen wakes and shows over the lock screen
		host.screens.get(0).pause();
		push("Pengumuman Ceramah", "SAHTSBC||78||1||Ceramah Maghrib malam Jumaat.");
		a = (announcement) host.top();
		assertEquals("Pengumuman Ceramah\n\nCeramah Maghrib malam Jumaat.", text(a._vwannouncement));
		assertTrue(shadowOf(a).getShowWhenLocked());
		assertTrue(shadowOf(a).getTurnScreenOn());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		// The second announcement reuses id 2, so it replaces the first notification instead of
		// adding one.
		assertEquals("Pengumuman Ceramah", shadowOf(nm).getNotification(2).extras.getString(Notification.EXTRA_TITLE));
	}

	@Test
	public void invitationForTheUserNotifiesWithItsSoundAndOpensTheInvitation() throws Exception {
		start();
		// Five fields: the leading marker, the user id, a number, the title and the message shown
		// on the invitation screen.
		push("Jemputan Solat Jumaat", "SAHTSBC||ahmad||55||Solat Jumaat 18 Disember||Tuan dijemput ke Surau Al-Ikhlas.");
		Notification n = shadowOf(nm).getNotification(1);
		assertEquals("Jemputan Solat Jumaat", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Buka untuk melihat jemputan ini...", n.extras.getString(Notification.EXTRA_TEXT));
		// The sound asset is copied under files/shared, and the byte comparison proves the copy is
		// complete; the channel refers to it through the app's content provider rather than by a
		// file path.
		java.io.File sound = new java.io.File(host.app.getFilesDir(), "shared/result-not-registered.wav");
		assertArrayEquals(host.app.getAssets().open("result-not-registered.wav").readAllBytes(),
				java.nio.file.Files.readAllBytes(sound.toPath()));
		Uri uri = nm.getNotificationChannel(n.getChannelId()).getSound();
		assertEquals("content://dalrilor.mysurau.provider", uri.getScheme() + "://" + uri.getAuthority());
		assertTrue(uri.getPath().endsWith("/result-not-registered.wav"));
		assertTrue(main._gnewmessage);
		invitation i = (invitation) host.top();
		assertEquals("Solat Jumaat 18 Disember", text(i._lbltitle));
		assertEquals("Tuan dijemput ke Surau Al-Ikhlas.", text(i._lblstatus));
		// The name is shown in capitals, unlike the stored member record.
		assertEquals("AHMAD BIN ISMAIL", text(i._lblname));
		assertEquals("0123456701", text(i._lblnohp));
	}

	@Test
	public void otherUsersInvitationsAndShortBodiesPostNothing() throws Exception {
		main m = start();
		// Another user's invitation, an invitation without its message field, and an announcement
		// without its text field: all three must be ignored.
		push("Jemputan Solat Jumaat", "SAHTSBC||hassan||56||Solat Jumaat 18 Disember||Tuan dijemput.");
		push("Jemputan Solat AidilFitri", "SAHTSBC||ahmad||57||Solat Aidil Fitri");
		push("Makluman", "SAHTSBC||79||3");
		assertEquals(0, shadowOf(nm).size());
		assertFalse(main._gnewmessage);
		assertSame(m, host.top());
		// Only the dashboard is open, so no push started a screen.
		assertEquals(1, host.screens.size());
	}
}
