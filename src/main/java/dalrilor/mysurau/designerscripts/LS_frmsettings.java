/*
 * Lays out a settings screen as four label-value rows, with captions at 5% to 25% of the width and
 * values at 25% to 95%. It then stacks two buttons upward from lblversion's top and stretches
 * lblinfo over the gap between the last row and those buttons. The bottom block must be computed
 * in order, since each step reads a position set by the step before.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmsettings{ 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.05d * width));
views.get("label1").vw.setWidth((int)((0.25d * width) - (0.05d * width)));
views.get("label1").vw.setTop((int)(0.1d * height));
views.get("label1").vw.setHeight((int)((0.2d * height) - (0.1d * height)));
views.get("lblname").vw.setLeft((int)(0.25d * width));
views.get("lblname").vw.setWidth((int)((0.95d * width) - (0.25d * width)));
views.get("lblname").vw.setTop((int)(0.1d * height));
views.get("lblname").vw.setHeight((int)((0.2d * height) - (0.1d * height)));
views.get("label2").vw.setLeft((int)(0.05d * width));
views.get("label2").vw.setWidth((int)((0.25d * width) - (0.05d * width)));
views.get("label2").vw.setTop((int)(0.2d * height));
views.get("label2").vw.setHeight((int)((0.3d * height) - (0.2d * height)));
views.get("lblhp").vw.setLeft((int)(0.25d * width));
views.get("lblhp").vw.setWidth((int)((0.95d * width) - (0.25d * width)));
views.get("lblhp").vw.setTop((int)(0.2d * height));
views.get("lblhp").vw.setHeight((int)((0.3d * height) - (0.2d * height)));
views.get("label3").vw.setLeft((int)(0.05d * width));
views.get("label3").vw.setWidth((int)((0.25d * width) - (0.05d * width)));
// Rows sit at 10-20% and 20-30% of the height, then there is a 5% gap, then 35-45% and 45-55%; at
// height 1000 the last row ends at 550.
views.get("label3").vw.setTop((int)(0.35d * height));
views.get("label3").vw.setHeight((int)((0.45d * height) - (0.35d * height)));
views.get("lbldos1").vw.setLeft((int)(0.25d * width));
views.get("lbldos1").vw.setWidth((int)((0.95d * width) - (0.25d * width)));
views.get("lbldos1").vw.setTop((int)(0.35d * height));
views.get("lbldos1").vw.setHeight((int)((0.45d * height) - (0.35d * height)));
views.get("label4").vw.setLeft((int)(0.05d * width));
views.get("label4").vw.setWidth((int)((0.25d * width) - (0.05d * width)));
views.get("label4").vw.setTop((int)(0.45d * height));
views.get("label4").vw.setHeight((int)((0.55d * height) - (0.45d * height)));
views.get("lbldos2").vw.setLeft((int)(0.25d * width));
views.get("lbldos2").vw.setWidth((int)((0.95d * width) - (0.25d * width)));
views.get("lbldos2").vw.setTop((int)(0.45d * height));
views.get("lbldos2").vw.setHeight((int)((0.55d * height) - (0.45d * height)));
// cmdchangepassword ends 2 scaled units above lblversion and keeps its scaled height; with
// lblversion's top at 900, a height of 80 and scale 2, its top is 816.
views.get("cmdchangepassword").vw.setTop((int)(views.get("lblversion").vw.getTop() - views.get("cmdchangepassword").vw.getHeight() - ((2d) * scale)));
// This reads cmdchangepassword's new top, so it must come after it; a height of 80 gives 816 - 80
// - 20 = 716.
views.get("cmdversion").vw.setTop((int)(views.get("cmdchangepassword").vw.getTop() - views.get("cmdversion").vw.getHeight() - ((10d) * scale)));
views.get("lblinfo").vw.setTop((int)(views.get("lbldos2").vw.getTop()+views.get("lbldos2").vw.getHeight()));
// The height is the gap from lbldos2's bottom to cmdversion's top; with the figures above that is
// 716 - 550 = 166.
views.get("lblinfo").vw.setHeight((int)((views.get("cmdversion").vw.getTop()) - (views.get("lbldos2").vw.getTop()+views.get("lbldos2").vw.getHeight())));
}
}
