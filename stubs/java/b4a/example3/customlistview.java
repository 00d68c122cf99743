// Stand-in for the xCustomListView library class: panels (items) stacked vertically in a scroll view inside the base panel.
package b4a.example3;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "b4a.example3.customlistview");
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

	/** The base panel (from the layout, or given by the code that made the list). */
	public B4XViewWrapper _mbase = null;
	/** The scroll view filling the base; its one child is the panel holding the items. */
	public B4XViewWrapper _sv = null;
	public int _defaulttextcolor = 0;
	public int _defaulttextbackgroundcolor = 0;
	private BALayout itemsPanel;
	private final ArrayList<View> panels = new ArrayList<View>();

	public String _class_globals() throws Exception {
		_defaulttextcolor = Color.WHITE;
		_defaulttextbackgroundcolor = Color.BLACK;
		return "";
	}

	/**
	 * The callback and event name are ignored in this stub, so no ItemClick or other event is ever
	 * raised, unlike xCustomListView, which raises its events in the callback module under that
	 * event name.
	 */
	public String _initialize(BA _ba, Object _callback, String _eventname) throws Exception {
		innerInitialize(_ba);
		return "";
	}

	/** Builds the list in the base panel: a scroll view of the base's size holding the items' panel. */
	public String _designercreateview(Object _base, LabelWrapper _lbl, Map _props) throws Exception {
		_mbase = wrap(_base);
		ViewGroup base = (ViewGroup) _base;
		ScrollView sv = new ScrollView(base.getContext());
		itemsPanel = new BALayout(base.getContext());
		sv.addView(itemsPanel, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		base.addView(sv, new BALayout.LayoutParams(0, 0, _mbase.getWidth(), _mbase.getHeight()));
		_sv = wrap(sv);
		// The designer script may resize the base after this: the scroll view and the items follow it.
		base.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (_sv.getWidth() != _mbase.getWidth() || _sv.getHeight() != _mbase.getHeight())
					v.post(new Runnable() {
						public void run() {
							fitToBase();
						}
					});
			}
		});
		return "";
	}

	private static B4XViewWrapper wrap(Object o) {
		return AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), o);
	}

	/** Sizes the scroll view to the base and the items to its width, and restacks them. */
	private void fitToBase() {
		int w = _mbase.getWidth();
		if (_sv.getWidth() != w || _sv.getHeight() != _mbase.getHeight())
			_sv.SetLayoutAnimated(0, 0, 0, w, _mbase.getHeight());
		int top = 0;
		for (View p : panels) {
			BALayout.LayoutParams lp = (BALayout.LayoutParams) p.getLayoutParams();
			lp.left = 0;
			lp.top = top;
			lp.width = w;
			top += Math.max(0, lp.height);
		}
		itemsPanel.setMinimumHeight(top);
		itemsPanel.requestLayout();
	}

	public B4XViewWrapper _asview() throws Exception {
		return _mbase;
	}

	public String _base_resize(double _width, double _height) throws Exception {
		_mbase.SetLayoutAnimated(0, _mbase.getLeft(), _mbase.getTop(), (int) _width, (int) _height);
		fitToBase();
		return "";
	}

	public int _getsize() throws Exception {
		return panels.size();
	}

	public String _clear() throws Exception {
		panels.clear();
		if (itemsPanel != null) {
			itemsPanel.removeAllViews();
			fitToBase();
			((ScrollView) _sv.getObject()).scrollTo(0, 0);
		}
		return "";
	}

	/** Adds an item at the end: the panel keeps its height and takes the list's width. */
	public String _add(B4XViewWrapper _pnl, Object _value) throws Exception {
		View p = (View) _pnl.getObject();
		int h = _pnl.getHeight();
		_pnl.RemoveViewFromParent();
		itemsPanel.addView(p, new BALayout.LayoutParams(0, 0, _mbase.getWidth(), h));
		// The item's value is dropped here and only the panel is kept, unlike xCustomListView,
		// which stores the value with each item for GetValue and passes it to the ItemClick event.
		panels.add(p);
		fitToBase();
		return "";
	}

	/** A text item: a label in the default colours, as high as its text needs. */
	public String _addtextitem(Object _text, Object _value) throws Exception {
		int w = _mbase.getWidth(), pad = Common.DipToCurrent(10);
		TextView t = new TextView(((View) _mbase.getObject()).getContext());
		t.setText(BA.ObjectToCharSequence(_text));
		t.setTextColor(_defaulttextcolor);
		t.setTextSize(16);
		t.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, w - 2 * pad), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int h = Math.max(Common.DipToCurrent(60), t.getMeasuredHeight() + 2 * pad);
		BALayout p = new BALayout(t.getContext());
		p.setBackgroundColor(_defaulttextbackgroundcolor);
		p.addView(t, new BALayout.LayoutParams(pad, pad, Math.max(0, w - 2 * pad), h - 2 * pad));
		B4XViewWrapper pnl = wrap(p);
		p.setLayoutParams(new BALayout.LayoutParams(0, 0, w, h));
		return _add(pnl, _value);
	}

	public B4XViewWrapper _getpanel(int _index) throws Exception {
		return wrap(panels.get(_index));
	}
}
