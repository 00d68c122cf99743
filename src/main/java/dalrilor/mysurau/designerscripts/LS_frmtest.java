/*
 * Places a centred logo at the top, a wide code field a fixed scaled distance below it, and a
 * verify button anchored upward from lblversion's top.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmtest{ 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
// The field height is 50 units times scale; scale 2 gives 100.
String txtHeigh = BA.NumberToString(((50d) * scale));
views.get("imglogo").vw.setWidth((int)((views.get("pnlmain").vw.getWidth()) * (0.5d)));
views.get("imglogo").vw.setLeft((int)((views.get("pnlmain").vw.getWidth() - views.get("imglogo").vw.getWidth()) / (2d)));
views.get("imglogo").vw.setTop((int)(((30d) * scale)));
views.get("imglogo").vw.setHeight((int)(((160d) * scale)));
views.get("txtcode").vw.setLeft((int)((0.1d * width)));
views.get("txtcode").vw.setWidth((int)((0.9d * width) - (0.1d * width)));
// At scale 2 the field starts at 60 + 320 + 200 = 580.
views.get("txtcode").vw.setTop((int)(views.get("imglogo").vw.getTop()+views.get("imglogo").vw.getHeight() + ((100d) * scale)));
views.get("txtcode").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("cmdverify").vw.setLeft((int)((0.25d * width)));
views.get("cmdverify").vw.setWidth((int)((0.75d * width) - (0.25d * width)));
// The button's bottom sits 100 scaled units above lblversion, and the button keeps its scaled
// height.
views.get("cmdverify").vw.setTop((int)(views.get("lblversion").vw.getTop() - views.get("cmdverify").vw.getHeight() - ((100d) * scale)));
}
}
