/*
 * Lays a notification card out as four side-by-side columns pinned to the card's top, each
 * spanning a fixed fraction of the width with a one-percent gap between neighbours.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmnotificationscard{ 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
// With width 1000, lblicon spans 10 to 60, lbldate 70 to 220, lbltopic 230 to 780 and lbltype 790
// to 990; the int casts drop fractional pixels.
views.get("lblicon").vw.setTop((int)(0d * height));
views.get("lblicon").vw.setLeft((int)(0.01d * width));
views.get("lblicon").vw.setWidth((int)((0.06d * width) - (0.01d * width)));
views.get("lbldate").vw.setTop((int)(0d * height));
views.get("lbldate").vw.setLeft((int)(0.07d * width));
views.get("lbldate").vw.setWidth((int)((0.22d * width) - (0.07d * width)));
views.get("lbltopic").vw.setTop((int)(0d * height));
views.get("lbltopic").vw.setLeft((int)(0.23d * width));
views.get("lbltopic").vw.setWidth((int)((0.78d * width) - (0.23d * width)));
views.get("lbltype").vw.setTop((int)(0d * height));
views.get("lbltype").vw.setLeft((int)(0.79d * width));
views.get("lbltype").vw.setWidth((int)((0.99d * width) - (0.79d * width)));
}
}
