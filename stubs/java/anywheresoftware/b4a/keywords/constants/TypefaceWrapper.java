// Stand-in for the B4A runtime's Typeface keyword: FontAwesome and fonts loaded from the assets.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	/** assets/fontawesome.ttf; loaded when the class is first used (the app's context exists by then), else on first get. */
	public static Typeface FONTAWESOME = BA.applicationContext == null ? null : LoadFromAssets("fontawesome.ttf");

	public static Typeface getFONTAWESOME() {
		if (FONTAWESOME == null)
			FONTAWESOME = LoadFromAssets("fontawesome.ttf");
		return FONTAWESOME;
	}

	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}
}
