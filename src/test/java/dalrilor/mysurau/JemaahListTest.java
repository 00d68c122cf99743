/*
 * Opens the jemaah list from the dashboard menu on a set day and compares its card rows with rows
 * rebuilt from the test server's own endpoints. shown reads each row's labels 1 to 4 as
 * counter|name|icon|tick. expected queries the same data the screen loads and lays it out in the
 * screen's section order, with heading and blank spacer rows, so any change to the screen's layout
 * must be mirrored there.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.SystemClock;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

/** The jemaah list as the dashboard's menu opens it: the seven requests, the card list, a week pick, a failing step. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = { "anywheresoftware.b4a.keywords" })
public class JemaahListTest {
	// Indexed by position: an accepted value of "0" to "3" picks the character at that index.
	private static final String ICONS = "\uf059\uf058\uf057\uf536"; // accepted "0".."3"
	private final Host host;

	// JUnit makes a new instance for each test method, so each test gets a fresh Host with reset
	// statics and server data.
	public JemaahListTest() throws Exception {
		host = new Host();
	}

	/** Opens the list from the dashboard's menu on that day (10:00 local time). */
	private jemaahlist open(int y, int m, int d) throws Exception {
		// GregorianCalendar months start at 0, hence m - 1, and the time is 10:00 in the default
		// zone.
		SystemClock.setCurrentTimeMillis(new GregorianCalendar(y, m - 1, d, 10, 0).getTimeInMillis());
		main dash = host.startApp();
		Menu menu = Shadows.shadowOf(dash).getOptionsMenu();
		assertEquals("Senarai Jemaah", menu.getItem(0).getTitle().toString());
		((com.android.internal.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(0), 0);
		host.pump();
		return (jemaahlist) host.top();
	}

	// Child n of the row's panel. Child 0 is never compared; 1 to 4 hold the counter, name, icon
	// and tick.
	private static TextView label(jemaahlist s, int row, int n) throws Exception {
		return (TextView) ((ViewGroup) s._lstjemaah._getpanel(row).getObject()).getChildAt(n);
	}

	/** Each row as the user sees it: counter|name|status icon|tick. */
	private static List<String> shown(jemaahlist s) throws Exception {
		ArrayList<String> out = new ArrayList<>();
		for (int i = 0; i < s._lstjemaah._getsize(); i++)
			out.add(label(s, i, 1).getText() + "|" + label(s, i, 2).getText() + "|" + label(s, i, 3).getText() + "|"
					+ (label(s, i, 4).getVisibility() == View.VISIBLE ? "T" : ""));
		return out;
	}

	/** The rows the server's data for that week gives, in the screen's order. */
	private static List<String> expected(int week) throws Exception {
		ArrayList<String> out = new ArrayList<>();
		// Order: active members, delisted=1, the committee, then delisted=2 walk-ins, followed by
		// five blank rows at the end.
		rows(out, "jemaah?day=" + week + "&delisted=0");
		section(out, "TELAH DIGUGURKAN DARI SENARAI", "jemaah?day=" + week + "&delisted=1");
		section(out, "SENARAI AJK/PETUGAS YANG HADIR", "committee?day=" + week);
		section(out, "SENARAI WALK-IN/SIMPANAN", "jemaah?day=" + week + "&delisted=2");
		for (int i = 0; i < 5; i++)
			out.add("|||");
		return out;
	}

	// Each section adds a spacer row, then the heading in the name column, then its rows, or a
	// single "- TIADA -" row when the query returns none.
	private static void section(List<String> out, String heading, String query) throws Exception {
		out.add("|||");
		out.add("|" + heading + "||");
		if (rows(out, query) == 0)
			out.add("|- TIADA -||");
	}

	private static int rows(List<String> out, String query) throws Exception {
		JSONArray a = new JSONArray(Host.get(query));
		for (int i = 0; i < a.length(); i++) {
			JSONObject r = a.getJSONObject(i);
			// Worked example: "2" maps to index 2 and the third icon; "", "12" or any character
			// outside "0123" maps to -1 and no icon.
			int icon = r.getString("accepted").length() == 1 ? "0123".indexOf(r.getString("accepted")) : -1;
			// The counter restarts at 1 in each section, and the name is upper-cased to match the
			// screen.
			out.add((i + 1) + "|" + r.getString("name").toUpperCase() + "|" + (icon < 0 ? "" : ICONS.charAt(icon)) + "|"
					+ (r.getString("attended").equals("1") ? "T" : ""));
		}
		return a.length();
	}

	@Test
	public void chainBuildsTheListOfTheComingWeekAndAWeekPickReloadsIt() throws Exception {
		// Seventeen weeks fill the spinner, and the first week on or after the opening day, id 3,
		// is preselected.
		jemaahlist s = open(2026, 11, 17);
		// weeks from data.json; the first on or after Tuesday 17 November is Friday 20 November (id 3)
		assertEquals(17, s._jumaat.getSize());
		assertEquals("2026-11-20", s._jumaat.getSelectedItem());
		List<String> rows = shown(s);
		assertEquals(expected(3), rows);
		assertEquals("1|AHMAD BIN ISMAIL|\uf058|T", rows.get(0));
		assertEquals("1|HASSAN BIN YUSOF|\uf057|", rows.get(5));
		// The empty-section label is blue and row 4's name label red, checked by colour rather
		// than text.
		assertEquals(android.graphics.Color.BLUE, label(s, rows.indexOf("|- TIADA -||"), 2).getCurrentTextColor());
		assertEquals(android.graphics.Color.RED, label(s, 4, 2).getCurrentTextColor());
		// Label 3's tag joins the mobile number, a code, the week's date and the hari form of the
		// prayer time, separated by bars.
		assertEquals("0123456701|J03001|20hb November 2026|jam 12:30 tengahari, 20hb November 2026", label(s, 0, 3).getTag());
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());

		// the user picks the week before: walk-in and an absent member
		s._jumaat.getObject().setSelection(1);
		host.pump();
		rows = shown(s);
		assertEquals(expected(2), rows);
		assertTrue(rows.contains("3|HASSAN BIN YUSOF|\uf536|"));
		assertTrue(rows.contains("1|ROSLI BIN AHMAD|\uf058|T"));
		assertNotSame(progress, ShadowDialog.getLatestDialog());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aFailingStepHidesTheProgressAndToastsKeepingTheList() throws Exception {
		jemaahlist s = open(2026, 11, 17);
		List<String> before = shown(s);
		// The committee path no longer exists on the server, so that step gets a 404. The progress
		// dialog is still hidden, the reason is toasted and the rows shown before stay as they
		// were.
		main._gcommittee = "committee/gone"; // the server answers 404 to the committee step
		s._jumaat.getObject().setSelection(1);
		host.pump();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress instanceof ProgressDialog);
		assertFalse(progress.isShowing());
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("JobDone Ralat: HTTP/1.0 404"));
		assertEquals(before, shown(s));
	}

	@Test
	public void hariNamesTheTimeOfDayBands() throws Exception {
		// opened at 10:00 on a Friday: that Friday's week is still the one preselected
		assertEquals("2026-11-20", open(2026, 11, 20)._jumaat.getSelectedItem());
		String d = "20hb November 2026";
		// A date alone gives the zero-padded day with "hb", the month name and the year. A time,
		// with or without seconds, adds "jam h:mm" and a band: 0:00 is tengah malam, times before
		// noon are pagi, 12:xx is tengahari, 13:00 to 19:59 is petang in 12-hour form, and 20:00
		// on is malam. Worked example: 13:00 becomes 1:00 petang and 23:30 becomes 11:30 malam.
		assertEquals(d, jemaahlist._hari("2026-11-20"));
		assertEquals("jam 0:00 tengah malam, " + d, jemaahlist._hari("2026-11-20 00:00:00"));
		assertEquals("jam 0:30 pagi, " + d, jemaahlist._hari("2026-11-20 00:30:00"));
		assertEquals("jam 11:59 pagi, " + d, jemaahlist._hari("2026-11-20 11:59"));
		assertEquals("jam 12:05 tengahari, " + d, jemaahlist._hari("2026-11-20 12:05"));
		assertEquals("jam 1:00 petang, " + d, jemaahlist._hari("2026-11-20 13:00"));
		assertEquals("jam 7:59 petang, " + d, jemaahlist._hari("2026-11-20 19:59"));
		assertEquals("jam 8:00 malam, " + d, jemaahlist._hari("2026-11-20 20:00"));
		assertEquals("jam 11:30 malam, 01hb Januari 2027", jemaahlist._hari("2027-01-01 23:30"));
	}
}
