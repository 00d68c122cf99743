// Stand-in for the B4A runtime: loads a layout file (assets/<name>.bal, JSON), binds its views to the
// module's fields, wires their events and runs the layout's designer script.
package anywheresoftware.b4a.keywords;

import android.graphics.Color;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;
	private static int layoutWidth, layoutHeight;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}

	/** The designer's AutoScale: positions, sizes and text grow with the screen, by the scale rate. */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		float density = BA.applicationContext.getResources().getDisplayMetrics().density;
		double factor = 1 + scaleRate * ((layoutWidth + layoutHeight) / density / (320 + 430) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.SetLayout((int) (w.getLeft() * factor), (int) (w.getTop() * factor), (int) (w.getWidth() * factor),
					(int) (w.getHeight() * factor));
			if (w.getObject() instanceof TextView) {
				TextView t = (TextView) w.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * factor));
			}
		}
	}

	/**
	 * This stub reads the layout as JSON from assets/<name>.bal, whereas B4A's own designer .bal
	 * files are binary, so a real layout file will not parse here.
	 */
	public static void loadLayout(String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
		String file = name.toLowerCase(BA.cul);
		InputStream in = BA.applicationContext.getAssets().open(file + ".bal");
		String json;
		try {
			json = new String(in.readAllBytes(), "UTF-8");
		} finally {
			in.close();
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		addViews(new JSONObject(json).getJSONArray("views"), ba, parent, views);
		layoutWidth = width;
		layoutHeight = height;
		Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + file)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, BA.applicationContext.getResources().getDisplayMetrics().density);
	}

	private static void addViews(JSONArray list, BA ba, ViewGroup parent,
			LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		float d = BA.applicationContext.getResources().getDisplayMetrics().density;
		for (int i = 0; i < list.length(); i++) {
			JSONObject p = list.getJSONObject(i);
			String name = p.getString("name").toLowerCase(BA.cul);
			String type = p.getString("type");
			String event = p.optString("eventName", name).toLowerCase(BA.cul);
			boolean custom = type.equals("CustomView");
			@SuppressWarnings("unchecked")
			ViewWrapper<View> w = (ViewWrapper<View>) Class
					.forName("anywheresoftware.b4a.objects." + (custom ? "Panel" : type) + "Wrapper").newInstance();
			w.innerInitialize(ba, custom ? "" : event, false);
			View v = w.getObject();
			parent.addView(v, new BALayout.LayoutParams((int) (p.optDouble("left") * d), (int) (p.optDouble("top") * d),
					(int) (p.optDouble("width") * d), (int) (p.optDouble("height") * d)));
			applyProperties(w, p);
			views.put(name, new ViewWrapperAndAnchor(w));
			if (custom)
				bind(ba, name, createCustomView(ba, p.getString("customType"), event, w, p));
			else
				bind(ba, name, w);
			if (p.has("children"))
				addViews(p.getJSONArray("children"), ba, (ViewGroup) v, views);
		}
	}

	private static void applyProperties(ViewWrapper<View> w, JSONObject p) throws Exception {
		View v = w.getObject();
		if (p.has("color"))
			w.setColor(Color.parseColor(p.getString("color")));
		v.setVisibility(p.optBoolean("visible", true) ? View.VISIBLE : View.GONE);
		v.setEnabled(p.optBoolean("enabled", true));
		if (v instanceof TextView) {
			TextView t = (TextView) v;
			t.setText(p.optString("text", ""));
			if (p.has("textSize"))
				t.setTextSize((float) p.getDouble("textSize"));
			if (p.has("textColor"))
				t.setTextColor(Color.parseColor(p.getString("textColor")));
			if (p.has("gravity"))
				t.setGravity(Gravity.class.getField(p.getString("gravity")).getInt(null));
			if (p.has("hint"))
				t.setHint(p.getString("hint"));
			String input = p.optString("inputType", "");
			if (input.equals("DECIMAL_NUMBERS"))
				t.setInputType(EditTextWrapper.INPUT_TYPE_DECIMAL_NUMBERS);
			else if (input.equals("PASSWORD"))
				t.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		if (p.has("image")) {
			android.graphics.Bitmap bmp = Common.LoadBitmap(Common.File.getDirAssets(), p.getString("image")).getObject();
			if (v instanceof android.widget.ImageView)
				((android.widget.ImageView) v).setImageBitmap(bmp);
			else
				v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bmp));
		}
	}

	/** A custom view class: _initialize(ba, callback, event), then _designercreateview(base, label, props). */
	private static Object createCustomView(BA ba, String className, String event, ViewWrapper<View> base, JSONObject p)
			throws Exception {
		Object cv = Class.forName(className).newInstance();
		Object target = target(ba);
		cv.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, target, event);
		LabelWrapper lbl = new LabelWrapper();
		lbl.innerInitialize(ba, "", false);
		Map props = new Map();
		props.Initialize();
		for (Iterator<String> it = p.keys(); it.hasNext();) {
			String k = it.next();
			props.Put(k, p.get(k));
		}
		Method create = cv.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class);
		create.invoke(cv, base.getObject(), lbl, props);
		return cv;
	}

	private static Object target(BA ba) {
		return ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
	}

	/** Sets the module's field _<name> to the view, in the field's own wrapper type. */
	@SuppressWarnings("unchecked")
	private static void bind(BA ba, String name, Object value) throws Exception {
		Object target = target(ba);
		if (target == null)
			return;
		Field f;
		try {
			f = target.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			return;
		}
		if (!f.getType().isInstance(value) && ObjectWrapper.class.isAssignableFrom(f.getType())
				&& value instanceof ObjectWrapper) {
			ObjectWrapper<Object> w = (ObjectWrapper<Object>) f.getType().newInstance();
			w.setObject(((ObjectWrapper<?>) value).getObject());
			value = w;
		}
		f.set(target, value);
	}
}
