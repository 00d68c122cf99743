// Stand-in for the HttpUtils2 library's service module: runs the jobs' requests and raises JobDone when each ends.
package dalrilor.mysurau;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class httputils2service {
	public anywheresoftware.b4a.keywords.Common __c = null;
	public static final int TIMEOUT_MS = 30000;
	private static final AtomicInteger lastTaskId = new AtomicInteger();
	private static final AtomicInteger threads = new AtomicInteger();
	private static ExecutorService executor;

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * This stub sets up nothing here, unlike the library's service, whose process globals declare
	 * its HTTP client and its task-to-job map. The stub keeps its state in static fields instead.
	 */
	public static String _process_globals() throws Exception {
		return "";
	}

	private static synchronized ExecutorService executor() {
		if (executor == null)
			executor = Executors.newCachedThreadPool(new ThreadFactory() {
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, "httpjob-" + threads.incrementAndGet());
					t.setDaemon(true);
					return t;
				}
			});
		return executor;
	}

	/** Starts the job's request off the main thread; its end comes back on the main thread (completeJob). */
	public static void _submitjob(BA ba, final httpjob job, final String link) throws Exception {
		job._release();
		job._success = false;
		job._errormessage = "";
		final int taskId = lastTaskId.incrementAndGet();
		job._taskid = taskId;
		final java.io.File dir = (BA.applicationContext != null ? BA.applicationContext : ba.context).getCacheDir();
		executor().execute(new Runnable() {
			public void run() {
				java.io.File out = new java.io.File(dir, "httpjob-" + taskId);
				String error = null;
				try {
					error = fetch(link, out);
				} catch (Throwable e) {
					error = e.toString();
				}
				if (error != null)
					out.delete();
				final String err = error;
				BA.handler.post(new Runnable() {
					public void run() {
						completeJob(job, taskId, err, out);
					}
				});
			}
		});
	}

	/** Sends the GET request and saves the body to the file: null when done, else the reason it failed. */
	static String fetch(String link, java.io.File out) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URI(normalizeUrl(link)).toURL().openConnection();
		try {
			c.setConnectTimeout(TIMEOUT_MS);
			c.setReadTimeout(TIMEOUT_MS);
			c.setRequestMethod("GET");
			int code = c.getResponseCode();
			// A 3xx reply counts as a failure here. HttpURLConnection follows redirects only
			// within one protocol, so an http-to-https redirect ends the job with an error. The
			// library's OkHttp client follows such a redirect.
			if (code >= 300 || code < 200) {
				String status = c.getHeaderField(0) != null ? c.getHeaderField(0)
						: "HTTP " + code + " " + c.getResponseMessage();
				String body = read(c.getErrorStream(), 2000);
				return body.length() == 0 ? status : status + ": " + body;
			}
			InputStream in = c.getInputStream();
			OutputStream os = new FileOutputStream(out);
			try {
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) != -1;)
					os.write(buf, 0, n);
			} finally {
				os.close();
				in.close();
			}
			return null;
		} finally {
			c.disconnect();
		}
	}

	private static String read(InputStream in, int max) {
		if (in == null)
			return "";
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		try {
			byte[] buf = new byte[1024];
			for (int n; b.size() < max && (n = in.read(buf)) != -1;)
				b.write(buf, 0, n);
			in.close();
			String s = new String(b.toByteArray(), "UTF-8").trim();
			return s.length() > max ? s.substring(0, max) + "..." : s;
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Makes a link that was built by concatenation a valid URL, as an HTTP client does: characters not allowed
	 * in a URL (spaces, quotes, non-ASCII...) after the host are percent-encoded as UTF-8, an existing %XX is
	 * kept as it is.
	 */
	public static String normalizeUrl(String link) {
		link = link.trim();
		int start = link.indexOf("://");
		if (start < 0)
			start = 0;
		else
			for (start += 3; start < link.length() && "/?#".indexOf(link.charAt(start)) < 0;)
				start++;
		StringBuilder sb = new StringBuilder(link.substring(0, start));
		boolean fragment = false;
		for (int i = start; i < link.length();) {
			int cp = link.codePointAt(i);
			int len = Character.charCount(cp);
			boolean keep;
			if (cp == '%')
				keep = i + 2 < link.length() && hex(link.charAt(i + 1)) && hex(link.charAt(i + 2));
			else if (cp == '#') {
				keep = !fragment;
				fragment = true;
			} else
				keep = cp < 128 && (Character.isLetterOrDigit(cp) || "-._~:/?@!$&'()*+,;=".indexOf(cp) >= 0);
			if (keep)
				sb.appendCodePoint(cp);
			else
				for (byte b : new String(Character.toChars(cp)).getBytes(java.nio.charset.StandardCharsets.UTF_8))
					sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 15, 16)))
							.append(Character.toUpperCase(Character.forDigit(b & 15, 16)));
			i += len;
		}
		return sb.toString();
	}

	private static boolean hex(char c) {
		return Character.digit(c, 16) >= 0 && c < 128;
	}

	/**
	 * On the main thread: sets the job's outcome and raises JobDone(job) on its target with the job as sender, so
	 * a Wait For (job) JobDone resumes, else the target's JobDone sub runs. A screen that is paused gets it once it
	 * has resumed (it is not brought back to the front).
	 */
	static void completeJob(final httpjob job, int taskId, String error, java.io.File out) {
		if (job._taskid != taskId) { // the job was sent again meanwhile: this reply is stale
			out.delete();
			return;
		}
		job._success = error == null;
		job._errormessage = error == null ? "" : error;
		job._responsefile = error == null ? out.getAbsolutePath() : "";
		final Object target = job._target;
		Runnable raise = new Runnable() {
			public void run() {
				BA tb = anywheresoftware.b4a.keywords.Common.moduleBA(target);
				if (tb != null)
					tb.raiseEvent(job, "jobdone", job);
			}
		};
		BA tb = anywheresoftware.b4a.keywords.Common.moduleBA(target);
		if (target instanceof Class && (tb == null || Activity.class.isAssignableFrom((Class<?>) target) && tb.isActivityPaused()))
			BA.callWhenRunning(((Class<?>) target).getName(), raise);
		else if (tb != null)
			raise.run();
		else
			BA.LogError("httpjob " + job._jobname + ": no target for JobDone.");
	}
}
