/*
 * Opens the settings screen from the dashboard's options menu for a logged-in member, then checks
 * the labels, the online icon, a refused storage permission, password changes and the update flow
 * that downloads an APK and opens the installer. Dialogs are read through Robolectric's
 * latest-dialog shadows and closed with their positive button; the server's stored state is read
 * back through Host.get. The password prompt is modal, so its answer is queued on the main looper
 * before its button is clicked. leaveAndReturn pauses and resumes the top screen, which makes the
 * screen run its resume step again.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import anywheresoftware.b4a.keywords.Common;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/** The settings screen as the dashboard's menu opens it for a logged-in member. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Host host;

	/** Ahmad (member 1) logged in on an earlier run; the app started afresh. */
	private main start() throws Exception {
		host = new Host();
		return host.startLoggedIn();
	}

	private settings open() throws Exception {
		return openFrom(start());
	}

	/** The dashboard's menu, second item "Tetapan". */
	private settings openFrom(main m) throws Exception {
		android.view.Menu menu = Shadows.shadowOf(m).getOptionsMenu();
		((com.android.internal.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(1), 0);
		host.pump();
		return (settings) host.top();
	}

	private static CharSequence text(anywheresoftware.b4a.objects.LabelWrapper l) {
		return l.getObject().getText();
	}

	/** Clicks the screen's button that shows this text. */
	private static void click(android.app.Activity a, String label) {
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, label, android.view.View.FIND_VIEWS_WITH_TEXT);
		// Takes the first match without checking how many there are, and does not pump; callers
		// pump when they need to.
		found.get(0).performClick();
	}

	private static AlertDialog box() {
		// The latest dialog stays the latest even after it is dismissed, which the step with the
		// negative button relies on.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static String boxText() {
		return shadowOf(box()).getMessage().toString();
	}

	private void ok() throws Exception {
		box().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		host.pump();
	}

	private static String password() throws Exception {
		// Reads the first member in the server's stored state, the member who is logged in.
		return new JSONObject(Host.get("state")).getJSONArray("members").getJSONObject(0).getString("password");
	}

	/** Answers the modal password dialog once it is up: types the text, clicks the button. */
	private void changePassword(settings s, String typed, int button) throws Exception {
		// The posted task runs once the modal prompt is up, types the text and presses the button;
		// posting it after the click would leave the prompt unanswered.
		new Handler(Looper.getMainLooper()).post(() -> {
			AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
			((EditText) shadowOf(d).getView()).setText(typed);
			d.getButton(button).performClick();
		});
		click(s, "TUKAR KATA LALUAN");
		host.pump();
	}

	/** The user leaves the screen (home) and comes back to it. */
	private void leaveAndReturn() throws Exception {
		// pause() returns the screen entry, so resume() can be chained on the same screen.
		host.screens.get(host.screens.size() - 1).pause().resume();
		host.pump();
	}

	private static int iconColor(Spanned icon) {
		// Reads the colour span on the first character only.
		return icon.getSpans(0, 1, ForegroundColorSpan.class)[0].getForegroundColor();
	}

	@Test
	public void showsTheMemberTheVersionsAndTheOnlineIcon() throws Exception {
		settings s = open();
		assertEquals("Ahmad bin Ismail", text(s._lblname).toString());
		assertEquals("0123456701", text(s._lblhp).toString());
		assertEquals("2021-07-01", text(s._lbldos1).toString());
		assertEquals("2021-07-29", text(s._lbldos2).toString());
		// the label waits for the server's reply
		assertEquals("Versi anda: 1.0\nVersi terbaru: 1.1", text(s._lblinfo).toString());
		assertEquals("mySurau v1.0\nDibangunkan oleh: AJK Surau", text(s._lblversion).toString());
		assertTrue(s._cmdversion.getVisible());
		// Activity_Resume runs before the permission result loads the layout: no icon on a first opening
		assertEquals("", text(s._lblonlinestatus).toString());
		leaveAndReturn();
		Spanned icon = (Spanned) text(s._lblonlinestatus);
		assertEquals("\uf205 ", icon.toString());
		assertEquals(Common.Colors.Green, iconColor(icon));
		// opened again: the version last fetched is shown
		click(s, "KEMBALI");
		host.pump();
		s = openFrom((main) host.top());
		assertEquals("Versi anda: 1.0\nVersi terbaru: 1.1", text(s._lblinfo).toString());
	}

	@Test
	public void offlineShowsTheGrayIconAndAsksMainForTheStatus() throws Exception {
		settings s = open();
		// Set before the screen resumes, so its resume step reads the offline value.
		main._gonlinestatus = "false";
		leaveAndReturn();
		Spanned icon = (Spanned) text(s._lblonlinestatus);
		assertEquals("\uf204 ", icon.toString());
		assertEquals(Common.Colors.Gray, iconColor(icon));
		// The request sent to main put the status back to "true".
		assertEquals("true", main._gonlinestatus);
		// CallSubDelayed to the paused dashboard starts it first: it comes back over the settings screen
		assertTrue(host.top() instanceof main);
	}

	@Test
	public void refusedStoragePermissionShowsAMessageThenCloses() throws Exception {
		main m = start();
		shadowOf(host.app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		settings s = openFrom(m);
		// Only the storage permission is requested.
		String[] asked = { Manifest.permission.WRITE_EXTERNAL_STORAGE };
		assertArrayEquals(asked, shadowOf(s).getLastRequestedPermission().requestedPermissions);
		s.onRequestPermissionsResult(shadowOf(s).getLastRequestedPermission().requestCode, asked, new int[] { PackageManager.PERMISSION_DENIED });
		host.pump();
		assertEquals("Benarkan aplikasi ini untuk membaca/menulis ke Storan Luaran untuk meneruskan!", boxText());
		// The message is shown while settings is still on top; pressing OK closes settings and the
		// dashboard returns.
		assertSame(s, host.top());
		ok();
		assertSame(m, host.top());
	}

	@Test
	public void passwordChangeOutcomes() throws Exception {
		settings s = open();
		// A space and an ampersand in the password check that the value reaches the server
		// unchanged.
		changePassword(s, "Baru 12&34", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Katalaluan anda telah dikemaskini.", boxText());
		ok();
		assertEquals("Baru 12&34", password());
		// an empty password: the server refuses ("-1") and its reason is shown
		changePassword(s, "", DialogInterface.BUTTON_POSITIVE);
		assertTrue(boxText(), boxText().endsWith("\n\nKeterangan:\nKata laluan tidak boleh kosong."));
		ok();
		assertEquals("Baru 12&34", password());
		// Batal: nothing sent, no message
		changePassword(s, "lain", DialogInterface.BUTTON_NEGATIVE);
		// The latest dialog is still the password prompt, now closed, so pressing Batal opened no
		// message box.
		assertTrue(shadowOf(box()).getView() instanceof EditText);
		assertFalse(box().isShowing());
		assertEquals("Baru 12&34", password());
		// no connection: the server out of reach
		main._gdomain = "http://127.0.0.1:1/";
		changePassword(s, "lain", DialogInterface.BUTTON_POSITIVE);
		assertTrue(boxText().contains("Sila pastikan anda mempunyai sambungan Internet"));
		ok();
		assertEquals("Baru 12&34", password());
	}

	@Test
	public void updateChecksTheRequirementsThenOpensTheInstallerOnTheDownloadedApk() throws Exception {
		settings s = open();
		java.io.File shared = new java.io.File(host.app.getFilesDir(), "shared/mySurau.apk");
		// no storage: told so, nothing downloaded
		s._cmdversion.getObject().performClick();
		host.pump();
		assertEquals("Kad storan tidak dapat diakses. Pastikan fon anda tidak tersambung dalam mod storan USB.", boxText());
		ok();
		assertFalse(shared.exists());
		// storage there, installs from this app not yet allowed: told, then sent to the system's page
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		s._cmdversion.getObject().performClick();
		host.pump();
		assertEquals("Benarkan mySurau untuk memasang aplikasi.", boxText());
		ok();
		// host.external collects the intents the app sent to other apps; the first one opens the
		// system page for allowing installs.
		Intent page = host.external.get(0);
		assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", page.getAction());
		assertEquals("package:dalrilor.mysurau", page.getDataString());
		assertFalse(shared.exists());
		// the user allows it and comes back
		shadowOf(host.app.getPackageManager()).setCanRequestPackageInstalls(true);
		leaveAndReturn();
		// After coming back the update goes ahead by itself: a second external intent is the
		// installer.
		assertEquals(2, host.external.size());
		Intent in = host.external.get(1);
		assertEquals("android.intent.action.INSTALL_PACKAGE", in.getAction());
		Uri uri = in.getData();
		assertEquals("content://dalrilor.mysurau.provider", uri.getScheme() + "://" + uri.getAuthority());
		assertTrue(uri.getPath().endsWith("/mySurau.apk"));
		// The installer is given read access to the content URI; the mask ignores any other flags.
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
		// Both the private download and the shared copy served through the provider must match the
		// APK the server serves, byte for byte.
		byte[] apk = Files.readAllBytes(Paths.get("stubs/server/mySurau.apk"));
		assertArrayEquals(apk, Files.readAllBytes(shared.toPath()));
		assertArrayEquals(apk, Files.readAllBytes(new java.io.File(host.app.getFilesDir(), "mySurau.apk").toPath()));
		// the download fails: the progress dialog goes away
		main._gdomain = "http://127.0.0.1:1/";
		s._cmdversion.getObject().performClick();
		host.pump();
		// A failed download closes the progress dialog, so the latest dialog is not showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
