/*
 * Puts a menu card's picture a small scaled margin from the left and its label just to the
 * picture's right.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmmenucard{ 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("mnupic").vw.setLeft((int)((5d) * scale));
// This reads mnupic's new left, so it must run after mnupic is placed; scale 2 with mnupic 100
// wide gives a left of 120.
views.get("mnulabel").vw.setLeft((int)((views.get("mnupic").vw.getLeft()+views.get("mnupic").vw.getWidth() + ((5d) * scale))));
}
}
