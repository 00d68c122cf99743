/*
 * Starts the app under Robolectric on a fresh host and prints the top screen's class along with
 * the dashboard's version, user, check-in label and online flag; it asserts nothing, so it passes
 * whenever startup does not throw.
 */
package dalrilor.mysurau;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start under Robolectric (README): launches main and prints what the dashboard shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Host host = new Host();
		main m = host.startApp();
		System.out.println("Screen: " + host.top().getClass().getSimpleName());
		System.out.println("Version: " + m._lblversion.getText());
		System.out.println("User: " + m._lblshowuser.getText());
		System.out.println("Check-in button: " + m._cmdcheckin.getText());
		System.out.println("Online: " + main._gonlinestatus);
	}
}
