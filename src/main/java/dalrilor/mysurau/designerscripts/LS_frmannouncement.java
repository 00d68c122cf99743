/*
 * Lays out the announcement screen for a given width, height and dip scale. It first auto-scales
 * every view, then stretches vwannouncement between side margins and from the logo's top to 1dip
 * above the link label. It centers the loader last, because that step reads vwannouncement's final
 * box.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmannouncement {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        // announcement view from the logo top down to the link label
        views.get("vwannouncement").vw.setLeft((int) (2d / 100d * width));
        // Spans 2% to 98% of the width; at width 400 that is left 8 and width 384.
        views.get("vwannouncement").vw.setWidth((int) (98d / 100d * width - 2d / 100d * width));
        views.get("vwannouncement").vw.setTop(views.get("imglogo").vw.getTop());
        views.get("vwannouncement").vw.setHeight((int) (views.get("lbllink").vw.getTop() - 1d * scale - views.get("imglogo").vw.getTop()));

        // loader at the center of the announcement view
        views.get("imgloader").vw.setTop((int) ((views.get("vwannouncement").vw.getHeight() - views.get("imgloader").vw.getHeight()) / 2d + views.get("vwannouncement").vw.getTop()));
        views.get("imgloader").vw.setLeft((int) ((views.get("vwannouncement").vw.getWidth() - views.get("imgloader").vw.getWidth()) / 2d + views.get("vwannouncement").vw.getLeft()));
    }
}
