// Stand-in for the DateUtils code module compiled into the app: adding a period to ticks.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

/**
 * This is a code module. All its state is static and shared across the process.
 */
public class dateutils {
	/** A span of calendar time; negative parts go back. */
	public static class _period {
		public boolean IsInitialized;
		public int Years;
		public int Months;
		public int Days;
		public int Hours;
		public int Minutes;
		public int Seconds;

		public void Initialize() {
			IsInitialized = true;
			Years = 0;
			Months = 0;
			Days = 0;
			Hours = 0;
			Minutes = 0;
			Seconds = 0;
		}

		@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}
	}

	/**
	 * Years, months and days move the calendar date (local time of day kept); hours, minutes and
	 * seconds then add their exact length.
	 */
	public static long _addperiod(BA _ba, long _ticks, _period _p) throws Exception {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(_ticks);
		c.add(Calendar.YEAR, _p.Years);
		c.add(Calendar.MONTH, _p.Months);
		c.add(Calendar.DAY_OF_MONTH, _p.Days);
		return c.getTimeInMillis() + (_p.Hours * 3600L + _p.Minutes * 60L + _p.Seconds) * 1000L;
	}

	public static String _process_globals() throws Exception {
		return "";
	}
}
