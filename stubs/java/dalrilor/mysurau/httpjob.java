// Stand-in for the HttpUtils2 library's HttpJob class: one HTTP GET whose end raises JobDone on its target.
package dalrilor.mysurau;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URLEncoder;
import java.nio.file.Files;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "dalrilor.mysurau.httpjob");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public String _jobname = "";
	public boolean _success = false;
	public String _errormessage = "";
	/** The module (its class) or class instance that gets JobDone. */
	public Object _target = null;
	/** Id of the latest request; an older request's end is dropped. */
	public int _taskid = 0;
	/** The file in the cache folder that holds the last reply's body ("" when none). */
	public String _responsefile = "";

	public String _class_globals() throws Exception {
		_jobname = "";
		_success = false;
		_errormessage = "";
		_target = null;
		return "";
	}

	public String _initialize(BA _ba, String _name, Object _targetmodule) throws Exception {
		innerInitialize(_ba);
		_jobname = _name;
		_target = _targetmodule;
		return "";
	}

	/** Sends a GET request to the link (normalized like a browser does: spaces and the like are encoded). */
	public String _download(String _link) throws Exception {
		// Unlike the library's Download, which hands the job to its service with CallSubDelayed2
		// so the submit runs later, this stub resets the job and sets its task id before
		// returning.
		httputils2service._submitjob(ba, this, _link);
		return "";
	}

	/** A GET request with the name/value pairs URL-encoded as query parameters. */
	public String _download2(String _link, String[] _parameters) throws Exception {
		StringBuilder sb = new StringBuilder(_link);
		char last = _link.length() == 0 ? ' ' : _link.charAt(_link.length() - 1);
		// This stub uses '&' when the link already has a '?', and adds nothing after a trailing
		// '?' or '&'; the library's Download2 always adds '?' when parameters are given.
		if (_parameters.length > 0 && last != '?' && last != '&')
			sb.append(_link.indexOf('?') < 0 ? '?' : '&');
		for (int i = 0; i + 1 < _parameters.length; i += 2) {
			if (i > 0)
				sb.append('&');
			sb.append(URLEncoder.encode(_parameters[i], "UTF-8")).append('=')
					.append(URLEncoder.encode(_parameters[i + 1], "UTF-8"));
		}
		return _download(sb.toString());
	}

	private java.io.File reply() throws FileNotFoundException {
		if (!_success || _responsefile.length() == 0 || !new java.io.File(_responsefile).exists())
			throw new FileNotFoundException("Job " + _jobname + " has no reply (failed, not done or released).");
		return new java.io.File(_responsefile);
	}

	/** The reply's body as text (UTF-8). */
	public String _getstring() throws Exception {
		return new String(Files.readAllBytes(reply().toPath()), "UTF-8");
	}

	/** The reply's body as a stream, read from the saved file. */
	public File.InputStreamWrapper _getinputstream() throws Exception {
		File.InputStreamWrapper in = new File.InputStreamWrapper();
		in.setObject(new FileInputStream(reply()));
		return in;
	}

	/** Deletes the saved reply. */
	public String _release() throws Exception {
		if (_responsefile.length() > 0)
			new java.io.File(_responsefile).delete();
		_responsefile = "";
		return "";
	}
}
