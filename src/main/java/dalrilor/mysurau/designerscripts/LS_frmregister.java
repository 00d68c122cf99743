/*
 * Builds a registration form: a logo centred in pnlmain near the top, then nine rows below it, and
 * a centred register button at the end. Each row is a caption label on the left with its input on
 * the right. Rows are chained: each label's top is the previous label's bottom, and each input
 * copies its label's top and height, so moving or resizing one label shifts everything beneath it.
 * All rows share one fixed height derived from scale, and horizontal positions are fractions of
 * the screen width.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmregister{ 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
// Row height is 40 units times scale, held as text and parsed back for each row; with scale 2
// every label ends up 80 pixels tall.
String txtHeigh = BA.NumberToString(((40d) * scale));
// Width must be set before left because the centring formula reads the new width; with pnlmain 800
// wide the logo becomes 400 wide at left 200, measured against pnlmain's width rather than the
// screen's.
views.get("imglogo").vw.setWidth((int)((views.get("pnlmain").vw.getWidth()) * (0.5d)));
views.get("imglogo").vw.setLeft((int)((views.get("pnlmain").vw.getWidth() - views.get("imglogo").vw.getWidth()) / (2d)));
// The logo occupies 30 to 190 units times scale from the top.
views.get("imglogo").vw.setTop((int)(((30d) * scale)));
views.get("imglogo").vw.setHeight((int)(((160d) * scale)));
// The caption column runs from 5% to 20% of the width and the input column from 20% to 95%; at
// width 1000 these are 50 to 200 and 200 to 950, so captions and inputs touch.
views.get("label1").vw.setLeft((int)((0.05d * width)));
views.get("label1").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
// The first row starts 5 scaled units below the logo, so scale 2 gives 60 + 320 + 10 = 390.
views.get("label1").vw.setTop((int)(views.get("imglogo").vw.getTop()+views.get("imglogo").vw.getHeight() + ((5d) * scale)));
views.get("label1").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("txtname").vw.setLeft((int)((0.2d * width)));
views.get("txtname").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("txtname").vw.setTop((int)(views.get("label1").vw.getTop()));
views.get("txtname").vw.setHeight((int)(views.get("label1").vw.getHeight()));
views.get("label2").vw.setLeft((int)((0.05d * width)));
views.get("label2").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
// No spacing is added between rows, so they abut; at scale 2 the second row starts at 470.
views.get("label2").vw.setTop((int)(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight()));
views.get("label2").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("txtuser").vw.setLeft((int)((0.2d * width)));
views.get("txtuser").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("txtuser").vw.setTop((int)(views.get("label2").vw.getTop()));
views.get("txtuser").vw.setHeight((int)(views.get("label2").vw.getHeight()));
views.get("label3").vw.setLeft((int)((0.05d * width)));
views.get("label3").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
views.get("label3").vw.setTop((int)(views.get("label2").vw.getTop()+views.get("label2").vw.getHeight()));
views.get("label3").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("txtpass").vw.setLeft((int)((0.2d * width)));
views.get("txtpass").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("txtpass").vw.setTop((int)(views.get("label3").vw.getTop()));
views.get("txtpass").vw.setHeight((int)(views.get("label3").vw.getHeight()));
views.get("label4").vw.setLeft((int)((0.05d * width)));
views.get("label4").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
views.get("label4").vw.setTop((int)(views.get("label3").vw.getTop()+views.get("label3").vw.getHeight()));
views.get("label4").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("txthp").vw.setLeft((int)((0.2d * width)));
views.get("txthp").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("txthp").vw.setTop((int)(views.get("label4").vw.getTop()));
views.get("txthp").vw.setHeight((int)(views.get("label4").vw.getHeight()));
views.get("label5").vw.setLeft((int)((0.05d * width)));
views.get("label5").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
views.get("label5").vw.setTop((int)(views.get("label4").vw.getTop()+views.get("label4").vw.getHeight()));
views.get("label5").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
// spkariah sits in the input column like the text fields, and its height is forced to the row
// height instead of its scaled value.
views.get("spkariah").vw.setLeft((int)((0.2d * width)));
views.get("spkariah").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("spkariah").vw.setTop((int)(views.get("label5").vw.getTop()));
views.get("spkariah").vw.setHeight((int)(views.get("label5").vw.getHeight()));
views.get("label6").vw.setLeft((int)((0.05d * width)));
views.get("label6").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
views.get("label6").vw.setTop((int)(views.get("label5").vw.getTop()+views.get("label5").vw.getHeight()));
views.get("label6").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("txthouseno").vw.setLeft((int)((0.2d * width)));
views.get("txthouseno").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("txthouseno").vw.setTop((int)(views.get("label6").vw.getTop()));
views.get("txthouseno").vw.setHeight((int)(views.get("label6").vw.getHeight()));
views.get("label7").vw.setLeft((int)((0.05d * width)));
views.get("label7").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
views.get("label7").vw.setTop((int)(views.get("label6").vw.getTop()+views.get("label6").vw.getHeight()));
views.get("label7").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("spstreet").vw.setLeft((int)((0.2d * width)));
views.get("spstreet").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("spstreet").vw.setTop((int)(views.get("label7").vw.getTop()));
views.get("spstreet").vw.setHeight((int)(views.get("label7").vw.getHeight()));
views.get("label8").vw.setLeft((int)((0.05d * width)));
views.get("label8").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
views.get("label8").vw.setTop((int)(views.get("label7").vw.getTop()+views.get("label7").vw.getHeight()));
views.get("label8").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("sphead").vw.setLeft((int)((0.2d * width)));
views.get("sphead").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("sphead").vw.setTop((int)(views.get("label8").vw.getTop()));
views.get("sphead").vw.setHeight((int)(views.get("label8").vw.getHeight()));
views.get("label9").vw.setLeft((int)((0.05d * width)));
views.get("label9").vw.setWidth((int)((0.2d * width) - (0.05d * width)));
views.get("label9").vw.setTop((int)(views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()));
views.get("label9").vw.setHeight((int)(Double.parseDouble(txtHeigh)));
views.get("spsex").vw.setLeft((int)((0.2d * width)));
views.get("spsex").vw.setWidth((int)((0.95d * width) - (0.2d * width)));
views.get("spsex").vw.setTop((int)(views.get("label9").vw.getTop()));
views.get("spsex").vw.setHeight((int)(views.get("label9").vw.getHeight()));
// The button spans 30% to 70% of the width, 10 scaled units below the last row, and keeps its
// scaled height; at scale 2 it starts at 1030 + 80 + 20 = 1130.
views.get("cmdregister").vw.setLeft((int)((0.3d * width)));
views.get("cmdregister").vw.setWidth((int)((0.7d * width) - (0.3d * width)));
views.get("cmdregister").vw.setTop((int)(views.get("label9").vw.getTop()+views.get("label9").vw.getHeight() + ((10d) * scale)));
}
}
