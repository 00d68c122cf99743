/*
 * Checks how the app handles an unreachable server. After a normal start, main._gdomain is pointed
 * at a port known to have no listener. main's online check and the jemaah list's first request
 * then both fail: the check must leave _gonlinestatus "false", and the list must toast the failure
 * reason and keep its week spinner empty.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

/** httpjob's failure branch as the app's modules meet it: the server can't be reached. */
@RunWith(RobolectricTestRunner.class)
public class HttpJobTest {
	@Test
	public void refusedConnectionEndsTheJobUnsuccessfulWithTheReason() throws Exception {
		Host host = new Host();
		main m = host.startApp();
		assertEquals("true", main._gonlinestatus);
		int closed;
		// Binding port 0 picks a free port. Closing the socket again leaves nothing listening
		// there, so connects to it are refused.
		try (ServerSocket s = new ServerSocket(0)) {
			closed = s.getLocalPort();
		}
		main._gdomain = "http://127.0.0.1:" + closed + "/";
		// Wait For (job) JobDone in main's GetOnlineStatus, as the settings screen asks it
		main._getonlinestatus();
		host.pump();
		assertEquals("false", main._gonlinestatus);
		// a module with only a JobDone sub: the jemaah list's first request fails, its reason toasted
		Menu menu = Shadows.shadowOf(m).getOptionsMenu();
		((com.android.internal.view.menu.MenuBuilder) menu).performItemAction(menu.getItem(0), 0);
		host.pump();
		jemaahlist s = (jemaahlist) host.top();
		String toast = ShadowToast.getTextOfLatestToast();
		assertTrue(toast, toast.startsWith("JobDone Ralat: ") && toast.contains("Connection refused"));
		assertEquals(0, s._jumaat.getSize());
	}
}
