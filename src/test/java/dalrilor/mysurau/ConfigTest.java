/*
 * Exercises config's store calls and a few helpers directly against the store that the starter
 * service creates. Each test resets module statics through Host and creates starter. Its processBA
 * is then passed to every config call, and config._sql is the shared database handle that both
 * those calls and the tests' own queries use. Login state moves between main's static globals and
 * the Login table through setlogin and getlogin, while History and Notifications rows are written,
 * looked up and updated.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The local store as the starter opens it, and config's calls as the screens make them. */
@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
	private BA ba;

	@Before
	public void openStore() throws Exception {
		// Resetting statics first clears starterCreated and every processBA, so creating starter
		// runs its first-start path as in a new process.
		Host.resetStatics();
		Robolectric.buildService(starter.class).create();
		ba = starter.processBA;
	}

	/**
	 * Counts rows and closes the cursor so that repeated counts do not leave cursors open on the
	 * shared handle.
	 */
	private static int count(String sql) {
		Cursor c = config._sql.ExecQuery(sql);
		int n = c.getCount();
		c.close();
		return n;
	}

	@Test
	public void freshStoreHasItsRowsAndKeepsThemOnTheNextStart() throws Exception {
		assertEquals(5, count("SELECT * FROM Settings"));
		assertEquals(1, count("SELECT * FROM Login"));
		assertEquals("1.0", main._glocalversion);
		assertEquals("false", main._gloggedin);
		main._gloggedin = "true";
		main._guser = "ahmad";
		config._setlogin(ba);
		// a new process: the store is opened again, not rebuilt
		Host.resetStatics();
		Robolectric.buildService(starter.class).create();
		assertEquals(5, count("SELECT * FROM Settings"));
		assertEquals("ahmad", main._guser);
		assertEquals("true", main._gloggedin);
	}

	@Test
	public void loginIsRestoredAndLogoutClearsIt() throws Exception {
		main._gloggedin = "true";
		main._guser = "ahmad";
		main._gusername = "Ahmad bin Ismail";
		main._guserid = "1";
		main._ghouse = "12";
		config._setlogin(ba);
		// Blanking the globals makes getlogin the only source of the values asserted next.
		main._guser = main._gusername = main._guserid = main._ghouse = "";
		config._getlogin(ba);
		assertEquals("ahmad", main._guser);
		assertEquals("Ahmad bin Ismail", main._gusername);
		assertEquals("1", main._guserid);
		assertEquals("12", main._ghouse);
		// After logout, getlogin gives "false", an empty user and "-" as the name, not the values
		// saved before.
		config._setlogout(ba);
		config._getlogin(ba);
		assertEquals("false", main._gloggedin);
		assertEquals("", main._guser);
		assertEquals("-", main._gusername);
	}

	@Test
	public void historyIsSavedFoundByDateAndUpdatedFieldByField() throws Exception {
		config._rechistory h = new config._rechistory();
		h.Initialize();
		h.h_Date = "2026-12-15 13:00:00";
		h.h_Remarks = "Check-in ZOHOR";
		h.h_Synced = "0";
		h.h_Read = "1";
		config._savehistory(ba, h);
		int id = config._gethistoryid(ba, "2026-12-15 13:00:00");
		assertTrue(id > 0);
		// An argument of "-1" leaves its field unchanged. The first call sets only Temp; the
		// second only moves Synced from 0 to 1; Read keeps the 1 it was saved with and Remarks is
		// untouched.
		config._updatehistory(ba, id, "36.8", "-1", "-1");
		config._updatehistory(ba, id, "-1", "-1", "1");
		Cursor c = config._sql.ExecQuery2("SELECT Temp, Synced, Read, Remarks FROM History WHERE ID=?",
				new String[] { String.valueOf(id) });
		c.moveToFirst();
		assertEquals("36.8", c.getString(0));
		assertEquals("1", c.getString(1));
		assertEquals("1", c.getString(2));
		assertEquals("Check-in ZOHOR", c.getString(3));
		c.close();
	}

	@Test
	public void notificationsUpsertByRefIdAfterVerifyAddedTheColumns() throws Exception {
		config._recnotification n = new config._recnotification();
		n.Initialize();
		n.n_RefID = 77;
		n.n_Topic = "Makluman";
		n.n_Message = "Gotong-royong";
		n.n_TypeID = "3";
		config._savenotifications(ba, n);
		n.n_Message = "Gotong-royong Sabtu";
		config._savenotifications(ba, n);
		assertEquals(1, count("SELECT * FROM Notifications"));
		Cursor c = config._sql.ExecQuery("SELECT ID FROM Notifications");
		c.moveToFirst();
		config._recnotification back = config._getnotification(ba, c.getString(0));
		c.close();
		assertEquals(77, back.n_RefID);
		assertEquals("Gotong-royong Sabtu", back.n_Message);
		assertEquals("3", back.n_TypeID);
		assertEquals(-1, config._getnotification(ba, "999").n_ID);
	}

	@Test
	public void solatTypeAcrossItsBranches() throws Exception {
		// Covers the time bands: Friday noon, Friday afternoon, weekday afternoon, late morning
		// and small hours. A string not in "yyyy-MM-dd HH:mm:ss" form gives an empty type. After
		// the special dates are stored, evenings inside Ramadhan give TARAWIKH or MAGHRIB by hour,
		// and mornings of the two feast days give their names.
		assertEquals("JUMAAT", config._solattype(ba, "2026-12-18 12:00:00"));
		assertEquals("ASAR", config._solattype(ba, "2026-12-18 16:30:00"));
		assertEquals("ZOHOR", config._solattype(ba, "2026-12-15 13:00:00"));
		assertEquals("DHUHA", config._solattype(ba, "2026-12-15 12:30:00"));
		assertEquals("QIYAMULLAIL", config._solattype(ba, "2026-12-15 03:00:00"));
		assertEquals("", config._solattype(ba, "2026-12-15T13:00"));
		config._setspecialdates(ba, "Ramadhan", "2027-02-08");
		config._setspecialdates(ba, "Aidilfitri", "2027-03-10");
		config._setspecialdates(ba, "Aidiladha", "2027-05-17");
		assertEquals("TARAWIKH", config._solattype(ba, "2027-02-16 21:00:00"));
		assertEquals("MAGHRIB", config._solattype(ba, "2027-02-16 19:00:00"));
		assertEquals("AIDIL FITRI", config._solattype(ba, "2027-03-10 08:00:00"));
		assertEquals("AIDIL ADHA", config._solattype(ba, "2027-05-17 07:30:00"));
	}

	@Test
	public void numbersFromText() throws Exception {
		// Commas are dropped and cint truncates, so "1,234.9" gives 1234. Text that is not a
		// number gives 0, and dbl gives 0.0 for an empty string.
		assertEquals(1234, config._cint(ba, "1,234.9"));
		assertEquals(0, config._cint(ba, "abc"));
		assertEquals(1234.5, config._dbl(ba, "1,234.5"), 0);
		assertEquals(0.0, config._dbl(ba, ""), 0);
	}

	@Test
	public void encryptDecryptRoundTrip() throws Exception {
		// Only the round trip and a changed prefix are checked; the encrypted form itself is not.
		String e = global._encrypt(ba, "0123 Surau");
		assertFalse(e.startsWith("0123"));
		assertEquals("0123 Surau", global._decrypt(ba, e));
	}

	@Test
	public void fileProviderGivesAContentUriWithTheReadGrant() throws Exception {
		// The URI uses the app's provider authority and ends with the file name. Setting it as
		// intent data also adds the read grant flag, which the masked check confirms.
		fileprovider fp = new fileprovider();
		fp._initialize(ba);
		Uri uri = (Uri) fp._getfileuri("a.apk");
		assertEquals("content", uri.getScheme());
		assertEquals("dalrilor.mysurau.provider", uri.getAuthority());
		assertTrue(uri.getPath().endsWith("/a.apk"));
		IntentWrapper in = new IntentWrapper();
		in.Initialize(Intent.ACTION_VIEW, "");
		fp._setfileuriasintentdata(in, "a.apk");
		assertEquals(uri, in.getObject().getData());
		assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, in.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
	}
}
