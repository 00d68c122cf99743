/*
 * Drives the check-in screen as the scanner would open it. Each test fixes the clock, starts the
 * app through Host, fills main's login globals and saves them to the store, sets scanbarcode's
 * week and checked-in flag, then starts checkin and pumps until all is idle. Assertions then read
 * the screen's status label, sound, temperature panel and dialogs, the local History table, and
 * the test server's JSON state, which each new Host resets. Regular prayers are written locally
 * first and sent only when online. Friday checks need the server and may offer a backup place
 * through a dialog.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** The check-in screen as the scanner opens it for a logged-in member, at the time the test sets. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "anywheresoftware.b4a.keywords" })
public class CheckinTest {
	// ConfigTest shows solattype mapping these same moments to ZOHOR and JUMAAT, the prayer names
	// the status texts and History remarks below expect.
	private static final String TUESDAY_ZOHOR = "2026-12-15 13:00", FRIDAY_JUMAAT = "2026-12-18 12:00";
	// Week ids serve both as scanbarcode._jumaatday and as 1-based indexes into the server's weeks
	// array; the second week is one whose backup list has no places left.
	private static final int WEEK_OF_18_DEC = 7, WEEK_OF_8_JAN = 10;
	private Host host;

	@Before
	public void setUp() throws Exception {
		// Robolectric's media player only accepts data sources that have media info registered, so
		// each sound asset the screen may play gets a 200 ms entry here before any screen starts.
		for (String s : new String[] { "scan-error.wav", "scan-beep.wav", "result-success.wav", "result-committee.wav",
				"result-not-registered.wav" })
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication().getAssets().openFd(s)),
					new ShadowMediaPlayer.MediaInfo(200, 0));
		// A new Host per test resets every module's statics and the server's data, so tests cannot
		// see each other's check-ins.
		host = new Host();
	}

	/** At that local time, member id (logged in through the store) scans the QR code for week `week`. */
	private checkin open(String time, int id, int week, boolean online) throws Exception {
		// SimpleDateFormat parses in the default zone, so the screen reads back the same
		// wall-clock time, which is why the sent check-in time equals the test time with ":00"
		// appended.
		SystemClock.setCurrentTimeMillis(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime());
		host.startApp();
		main._gloggedin = "true";
		main._guserid = String.valueOf(id);
		main._gusername = "Ahmad bin Ismail";
		main._ghouse = "No. 12";
		main._gstreet = "Jalan Ikhlas 1";
		main._gmobile = "0123456701";
		// Saves the login globals to the store, so the screen sees the member as logged in whether
		// it reads the globals or the store.
		config._setlogin(main.processBA);
		// Setting only the global skips the request, so the offline tests never contact the server
		// for the online check.
		if (!online) // what main's GetOnlineStatus leaves when the server does not answer
			main._gonlinestatus = "false";
		// as main's cmdcheckin and the scanner do on a good QR code for the picked week
		scanbarcode._gcheckedin = false;
		scanbarcode._jumaatday = week;
		// Starting from main's BA only records the intent; pump then launches checkin on top of
		// the dashboard.
		Common.StartActivity(main.processBA, checkin.class);
		host.pump();
		return (checkin) host.top();
	}

	// Returns each History row as "Remarks|Temp|Synced" in query order. A Temp not yet set reads
	// back empty, which is why two bars appear side by side.
	private static String[] history() {
		android.database.Cursor c = config._sql.ExecQuery("SELECT Remarks, Temp, Synced FROM History");
		String[] r = new String[c.getCount()];
		for (int i = 0; c.moveToNext(); i++)
			r[i] = c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2);
		c.close();
		return r;
	}

	// The server's whole state, fetched fresh on each call so every assertion sees the latest
	// replies.
	private static JSONObject server() throws Exception {
		return new JSONObject(Host.get("state"));
	}

	// Week ids start at 1 and the JSON array at 0, so week 7 is element 6.
	private static JSONObject week(int id) throws Exception {
		return server().getJSONArray("weeks").getJSONObject(id - 1);
	}

	// Checks the status label's text, its text colour and its background colour; the cast fails
	// the test if the background is anything but a plain colour.
	private static void assertStatus(checkin c, String text, int textColor, int color) {
		TextView v = (TextView) c._lblstatus.getObject();
		assertEquals(text, v.getText().toString());
		assertEquals(textColor, v.getCurrentTextColor());
		assertEquals(color, ((ColorDrawable) v.getBackground()).getColor());
	}

	// The panel opens prefilled with "36." and the cursor at position 3, after the dot, so the
	// user types only the decimals.
	private static void assertTemperatureEntry(checkin c) {
		assertTrue(c._pnlinput.getVisible());
		assertEquals("36.", c._txttemp.getText());
		assertEquals(3, ((TextView) c._txttemp.getObject()).getSelectionStart());
		// the save button sits at the bottom of the panel
		View save = find(c.getWindow().getDecorView(), "SIMPAN");
		// Worked example: with a 300 px panel, a 50 px button and 2 dip as 2 px, the button's top
		// must be 300 - 50 - 2 = 248.
		assertEquals(c._pnlinput.getHeight() - save.getHeight() - Common.DipToCurrent(2), save.getTop());
	}

	/** The sound the screen played last. */
	private static void assertSound(String name) throws Exception {
		// checkin._mp is a static field, so this reads the last player the screen used; it must
		// hold the asset's source and be in the STARTED state.
		ShadowMediaPlayer p = shadowOf(checkin._mp.getObject());
		assertEquals(DataSource.toDataSource(RuntimeEnvironment.getApplication().getAssets().openFd(name)), p.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, p.getState());
	}

	/** The first view under v whose text contains `text`. */
	private static TextView find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().contains(text))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView b = find(((ViewGroup) v).getChildAt(i), text);
				if (b != null)
					return b;
			}
		return null;
	}

	// Pumping after the click lets the handler finish and any screen it opens or closes settle on
	// Host's stack.
	private void click(checkin c, String text) throws Exception {
		find(c.getWindow().getDecorView(), text).performClick();
		host.pump();
	}

	// A good save hides the input panel and copies the reading, followed by "°C", into
	// _lblbukanpenduduk.
	private void saveTemperature(checkin c, String reading) throws Exception {
		c._txttemp.setText(reading);
		click(c, "SIMPAN");
		assertFalse(c._pnlinput.getVisible());
		assertEquals(reading + "°C", c._lblbukanpenduduk.getText());
	}

	@Test
	public void regularPrayerOnlineIsSentSyncedAndGetsTheTemperature() throws Exception {
		// Member 1 is known to the server and week 0 is not a Friday week, so the regular-prayer
		// path runs with an online send.
		checkin c = open(TUESDAY_ZOHOR, 1, 0, true);
		assertEquals("AHMAD BIN ISMAIL", c._lblname.getText());
		assertEquals("No. 12", c._lblnorumah.getText());
		assertStatus(c, "CHECK-IN UNTUK SOLAT ZOHOR", Common.Colors.Blue, Common.Colors.Green);
		assertSound("result-success.wav");
		// the row written with Synced "0" before the request was marked "1" on the OK reply
		assertEquals("Check-in ZOHOR||1", history()[0]);
		JSONArray sent = server().getJSONArray("checkins");
		assertEquals(1, sent.length());
		assertEquals("ZOHOR", sent.getJSONObject(0).getString("type"));
		assertEquals("2026-12-15 13:00:00", sent.getJSONObject(0).getString("time"));
		assertTemperatureEntry(c);
		assertTrue(scanbarcode._gcheckedin);
		// a later resume (the keyboard closing, say) does not check in again
		host.screens.get(host.screens.size() - 1).pause().resume();
		host.pump();
		assertEquals(1, history().length);
		// The temperature updates the same local row and the same server check-in; the count of
		// one proves no second send was added.
		saveTemperature(c, "36.7");
		assertEquals("Check-in ZOHOR|36.7|1", history()[0]);
		assertEquals("36.7", server().getJSONArray("checkins").getJSONObject(0).getString("temp"));
		assertEquals(1, server().getJSONArray("checkins").length());
		// KEMBALI finishes checkin, and pump pops it so the dashboard is on top again.
		click(c, "KEMBALI");
		assertTrue(host.top() instanceof main);
	}

	@Test
	public void regularPrayerRefusedByTheServerStaysUnsynced() throws Exception {
		// Member 99 is unknown to the server, so the request is refused. The local row keeps
		// Synced "0", yet the temperature entry is still offered.
		checkin c = open(TUESDAY_ZOHOR, 99, 0, true);
		assertEquals("Check-in ZOHOR||0", history()[0]);
		assertEquals(0, server().getJSONArray("checkins").length());
		assertTemperatureEntry(c);
	}

	@Test
	public void regularPrayerOfflineIsKeptLocally() throws Exception {
		// With _gonlinestatus "false" no request is made, so the row stays "0" and the later
		// temperature is also stored only locally.
		checkin c = open(TUESDAY_ZOHOR, 1, 0, false);
		assertStatus(c, "CHECK-IN UNTUK SOLAT ZOHOR", Common.Colors.Blue, Common.Colors.Green);
		assertEquals("Check-in ZOHOR||0", history()[0]);
		assertTemperatureEntry(c);
		saveTemperature(c, "36.5");
		assertEquals("Check-in ZOHOR|36.5|0", history()[0]);
		assertEquals(0, server().getJSONArray("checkins").length());
	}

	@Test
	public void temperatureOf25OrBelowIsRefusedWhenLeavingTheField() throws Exception {
		checkin c = open(TUESDAY_ZOHOR, 1, 0, true);
		View t = (View) c._txttemp.getObject();
		c._txttemp.setText("25");
		t.clearFocus();
		host.pump();
		assertEquals("Sila masukkan bacaan suhu!", ShadowToast.getTextOfLatestToast());
		assertTrue(t.hasFocus());
		ShadowToast.reset();
		c._txttemp.setText("25.1");
		t.clearFocus();
		host.pump();
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void jumaatCommitteeMemberIsCheckedInAndTheTemperatureReachesTheWeek() throws Exception {
		// Member 5 is on the committee. The server records the attendance with an empty
		// temperature, and saving a reading later fills that week entry instead of adding a
		// regular check-in.
		checkin c = open(FRIDAY_JUMAAT, 5, WEEK_OF_18_DEC, true);
		assertEquals("ABDUL RAHMAN BIN SALLEH", c._lblname.getText());
		assertStatus(c, "ANDA MERUPAKAN AJK SURAU! \n\nSTATUS SISTEM TELAH DIKEMASKINI.", Common.Colors.Yellow,
				Common.Colors.Blue);
		assertSound("result-committee.wav");
		assertEquals("Check-in JUMAAT||1", history()[0]);
		assertEquals("", week(WEEK_OF_18_DEC).getJSONObject("attended").getString("5"));
		assertTemperatureEntry(c);
		saveTemperature(c, "36.6");
		assertEquals("36.6", week(WEEK_OF_18_DEC).getJSONObject("attended").getString("5"));
		assertEquals("Check-in JUMAAT|36.6|1", history()[0]);
		assertEquals(0, server().getJSONArray("checkins").length());
	}

	@Test
	public void jumaatSelectedMemberIsCheckedIn() throws Exception {
		// Member 1 is among the week's selected members, so the server marks the attendance and
		// the row is synced.
		checkin c = open(FRIDAY_JUMAAT, 1, WEEK_OF_18_DEC, true);
		assertStatus(c, "ANDA TERPILIH UNTUK SOLAT JUMAAT MINGGU INI!\n\nSTATUS SISTEM TELAH DIKEMASKINI.",
				Common.Colors.White, Common.Colors.Green);
		assertSound("result-success.wav");
		assertEquals("Check-in JUMAAT||1", history()[0]);
		assertTrue(week(WEEK_OF_18_DEC).getJSONObject("attended").has("1"));
		assertTemperatureEntry(c);
		assertTrue(scanbarcode._gcheckedin);
	}

	@Test
	public void jumaatUnregisteredMemberIsToldAndTheStatusClickCloses() throws Exception {
		// An unregistered member gets no History row and no temperature panel. Clicking the status
		// label finishes the screen and returns to the dashboard.
		checkin c = open(FRIDAY_JUMAAT, 99, WEEK_OF_18_DEC, true);
		assertStatus(c, "ANDA TIDAK BERDAFTAR DENGAN SISTEM! \n\nSILA DAFTAR TERLEBIH DAHULU.", Common.Colors.Red,
				Common.Colors.DarkGray);
		assertSound("result-not-registered.wav");
		assertEquals(0, history().length);
		assertFalse(c._pnlinput.getVisible());
		((View) c._lblstatus.getObject()).performClick();
		host.pump();
		assertTrue(host.top() instanceof main);
	}

	private static final String NOT_SELECTED = "ANDA TIDAK TERPILIH UNTUK SOLAT JUMAAT MINGGU INI!\n\nHARAP MAKLUM.";

	// Reads backup_list_balance from the first element of the server's backup-list reply for that
	// week.
	private static int balance(int week) throws Exception {
		return new JSONArray(Host.get("checkbackuplist?d=" + week)).getJSONObject(0).getInt("backup_list_balance");
	}

	// Asserts the dialog is showing before any button is taken from it, so a hidden dialog fails
	// here rather than at the click.
	private static B4XViewWrapper dialogButton(checkin c, int response) throws Exception {
		assertTrue(c._dialog._visible);
		return c._dialog._getbutton(response);
	}

	@Test
	public void jumaatNotSelectedTakesABackupPlaceOnYa() throws Exception {
		// Member 2 is not selected for this week. The dialog reports 3 places left, and pressing
		// the positive button takes one: the balance drops from 3 to 2 and the member joins the
		// week's walk-in list.
		checkin c = open(FRIDAY_JUMAAT, 2, WEEK_OF_18_DEC, true);
		assertStatus(c, NOT_SELECTED, Common.Colors.Yellow, Common.Colors.Red);
		assertSound("result-not-registered.wav");
		assertEquals("SENARAI SIMPANAN", c._dialog._title);
		assertTrue(find((View) c._dialog._base.getObject(), "BAKI SIMPANAN MASIH ADA 3 ORANG LAGI!") != null);
		((View) dialogButton(c, B4XViewWrapper.XUI.DialogResponse_Positive).getObject()).performClick();
		host.pump();
		assertFalse(c._dialog._visible);
		assertEquals(2, balance(WEEK_OF_18_DEC));
		assertEquals("[2]", week(WEEK_OF_18_DEC).getJSONArray("walkin").toString());
		assertSound("result-success.wav");
		assertStatus(c, "ANDA DIBENARKAN UNTUK SOLAT JUMAAT MINGGU INI!\n\nSTATUS SISTEM TELAH DIKEMASKINI.",
				Common.Colors.White, Common.Colors.Green);
		assertTemperatureEntry(c);
	}

	@Test
	public void jumaatNotSelectedTidakDoesNothingAndTheStatusClickOffersTheListAgain() throws Exception {
		// Cancelling leaves the balance at 3 and the screen in its not-selected state. Clicking
		// the status label opens the same dialog again.
		checkin c = open(FRIDAY_JUMAAT, 2, WEEK_OF_18_DEC, true);
		View tidak = (View) dialogButton(c, B4XViewWrapper.XUI.DialogResponse_Cancel).getObject();
		assertEquals("TIDAK", ((TextView) tidak).getText().toString());
		tidak.performClick();
		host.pump();
		assertFalse(c._dialog._visible);
		assertEquals(3, balance(WEEK_OF_18_DEC));
		assertStatus(c, NOT_SELECTED, Common.Colors.Yellow, Common.Colors.Red);
		assertFalse(c._pnlinput.getVisible());
		((View) c._lblstatus.getObject()).performClick();
		host.pump();
		assertTrue(c._dialog._visible);
	}

	@Test
	public void jumaatNotSelectedWithNoPlacesLeftGetsNoDialog() throws Exception {
		// This week's backup list has no places, so no dialog is shown and nothing is written
		// locally.
		checkin c = open("2027-01-08 12:00", 2, WEEK_OF_8_JAN, true);
		assertStatus(c, NOT_SELECTED, Common.Colors.Yellow, Common.Colors.Red);
		assertFalse(c._dialog._visible);
		assertEquals(0, history().length);
	}

	@Test
	public void jumaatOfflineIsToldAndClosesAfterOk() throws Exception {
		// A Friday check while offline plays the error sound and shows an alert. Pressing OK
		// closes the screen; _gcheckedin is set, yet no History row or server attendance exists.
		checkin c = open(FRIDAY_JUMAAT, 1, WEEK_OF_18_DEC, false);
		assertStatus(c, "TIADA SAMBUNGAN KE INTERNET! SILA AKTIFKAN INTERNET ANDA.", Common.Colors.Yellow,
				Common.Colors.Red);
		assertSound("scan-error.wav");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Semakan JUMAAT", shadowOf(d).getTitle().toString());
		assertEquals("Sambungan INTERNET diperlukan untuk semakan JUMAAT!\nSila aktifkan INTERNET anda dan cuba lagi.",
				shadowOf(d).getMessage().toString());
		assertTrue(host.top() instanceof checkin);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		host.pump();
		assertTrue(host.top() instanceof main);
		assertTrue(scanbarcode._gcheckedin);
		assertEquals(0, history().length);
		assertFalse(week(WEEK_OF_18_DEC).getJSONObject("attended").has("1"));
	}
}
