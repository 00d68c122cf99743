// Stand-in for the B4A runtime's Regex keyword.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
	/** Splits the text around matches of the pattern; trailing empty strings are kept ("" gives [""]). */
	public static String[] Split(String pattern, String text) {
		return Pattern.compile(pattern).split(text, -1);
	}
}
