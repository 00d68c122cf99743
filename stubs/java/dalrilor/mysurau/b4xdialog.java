// Stand-in for the XUI Views library's B4XDialog class: a dialog drawn as a panel over its parent, showing a template.
package dalrilor.mysurau;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * ShowTemplate covers the parent with a panel (_base) holding the dialog box: the title, the template's
 * panel and one Button per non-empty button text (cancel, no, yes from left to right). A click on a button
 * closes the dialog and completes the returned resumable sub with the button's response (XUI
 * DialogResponse_Positive for yes, _Negative for no, _Cancel for cancel). The buttons are found with
 * _getbutton(response), or as the Buttons under _base.
 */
public class b4xdialog extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "dalrilor.mysurau.b4xdialog");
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
	/** The view the dialog covers. */
	public B4XViewWrapper _mparent = null;
	public String _title = "";
	/** The covering panel while the dialog shows (the box with title, template and buttons is its child). */
	public B4XViewWrapper _base = null;
	public boolean _visible = false;
	private Object template;
	private B4XViewWrapper templatePanel;
	private BA.ResumableSub waiting;
	private final HashMap<Integer, Button> buttons = new HashMap<Integer, Button>();

	public String _class_globals() throws Exception {
		_xui = new B4XViewWrapper.XUI();
		_mparent = new B4XViewWrapper();
		_title = "";
		_base = new B4XViewWrapper();
		_visible = false;
		return "";
	}

	public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
		innerInitialize(_ba);
		_mparent = _parent;
		return "";
	}

	/** Shows the template with the given buttons; the result completes with the response of the clicked one. */
	public Common.ResumableSubWrapper _showtemplate(Object _template, Object _yes, Object _no, Object _cancel)
			throws Exception {
		if (_visible)
			_close(B4XViewWrapper.XUI.DialogResponse_Cancel);
		template = _template;
		templatePanel = (B4XViewWrapper) callTemplate("_getpanel", this);
		Context ctx = ((View) _mparent.getObject()).getContext();
		int dip = Common.DipToCurrent(1);
		int pw = _mparent.getWidth(), ph = _mparent.getHeight();
		if (pw <= 0 || ph <= 0) {
			pw = ctx.getResources().getDisplayMetrics().widthPixels;
			ph = ctx.getResources().getDisplayMetrics().heightPixels;
		}
		String[] texts = { BA.ObjectToString(_cancel), BA.ObjectToString(_no), BA.ObjectToString(_yes) };
		int[] codes = { B4XViewWrapper.XUI.DialogResponse_Cancel, B4XViewWrapper.XUI.DialogResponse_Negative,
				B4XViewWrapper.XUI.DialogResponse_Positive };
		boolean anyButton = texts[0].length() + texts[1].length() + texts[2].length() > 0;
		int titleH = _title.length() > 0 ? 40 * dip : 0, buttonsH = anyButton ? 50 * dip : 0;
		int bw = templatePanel.getWidth() > 0 ? templatePanel.getWidth() : pw - 40 * dip;
		bw = Math.max(0, Math.min(bw, pw - 20 * dip));
		int th = Math.max(0, Math.min(templatePanel.getHeight(), ph - 20 * dip - titleH - buttonsH));
		templatePanel.RemoveViewFromParent();
		int bh = titleH + th + buttonsH;

		BALayout cover = new BALayout(ctx);
		// The colours here are fixed. The XUI Views dialog takes its background, title bar, border
		// and button colours from public fields such as BackgroundColor and TitleBarColor, which
		// this stub does not have.
		cover.setBackgroundColor(0x88000000);
		cover.setClickable(true); // the screen under the dialog gets no touches
		BALayout box = new BALayout(ctx);
		box.setBackgroundColor(Color.DKGRAY);
		cover.addView(box, new BALayout.LayoutParams((pw - bw) / 2, (ph - bh) / 2, bw, bh));
		if (titleH > 0) {
			TextView t = new TextView(ctx);
			t.setText(_title);
			t.setTextColor(Color.WHITE);
			t.setTextSize(16);
			t.setTypeface(Typeface.DEFAULT_BOLD);
			t.setGravity(Gravity.CENTER);
			box.addView(t, new BALayout.LayoutParams(0, 0, bw, titleH));
		}
		box.addView((View) templatePanel.getObject(), new BALayout.LayoutParams(0, titleH, bw, th));
		buttons.clear();
		int right = bw - 5 * dip;
		for (int i = texts.length - 1; i >= 0; i--) {
			if (texts[i].length() == 0)
				continue;
			final int code = codes[i];
			Button b = new Button(ctx);
			b.setAllCaps(false);
			b.setText(texts[i]);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						_close(code);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
			int w = 90 * dip;
			right -= w;
			box.addView(b, new BALayout.LayoutParams(right, titleH + th + 5 * dip, w, 40 * dip));
			right -= 5 * dip;
			buttons.put(code, b);
		}
		_base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), cover);
		_mparent.AddView(_base, 0, 0, pw, ph);
		_base.BringToFront();
		_visible = true;
		waiting = new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
			}
		};
		callTemplate("_show", this);
		return AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), waiting);
	}

	/** The button that stands for a response (an uninitialized wrapper when it is not shown). */
	public B4XViewWrapper _getbutton(int _resultcode) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons.get(_resultcode));
	}

	/** Closes the dialog: the template hears of it and the wait completes with the result. */
	public boolean _close(int _result) throws Exception {
		if (!_visible)
			return false;
		_visible = false;
		_base.RemoveViewFromParent();
		templatePanel.RemoveViewFromParent();
		buttons.clear();
		callTemplate("_dialogclosed", _result);
		Common.ReturnFromResumableSub(waiting, Integer.valueOf(_result));
		return true;
	}

	/** Calls a sub of the template (getpanel, show, dialogclosed) when it has one. */
	private Object callTemplate(String name, Object... args) throws Exception {
		for (Method m : template.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterTypes().length == args.length)
				return m.invoke(template, args);
		return null;
	}
}
