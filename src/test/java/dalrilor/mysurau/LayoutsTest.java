/*
 * Loads every designer layout into a panel the size of a set screen, added to the running main
 * activity, and checks one view's left, top or width in pixels after its designer script has run.
 * The BA is built on a shared Views holder, so each load binds the checked view into the field
 * named after it. Expected values come from the panel size and the display density, so the test
 * holds on any density the runner reports.
 */
package dalrilor.mysurau;

import static org.junit.Assert.assertEquals;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout loads into a panel of a running screen (a set size) and its designer script lays it out. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
	/** The views checked below; loading binds each layout's view of the same name here. */
	public static class Views {
		/**
		 * The test reads these fields back with getField, so they must stay public, and the name
		 * must be "_" plus the view name in the table; a name with no field throws
		 * NoSuchFieldException.
		 */
		public ViewWrapper<?> _mainmenu, _pnlinput, _txtname, _jumaat, _lblname, _pnlmain, _profilepic, _txtcode,
				_lbltemp, _lbltopic, _lblregister, _vwannouncement, _cmdyes, _mnulabel, _pnlhistory, _pnlnotifications,
				_lblmessage, _pnlresults, _lbltitle;
	}

	@Test
	public void everyLayoutIsLaidOutByItsScript() throws Exception {
		main m = new Host().startApp();
		// The density turns dip into pixels; at a density of 2 the panel is 600 x 900 pixels.
		double s = m.getResources().getDisplayMetrics().density;
		// 300 x 450 dip: the designer's autoscale factor is exactly 1, so designer positions stay as drawn
		int w = (int) Math.round(300 * s), h = (int) Math.round(450 * s);
		Views v = new Views();
		// One Views object serves every layout, so names shared by several layouts (txtcode,
		// lblname, jumaat) hold the view from the layout just loaded when they are read.
		BA ba = new BA(m.activityBA, v, null, "layouts");
		// Fractions of w or h are percentage-based script lines and multiples of s are dip
		// constants. In frmMenuCard two dip sums are truncated separately: at s = 1.5 it is 7 + 60
		// + 7.5 = 74.5, which the assertion truncates to 74.
		Object[][] layouts = { // layout, view, 'l'eft/'t'op/'w'idth, expected (pixels)
				{ "frmDashboard", "mainmenu", 't', h - 60 * s }, //
				{ "frmJemaah", "pnlinput", 'l', 0.2 * w }, //
				{ "frmRegister", "txtname", 'l', 0.2 * w }, //
				{ "frmScanBarcode", "jumaat", 't', 0.72 * h }, //
				{ "frmSettings", "lblname", 'l', 0.25 * w }, //
				{ "frmMenu", "profilepic", 'w', 320 * s / 7 * 2 }, //
				{ "frmTest", "txtcode", 'l', 0.1 * w }, //
				{ "frmVerification", "txtcode", 'l', 0.1 * w }, //
				{ "frmHistoryCard", "lbltemp", 'l', 0.81 * w }, //
				{ "frmJemaahListCard", "lblname", 'l', 0.07 * w }, //
				{ "frmNotificationsCard", "lbltopic", 'l', 0.23 * w }, //
				{ "frmLogin", "lblregister", 'l', 0.05 * w }, //
				{ "frmAnnouncement", "vwannouncement", 'l', 0.02 * w }, //
				{ "frmInvitation", "cmdyes", 't', 0.82 * h }, //
				{ "frmMenuCard", "mnulabel", 'l', (int) (5 * s) + (int) (40 * s) + 5 * s }, //
				{ "frmHistory", "pnlhistory", 't', 45 * s }, //
				{ "frmNotifications", "pnlnotifications", 't', 45 * s }, //
				{ "frmLogout", "lblmessage", 't', 200 * s }, //
				{ "frmJemaahList", "jumaat", 't', 5 * s }, //
				{ "searchtemplate", "pnlresults", 't', 55 * s }, //
				{ "splash", "lbltitle", 't', 350 * s } };
		for (Object[] l : layouts) {
			PanelWrapper panel = new PanelWrapper();
			panel.Initialize(ba, "");
			// The panel is attached to the activity's layout at the full w x h before loading, so
			// the script sees the same size the load is given.
			m.layout.addView(panel.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 0, w, h));
			LayoutBuilder.loadLayout((String) l[0], ba, panel.getObject(), w, h);
			ViewWrapper<?> view = (ViewWrapper<?>) Views.class.getField("_" + l[1]).get(v);
			// Any letter other than 'l' or 't' falls through to the width.
			int at = (char) l[2] == 'l' ? view.getLeft() : (char) l[2] == 't' ? view.getTop() : view.getWidth();
			// Every expected expression is a double, so it autoboxes to Double; the cast truncates
			// it toward zero to match the view's integer pixel position.
			assertEquals(l[0] + " " + l[1], (int) (double) (Double) l[3], at);
		}
	}
}
