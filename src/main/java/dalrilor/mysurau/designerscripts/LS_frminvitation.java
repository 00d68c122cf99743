package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frminvitation {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        // yes and no buttons side by side
        views.get("cmdyes").vw.setLeft((int) (5d / 100d * width));
        // Each button takes 40% of the width with a 10% gap between them. Both sit in the band
        // from 82% to 92% of the height.
        views.get("cmdyes").vw.setWidth((int) (45d / 100d * width - 5d / 100d * width));
        views.get("cmdyes").vw.setTop((int) (82d / 100d * height));
        views.get("cmdyes").vw.setHeight((int) (92d / 100d * height - 82d / 100d * height));

        views.get("cmdno").vw.setLeft((int) (55d / 100d * width));
        views.get("cmdno").vw.setWidth((int) (95d / 100d * width - 55d / 100d * width));
        views.get("cmdno").vw.setTop((int) (82d / 100d * height));
        views.get("cmdno").vw.setHeight((int) (92d / 100d * height - 82d / 100d * height));

        // Status starts 20dip below lblnohp, and lblnohp keeps its scaled position.
        views.get("lblstatus").vw.setTop((int) (views.get("lblnohp").vw.getTop() + views.get("lblnohp").vw.getHeight() + 20d * scale));
        // The height leaves room for the yes button plus 30dip at the bottom of pnlmain. This must
        // run after the buttons are sized.
        views.get("lblstatus").vw.setHeight((int) (views.get("pnlmain").vw.getHeight() - views.get("cmdyes").vw.getHeight() - (views.get("lblnohp").vw.getTop() + views.get("lblnohp").vw.getHeight()) - 50d * scale));
    }
}
