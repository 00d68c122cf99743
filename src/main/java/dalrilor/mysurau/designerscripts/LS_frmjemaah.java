/*
 * Sizes the jemaah input form after auto-scaling: pnlinput takes the middle 60% of the width and
 * 10%–50% of the height. label5, txttemp and btnsave then copy its width, so pnlinput must be
 * sized first.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmjemaah {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        views.get("pnlinput").vw.setLeft((int) (20d / 100d * width));
        views.get("pnlinput").vw.setWidth((int) (80d / 100d * width - 20d / 100d * width));
        views.get("pnlinput").vw.setTop((int) (10d / 100d * height));
        views.get("pnlinput").vw.setHeight((int) (50d / 100d * height - 10d / 100d * height));

        views.get("label5").vw.setWidth(views.get("pnlinput").vw.getWidth());
        views.get("txttemp").vw.setTop((int) (views.get("label5").vw.getTop() + views.get("label5").vw.getHeight() + 2d * scale));
        views.get("txttemp").vw.setHeight((int) (100d * scale));
        views.get("txttemp").vw.setWidth(views.get("pnlinput").vw.getWidth());

        // Save button
        views.get("btnsave").vw.setWidth(views.get("pnlinput").vw.getWidth());
        views.get("btnsave").vw.setHeight((int) (80d * scale));
        // Reads the button height set just before. With panel height 400 and scale 2, the top is
        // 400 − 160 − 4 = 236, which leaves a 2dip gap under the button.
        views.get("btnsave").vw.setTop((int) (views.get("pnlinput").vw.getHeight() - views.get("btnsave").vw.getHeight() - 2d * scale));
    }
}
