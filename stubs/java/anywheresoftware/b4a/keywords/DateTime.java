// Stand-in for the B4A runtime's DateTime keyword: ticks (ms), one process-wide date format (US digits), default time zone.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTime {
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

	/** Sets the pattern that Date writes and DateParse reads, for the whole process. */
	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern, Locale.US);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	/** The ticks as text in the date format. */
	public static String Date(long ticks) {
		return dateFormat.format(new Date(ticks));
	}

	/** Reads text in the date format from its start (trailing text is ignored); throws when it does not fit. */
	public static long DateParse(String text) throws ParseException {
		return dateFormat.parse(text).getTime();
	}

	/** Sunday 1 ... Saturday 7. */
	public static int GetDayOfWeek(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(Calendar.DAY_OF_WEEK);
	}
}
