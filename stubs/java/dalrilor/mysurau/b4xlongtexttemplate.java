// Stand-in for the XUI Views library's B4XLongTextTemplate class: a B4XDialog template showing a long text in a list.
package dalrilor.mysurau;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xlongtexttemplate extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "dalrilor.mysurau.b4xlongtexttemplate");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	public B4XViewWrapper.XUI _xui = null;
	/** The template's panel: the list fills it. */
	public B4XViewWrapper _mbase = null;
	public b4a.example3.customlistview _customlistview1 = null;
	/** The text shown when the dialog opens. */
	public String _text = "";

	public String _class_globals() throws Exception {
		_xui = new B4XViewWrapper.XUI();
		_mbase = new B4XViewWrapper();
		_customlistview1 = new b4a.example3.customlistview();
		_text = "";
		return "";
	}

	/** A 300x300 dip panel holding the list; the dialog may narrow it to fit the screen. */
	public String _initialize(BA _ba) throws Exception {
		innerInitialize(_ba);
		_mbase = _xui.CreatePanel(_ba, "");
		_mbase.SetLayoutAnimated(0, 0, 0, Common.DipToCurrent(300), Common.DipToCurrent(300));
		_customlistview1._initialize(_ba, this, "customlistview1");
		_customlistview1._designercreateview(_mbase.getObject(), null, null);
		return "";
	}

	/** The panel the dialog shows. */
	public B4XViewWrapper _getpanel(b4xdialog _dialog) throws Exception {
		return _mbase;
	}

	/** Called by the dialog once the panel is in place: the list shows the text as one item. */
	public String _show(b4xdialog _dialog) throws Exception {
		_customlistview1._base_resize(_mbase.getWidth(), _mbase.getHeight());
		_customlistview1._clear();
		_customlistview1._addtextitem(_text, "");
		return "";
	}

	public String _dialogclosed(int _result) throws Exception {
		return "";
	}
}
