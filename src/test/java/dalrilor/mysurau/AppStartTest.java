/*
 * Starts the app through Host and checks the dashboard's first state. The starter has already
 * opened the store with its five Settings rows and set the version and online globals. The
 * check-in button pushes the scanner onto Host's screen stack, and the second menu item pushes the
 * settings screen.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	@Test
	public void startOpensStoreThenDashboardWhoseButtonAndMenuOpenScreens() throws Exception {
		Host host = new Host();
		main m = host.startApp();
		// the starter opened the store before the dashboard laid out
		assertEquals(5, config._sql.ExecQuery("SELECT * FROM Settings").getCount());
		assertEquals("1.0", main._glocalversion);
		assertEquals("mySurau v1.0", m._lblversion.getText());
		assertEquals("true", main._gonlinestatus);
		m._cmdcheckin.getObject().performClick();
		host.pump();
		assertTrue(host.top() instanceof scanbarcode);
		// Finishing the scanner and pumping pops it and resumes the dashboard below, so the
		// options menu read next is the dashboard's own.
		host.top().finish();
		host.pump();
		android.view.Menu menu = Shadows.shadowOf(m).getOptionsMenu();
		assertEquals("Tetapan", menu.getItem(1).getTitle().toString());
		((com.android.internal.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(1), 0);
		host.pump();
		assertTrue(host.top() instanceof settings);
	}
}
