// Stand-in for the B4A runtime's B4XView (a view of any type) and its XUI helper (colours, dialog results, panels).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
	private View view() {
		return (View) getObject();
	}

	/** The position calls of the plain view wrapper, on this view. */
	private ConcreteViewWrapper vw() {
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view());
		return w;
	}

	private ViewGroup group() {
		if (!(getObject() instanceof ViewGroup))
			throw new RuntimeException("Not a panel: " + getObject().getClass().getSimpleName());
		return (ViewGroup) getObject();
	}

	private static B4XViewWrapper wrap(Object o) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(o);
		return w;
	}

	public int getLeft() {
		return vw().getLeft();
	}

	public int getTop() {
		return vw().getTop();
	}

	public int getWidth() {
		return vw().getWidth();
	}

	public int getHeight() {
		return vw().getHeight();
	}

	/** Moves and sizes the view; the stand-in applies the final bounds at once (no animation frames). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		vw().SetLayout(left, top, width, height);
	}

	public void setColor(int color) {
		vw().setColor(color);
	}

	public void RemoveViewFromParent() {
		if (view().getParent() instanceof ViewGroup)
			((ViewGroup) view().getParent()).removeView(view());
	}

	public void BringToFront() {
		view().bringToFront();
	}

	/** Loads a layout file into this panel, at the panel's current size. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, group(), getWidth(), getHeight());
	}

	/** Adds a view (a wrapper or a plain view) to this panel at the given bounds. */
	public void AddView(Object view, int left, int top, int width, int height) {
		View v = (View) (view instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) view).getObject() : view);
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
		group().addView(v, new BALayout.LayoutParams(left, top, width, height));
	}

	/** The cross-platform helper: colours, dialog results and new panels. */
	public static class XUI {
		public static final int Color_White = Color.WHITE;
		public static final int Color_Gray = Color.GRAY;
		public static final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
		public static final int DialogResponse_Negative = DialogInterface.BUTTON_NEGATIVE;
		public static final int DialogResponse_Cancel = DialogInterface.BUTTON_NEUTRAL;

		/** A new panel (absolute layout) of the module's screen; its click raises <eventName>_click when that sub exists. */
		public B4XViewWrapper CreatePanel(BA ba, String eventName) {
			BA screen = ba.activityOrProcess();
			Context ctx = screen.activity != null ? screen.activity : ba.context;
			PanelWrapper p = new PanelWrapper();
			p.setObject(new BALayout(ctx));
			p.innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
			return wrap(p.getObject());
		}
	}
}
