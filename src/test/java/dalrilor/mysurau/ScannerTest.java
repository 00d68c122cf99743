/*
 * Drives the scan screen that the dashboard's check-in button opens, on a simulated device with a
 * back and a front camera, a fixed clock, and media info registered for every sound the screen can
 * play. showQr uses ZXing to draw a QR code into an NV21 frame of the camera's preview size, then
 * hands it to the preview callback as if the camera had produced it. Its results are checked
 * through the sound that was played, the toast, the top screen and the static barcode list. The
 * tests cover the list of Friday weeks, rejecting and accepting codes, the handover to check-in, a
 * refused camera permission, and each camera control button.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** The scanner as the dashboard's check-in button opens it: camera, week list, QR codes, camera controls. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "anywheresoftware.b4a.keywords" })
public class ScannerTest {
	// Each asset gets media info of 200 ms duration and no preparation delay, so the simulated
	// player can prepare and start whichever one the screen picks.
	private static final String[] SOUNDS = { "scan-beep.wav", "scan-error.wav", "result-success.wav",
			"result-committee.wav", "result-not-registered.wav" };
	private Host host;
	private long now;

	@Before
	public void device() throws Exception {
		host = new Host();
		for (String s : SOUNDS)
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(host.app.getAssets().openFd(s)),
					new ShadowMediaPlayer.MediaInfo(200, 0));
		// Camera 0 keeps the default back facing and camera 1 faces front, so switching cameras
		// has a front camera to open.
		Camera.CameraInfo back = new Camera.CameraInfo(), front = new Camera.CameraInfo();
		front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
		ShadowCamera.addCameraInfo(0, back);
		ShadowCamera.addCameraInfo(1, front);
		// Tuesday 15 December 2026, 13:00 local time (ZOHOR)
		now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2026-12-15 13:00").getTime();
		SystemClock.setCurrentTimeMillis(now);
	}

	private scanbarcode openScanner() throws Exception {
		// startApp returns the dashboard; the pump lets the scanner activity start and open its
		// camera before it is returned.
		host.startApp()._cmdcheckin.getObject().performClick();
		host.pump();
		return (scanbarcode) host.top();
	}

	/** A preview frame (NV21: luminance, then chroma) of the preview size showing a QR code of the text. */
	private void showQr(scanbarcode s, String text) throws Exception {
		// The code's side leaves a 20-pixel top margin and is centred horizontally: for a 640 x
		// 480 preview, side is 440, the left offset is 100, and the frame is 460800 bytes.
		cameraexclass._camerasize r = s._camex._getpreviewsize();
		int side = Math.min(r.Width, r.Height) - 40;
		BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		byte[] frame = new byte[r.Width * r.Height * 3 / 2];
		java.util.Arrays.fill(frame, (byte) 255);
		// Luminance is white and both chroma planes are a neutral 128, so the frame is grey-scale
		// and only the dark modules carry information.
		java.util.Arrays.fill(frame, r.Width * r.Height, frame.length, (byte) 128);
		for (int y = 0; y < side; y++)
			for (int x = 0; x < side; x++)
				if (qr.get(x, y))
					frame[(y + 20) * r.Width + x + (r.Width - side) / 2] = 0;
		// Each frame moves the clock on by one second, so successive scans happen at distinct
		// times.
		SystemClock.setCurrentTimeMillis(now += 1000);
		shadowOf(s._camex.getCamera()).invokePreviewCallback(frame);
		host.pump();
	}

	private void assertPlayed(String sound) throws Exception {
		// _mp is static, so the assertion checks the player most recently given a source and
		// whether it was started.
		assertEquals(DataSource.toDataSource(host.app.getAssets().openFd(sound)),
				shadowOf(scanbarcode._mp.getObject()).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(scanbarcode._mp.getObject()).getState());
	}

	@Test
	public void opensCameraIntoPanelAndListsTheComingWeeksWhosePickSetsTheDay() throws Exception {
		scanbarcode s = openScanner();
		assertTrue(shadowOf(s._camex.getCamera()).isPreviewing());
		assertTrue(s._pnlmain.getObject().getChildAt(0) instanceof SurfaceView);
		assertEquals("Sila imbas kod QR MySejahtera Surau untuk semakan.", s._pnlinfo.getText());
		// the server's Friday weeks from today on: 18 Dec 2026 (id 7) to 26 Feb 2027 (id 17)
		assertEquals(11, s._jumaat.getSize());
		assertEquals("2026-12-18", s._jumaat.getSelectedItem());
		assertEquals(7, scanbarcode._jumaatday);
		s._jumaat.getObject().setSelection(2);
		host.pump();
		assertEquals("2027-01-01", s._jumaat.getSelectedItem());
		assertEquals(9, scanbarcode._jumaatday);
	}

	@Test
	public void foreignQrPlaysErrorAndToastsQrWithTokenBeepsAndOpensCheckinAfterWhichTheScannerCloses()
			throws Exception {
		scanbarcode s = openScanner();
		// the token without the token name is not the surau's code
		showQr(s, "https://example.com/" + main._gqrtoken);
		assertPlayed("scan-error.wav");
		assertEquals("Tidak dapat mengesahkan Kod QR MySejahtera! Sila imbas semula.", ShadowToast.getTextOfLatestToast());
		assertTrue(host.top() instanceof scanbarcode);
		// A code made of the token, the token name and a further field separated by "|" is
		// accepted: the screen beeps and check-in opens.
		showQr(s, main._gqrtoken + "|" + main._gqrtokenname + "|2026");
		assertPlayed("scan-beep.wav");
		assertTrue(host.top() instanceof checkin);
		// each scanned code is its own entry in the barcode list
		assertEquals("https://example.com/" + main._gqrtoken, ((java.util.Map<?, ?>) config._listofbarcodes.Get(0)).get("Barcode"));
		assertEquals(2, config._listofbarcodes.getSize());
		// the scanner released the camera while check-in is in front; check-in marked the scan as done
		assertNull(s._camex.getCamera());
		assertTrue(scanbarcode._gcheckedin);
		host.top().finish(); // the user leaves check-in
		host.pump();
		// Once check-in has marked the scan as done and closed, the scanner finishes as well and
		// the dashboard is back on top.
		assertTrue(s.isFinishing());
		assertTrue(host.top() instanceof main);
	}

	@Test
	public void refusedCameraPermissionLeavesTheCameraClosed() throws Exception {
		// The permission is denied before the app starts, so the scanner's request sees the
		// refusal.
		shadowOf(host.app).denyPermissions(Manifest.permission.CAMERA);
		host.startApp()._cmdcheckin.getObject().performClick();
		host.pump();
		scanbarcode s = (scanbarcode) host.top();
		ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
		assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
		// The refusal is delivered by hand, because the test runner does not answer permission
		// requests itself.
		s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] { PackageManager.PERMISSION_DENIED });
		host.pump();
		assertNull(s._camex.getCamera());
		// No preview surface is added to the panel, yet the week list still loads, so it does not
		// depend on the camera.
		assertEquals(0, s._pnlmain.getObject().getChildCount());
		assertEquals(11, s._jumaat.getSize());
	}

	/** Clicks the screen's button that shows the text. */
	private void click(scanbarcode s, String text) throws Exception {
		java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
		// FIND_VIEWS_WITH_TEXT matches any view whose text contains the string, ignoring case;
		// requiring exactly one match makes an ambiguous label fail the test.
		s.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
		assertEquals(text, 1, found.size());
		found.get(0).performClick();
		host.pump();
	}

	@Test
	public void cameraControlsDoWhatTheirButtonsSay() throws Exception {
		scanbarcode s = openScanner();
		Camera cam = s._camex.getCamera();
		// what this device's camera offers besides Robolectric's defaults
		Camera.Parameters p = cam.getParameters();
		// Each supported list is paired with its current value, which the buttons below step
		// through.
		p.set("effect-values", "none,mono,sepia");
		p.set("effect", "none");
		p.set("flash-mode-values", "off,on,auto");
		p.set("flash-mode", "auto");
		p.set("focus-distances", "0.1,1.2,Infinity");
		p.set("zoom-supported", "true");
		p.set("max-zoom", "60");
		p.set("zoom", "0");
		click(s, "EFEK");
		// The effect moves from "none" to the next value in the list, "mono".
		assertEquals("mono", ShadowToast.getTextOfLatestToast());
		assertEquals("mono", cam.getParameters().getColorEffect());
		click(s, "FLASH");
		// "auto" is the last flash mode, so the next one wraps to the first, "off".
		assertEquals("off", ShadowToast.getTextOfLatestToast());
		assertEquals("off", cam.getParameters().getFlashMode());
		// 1280x960 is not among 320x240, 640x480, 800x600: the next pick is the second size, then on round
		click(s, "SAIZ");
		assertEquals("640x480", ShadowToast.getTextOfLatestToast());
		click(s, "SAIZ");
		click(s, "SAIZ");
		assertEquals("320x240", ShadowToast.getTextOfLatestToast());
		assertEquals(320, cam.getParameters().getPictureSize().width);
		// the user moves the seek bar to 10 of 100: zoom 6 of 60
		for (int i = 0; i < 10; i++)
			s._seekbar1.getObject().onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		host.pump();
		assertEquals(10, s._seekbar1.getValue());
		assertEquals(6, cam.getParameters().getZoom());
		click(s, "FOTO");
		// The photo is written as 1.jpg in the external root, and the scanner then broadcasts a
		// media scan for exactly that file.
		File pic = new File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(), "1.jpg");
		assertTrue(pic.exists());
		Intent scan = shadowOf(host.app).getBroadcastIntents().get(shadowOf(host.app).getBroadcastIntents().size() - 1);
		assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
		assertEquals("file://" + pic.getPath(), scan.getDataString());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Picture saved."));
		// The preview runs again after the picture is taken.
		assertTrue(shadowOf(cam).isPreviewing());
		click(s, "KAMERA");
		// Switching releases the old Camera object and opens a new one, and both the instance flag
		// and the static flag record the front camera.
		assertTrue(cam != s._camex.getCamera() && shadowOf(cam).isReleased());
		assertTrue(s._camex._front && scanbarcode._frontcamera);
		click(s, "KEMBALI");
		assertTrue(host.top() instanceof main);
	}
}
