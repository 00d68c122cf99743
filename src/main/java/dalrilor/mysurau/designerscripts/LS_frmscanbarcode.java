/*
 * Places the scanning screen's views using only fractions of the screen width and height, so the
 * layout stretches with the screen. pnldrawing and pnlmain get the same rectangle, 5% to 95%
 * across and 10% to 70% down. btnchangecamera and seekbar1 fall inside that rectangle, while
 * jumaat and pnlinfo share the band starting at 72% down.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmscanbarcode{ 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("pnldrawing").vw.setLeft((int)(0.05d * width));
views.get("pnldrawing").vw.setWidth((int)((0.95d * width) - (0.05d * width)));
// With height 1000, both panels start at 100 and are 600 tall, ending at 700.
views.get("pnldrawing").vw.setTop((int)(0.1d * height));
views.get("pnldrawing").vw.setHeight((int)((0.7d * height) - (0.1d * height)));
views.get("pnlmain").vw.setLeft((int)(0.05d * width));
views.get("pnlmain").vw.setWidth((int)((0.95d * width) - (0.05d * width)));
views.get("pnlmain").vw.setTop((int)(0.1d * height));
views.get("pnlmain").vw.setHeight((int)((0.7d * height) - (0.1d * height)));
views.get("jumaat").vw.setLeft((int)(0.2d * width));
views.get("jumaat").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("jumaat").vw.setTop((int)(0.72d * height));
views.get("jumaat").vw.setHeight((int)((0.82d * height) - (0.72d * height)));
// pnlinfo covers 5% to 95% across and 72% to 98% down, so it fully contains jumaat's area of 20%
// to 80% across and 72% to 82% down.
views.get("pnlinfo").vw.setLeft((int)(0.05d * width));
views.get("pnlinfo").vw.setWidth((int)((0.95d * width) - (0.05d * width)));
views.get("pnlinfo").vw.setTop((int)(0.72d * height));
views.get("pnlinfo").vw.setHeight((int)((0.98d * height) - (0.72d * height)));
views.get("btnchangecamera").vw.setLeft((int)(0.8d * width));
views.get("btnchangecamera").vw.setWidth((int)((0.95d * width) - (0.8d * width)));
views.get("btnchangecamera").vw.setTop((int)(0.1d * height));
views.get("btnchangecamera").vw.setHeight((int)((0.2d * height) - (0.1d * height)));
views.get("seekbar1").vw.setLeft((int)(0.2d * width));
views.get("seekbar1").vw.setWidth((int)((0.8d * width) - (0.2d * width)));
views.get("seekbar1").vw.setTop((int)(0.65d * height));
views.get("seekbar1").vw.setHeight((int)((0.7d * height) - (0.65d * height)));
}
}
