// Stand-in for the B4A runtime's StringUtils: URL encoding.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
	/** Encodes the text for a URL query ("UTF8" names UTF-8; spaces become +). */
	public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
		return URLEncoder.encode(text, "UTF8".equalsIgnoreCase(charset) ? "UTF-8" : charset);
	}
}
