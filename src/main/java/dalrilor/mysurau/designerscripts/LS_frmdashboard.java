/*
 * Places the dashboard views as screen percentages plus dip offsets after auto-scaling the whole
 * views map. The menu is pinned to the bottom and the version label sits on it. The welcome label,
 * QR image and buttons are measured up from the version label's top, so the statement order
 * matters, and the button heights keep their scaled values.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmdashboard {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        views.get("imglogo").vw.setLeft((int) (10d / 100d * width));
        views.get("imglogo").vw.setWidth((int) (90d / 100d * width - 10d / 100d * width));
        views.get("imglogo").vw.setTop((int) (0d / 100d * height));
        views.get("imglogo").vw.setHeight((int) (40d / 100d * height - 0d / 100d * height));

        // main menu docked at the bottom, 60dip high
        views.get("mainmenu").vw.setLeft((int) (0d / 100d * width));
        views.get("mainmenu").vw.setWidth((int) (100d / 100d * width - 0d / 100d * width));
        // At height 800 and scale 2 the menu starts at 800 − 120 = 680, and its height works out
        // to 120.
        views.get("mainmenu").vw.setTop((int) (100d / 100d * height - 60d * scale));
        views.get("mainmenu").vw.setHeight((int) (100d / 100d * height - (100d / 100d * height - 60d * scale)));

        // version label right above the main menu
        views.get("lblversion").vw.setLeft((int) (0d / 100d * width));
        views.get("lblversion").vw.setWidth((int) (100d / 100d * width - 0d / 100d * width));
        views.get("lblversion").vw.setTop((int) (views.get("mainmenu").vw.getTop() - 20d * scale));
        // This final top puts the label's bottom on the menu's top using the label's own scaled
        // height; with menu top 680 and label height 40 it lands at 640.
        views.get("lblversion").vw.setTop(views.get("mainmenu").vw.getTop() - views.get("lblversion").vw.getHeight());

        views.get("lblwelcome").vw.setLeft((int) (10d / 100d * width));
        views.get("lblwelcome").vw.setWidth((int) (90d / 100d * width - 10d / 100d * width));
        views.get("lblwelcome").vw.setTop((int) (41d / 100d * height));
        // The height runs from 41% of the height down to 10dip above the button row. It needs
        // lblversion placed first, and it uses cmdlogin's scaled height, since only cmdlogin's
        // left, width and top are set below.
        views.get("lblwelcome").vw.setHeight((int) (views.get("lblversion").vw.getTop() - views.get("cmdlogin").vw.getHeight() - 20d * scale - 41d / 100d * height));

        views.get("lblshowuser").vw.setLeft((int) (10d / 100d * width));
        views.get("lblshowuser").vw.setWidth((int) (90d / 100d * width - 10d / 100d * width));
        // lblshowuser straddles the logo's bottom edge, 20dip above and 20dip below, so its height
        // reduces to 40dip; a logo bottom of 320 at scale 2 gives top 280 and height 80.
        views.get("lblshowuser").vw.setTop((int) (views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight() - 20d * scale));
        views.get("lblshowuser").vw.setHeight((int) (views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight() + 20d * scale - (views.get("imglogo").vw.getTop() + views.get("imglogo").vw.getHeight() - 20d * scale)));

        views.get("imgqrcode").vw.setLeft((int) (10d / 100d * width));
        views.get("imgqrcode").vw.setWidth((int) (90d / 100d * width - 10d / 100d * width));
        views.get("imgqrcode").vw.setTop((int) (41d / 100d * height));
        // The QR image gets the same box as lblwelcome. With version top 640, cmdlogin height 100,
        // scale 2 and height 800, that is top 328 and height 640 − 100 − 40 − 328 = 172.
        views.get("imgqrcode").vw.setHeight((int) (views.get("lblversion").vw.getTop() - views.get("cmdlogin").vw.getHeight() - 20d * scale - 41d / 100d * height));

        views.get("cmdlogin").vw.setLeft((int) (10d / 100d * width));
        views.get("cmdlogin").vw.setWidth((int) (48d / 100d * width - 10d / 100d * width));
        // Each button's bottom ends 10dip above the version label; with the numbers above,
        // cmdlogin's top is 640 − 100 − 20 = 520.
        views.get("cmdlogin").vw.setTop((int) (views.get("lblversion").vw.getTop() - views.get("cmdlogin").vw.getHeight() - 10d * scale));

        views.get("cmdregister").vw.setLeft((int) (52d / 100d * width));
        views.get("cmdregister").vw.setWidth((int) (90d / 100d * width - 52d / 100d * width));
        views.get("cmdregister").vw.setTop((int) (views.get("lblversion").vw.getTop() - views.get("cmdregister").vw.getHeight() - 10d * scale));

        views.get("cmdcheckin").vw.setLeft((int) (25d / 100d * width));
        views.get("cmdcheckin").vw.setWidth((int) (75d / 100d * width - 25d / 100d * width));
        views.get("cmdcheckin").vw.setTop((int) (views.get("lblversion").vw.getTop() - views.get("cmdcheckin").vw.getHeight() - 10d * scale));
    }
}
