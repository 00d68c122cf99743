/*
 * Sizes the menu header after auto-scaling: profilepic takes two sevenths of pnlmain's width and
 * lbluser fills the rest.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmmenu {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        views.get("profilepic").vw.setWidth((int) (views.get("pnlmain").vw.getWidth() / 7d * 2d));
        views.get("lbluser").vw.setLeft((int) (views.get("profilepic").vw.getWidth() + 5d * scale));
        // lbluser starts 5dip past profilepic's width; a pnlmain width of 700 at scale 2 gives
        // profilepic 200, lbluser left 210 and lbluser width 490.
        views.get("lbluser").vw.setWidth((int) (views.get("pnlmain").vw.getWidth() - views.get("lbluser").vw.getLeft()));
    }
}
