// Stand-in for the B4A runtime's B4XView (a view of any type) and its XUI helper (colours, dialog results, panels).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

	private TextView textView() {
		if (!(getObject() instanceof TextView))
			throw new RuntimeException("Not a text view: " + getObject().getClass().getSimpleName());
		return (TextView) getObject();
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

	public void setLeft(int left) {
		vw().setLeft(left);
	}

	public int getTop() {
		return vw().getTop();
	}

	public void setTop(int top) {
		vw().setTop(top);
	}

	public int getWidth() {
		return vw().getWidth();
	}

	public void setWidth(int width) {
		vw().setWidth(width);
	}

	public int getHeight() {
		return vw().getHeight();
	}

	public void setHeight(int height) {
		vw().setHeight(height);
	}

	/** Moves and sizes the view; the stand-in applies the final bounds at once (no animation frames). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		vw().SetLayout(left, top, width, height);
	}

	public int getColor() {
		Drawable d = view().getBackground();
		return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : Color.TRANSPARENT;
	}

	public void setColor(int color) {
		vw().setColor(color);
	}

	public boolean getVisible() {
		return vw().getVisible();
	}

	public void setVisible(boolean visible) {
		vw().setVisible(visible);
	}

	public boolean getEnabled() {
		return view().isEnabled();
	}

	public void setEnabled(boolean enabled) {
		view().setEnabled(enabled);
	}

	public Object getTag() {
		return view().getTag();
	}

	public void setTag(Object tag) {
		view().setTag(tag);
	}

	public String getText() {
		return textView().getText().toString();
	}

	public void setText(CharSequence text) {
		textView().setText(text);
	}

	public int getTextColor() {
		return textView().getCurrentTextColor();
	}

	public void setTextColor(int color) {
		textView().setTextColor(color);
	}

	public float getTextSize() {
		return textView().getTextSize() / view().getResources().getDisplayMetrics().scaledDensity;
	}

	public void setTextSize(float size) {
		textView().setTextSize(size);
	}

	public B4XViewWrapper getParent() {
		return wrap(view().getParent());
	}

	public void RemoveViewFromParent() {
		if (view().getParent() instanceof ViewGroup)
			((ViewGroup) view().getParent()).removeView(view());
	}

	public void BringToFront() {
		view().bringToFront();
	}

	public boolean RequestFocus() {
		return vw().RequestFocus();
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

	public int getNumberOfViews() {
		return group().getChildCount();
	}

	public B4XViewWrapper GetView(int index) {
		return wrap(group().getChildAt(index));
	}

	public void RemoveAllViews() {
		group().removeAllViews();
	}

	/** The cross-platform helper: colours, dialog results and new panels. */
	public static class XUI {
		public static final int Color_Black = Color.BLACK;
		public static final int Color_White = Color.WHITE;
		public static final int Color_Gray = Color.GRAY;
		public static final int Color_LightGray = Color.LTGRAY;
		public static final int Color_DarkGray = Color.DKGRAY;
		public static final int Color_Red = Color.RED;
		public static final int Color_Green = Color.GREEN;
		public static final int Color_Blue = Color.BLUE;
		public static final int Color_Yellow = Color.YELLOW;
		public static final int Color_Transparent = Color.TRANSPARENT;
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
