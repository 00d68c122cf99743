// Stand-in for the B4A runtime: base wrapper of every view, its position and its events.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	protected BA ba;

	/** Creates the view (when not given one) and wires the events whose subs exist. */
	public void Initialize(final BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		if (!keepOldObject || getObjectOrNull() == null)
			setObject(createView(ba));
		final T v = getObject();
		if (v.getId() == View.NO_ID)
			v.setId(++lastId);
		// Only the click event is wired in this stub, whereas B4A's view wrapper also raises
		// <event>_LongClick.
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
	}

	/** The wrapper's own view type; each wrapper that the layouts create gives its own. */
	protected T createView(BA ba) {
		throw new RuntimeException("No view type for " + getClass().getSimpleName());
	}

	private BALayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof BALayout.LayoutParams)
			return (BALayout.LayoutParams) p;
		BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, p == null ? 0 : p.width, p == null ? 0 : p.height);
		getObject().setLayoutParams(n);
		return n;
	}

	private void relayout() {
		getObject().requestLayout();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).requestLayout();
	}

	public int getLeft() {
		return lp().left;
	}

	public void setLeft(int left) {
		lp().left = left;
		relayout();
	}

	public int getTop() {
		return lp().top;
	}

	public void setTop(int top) {
		lp().top = top;
		relayout();
	}

	public int getWidth() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p == null || p.width < 0 ? getObject().getWidth() : p.width;
	}

	public void setWidth(int width) {
		lp().width = width;
		relayout();
	}

	public int getHeight() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		return p == null || p.height < 0 ? getObject().getHeight() : p.height;
	}

	public void setHeight(int height) {
		lp().height = height;
		relayout();
	}

	public void SetLayout(int left, int top, int width, int height) {
		BALayout.LayoutParams p = lp();
		p.left = left;
		p.top = top;
		p.width = width;
		p.height = height;
		relayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setColor(int color) {
		getObject().setBackground(new ColorDrawable(color));
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public boolean RequestFocus() {
		getObject().setFocusableInTouchMode(true);
		return getObject().requestFocus();
	}
}
