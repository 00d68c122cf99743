/*
 * Places three labels of a history card side by side along its top edge after auto-scaling, using
 * width percentages: icon 1%–6%, remarks 7%–80% and temp 81%–99%, with 1% gaps. Their heights keep
 * the scaled values.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmhistorycard {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        views.get("lblicon").vw.setTop((int) (0));
        views.get("lblicon").vw.setLeft((int) (1d / 100d * width));
        // At width 500 the icon label gets left 5 and width 25.
        views.get("lblicon").vw.setWidth((int) (6d / 100d * width - 1d / 100d * width));

        views.get("lblremarks").vw.setTop((int) (0));
        views.get("lblremarks").vw.setLeft((int) (7d / 100d * width));
        views.get("lblremarks").vw.setWidth((int) (80d / 100d * width - 7d / 100d * width));

        views.get("lbltemp").vw.setTop((int) (0));
        views.get("lbltemp").vw.setLeft((int) (81d / 100d * width));
        views.get("lbltemp").vw.setWidth((int) (99d / 100d * width - 81d / 100d * width));
    }
}
