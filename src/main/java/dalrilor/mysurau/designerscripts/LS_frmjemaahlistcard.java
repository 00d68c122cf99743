/*
 * Lays out one jemaah list card row after auto-scaling, using width percentages: lblname spans
 * 7%–80% and lblstatus 81%–99%, both on the top edge.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmjemaahlistcard {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        views.get("lblcounter").vw.setLeft((int) (1d / 100d * width));
        views.get("lblcounter").vw.setWidth((int) (6d / 100d * width - 1d / 100d * width));

        views.get("lblname").vw.setTop((int) (0));
        views.get("lblname").vw.setLeft((int) (7d / 100d * width));
        views.get("lblname").vw.setWidth((int) (80d / 100d * width - 7d / 100d * width));

        views.get("lblstatus").vw.setTop((int) (0));
        views.get("lblstatus").vw.setLeft((int) (81d / 100d * width));
        views.get("lblstatus").vw.setWidth((int) (99d / 100d * width - 81d / 100d * width));

        // lblaccepted takes the same 1%–6% column as lblcounter but is also pinned to top 0, while
        // lblcounter keeps its scaled top; at width 500 both get left 5 and width 25.
        views.get("lblaccepted").vw.setTop((int) (0));
        views.get("lblaccepted").vw.setLeft((int) (1d / 100d * width));
        views.get("lblaccepted").vw.setWidth((int) (6d / 100d * width - 1d / 100d * width));
    }
}
