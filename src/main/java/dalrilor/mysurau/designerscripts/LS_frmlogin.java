/*
 * Arranges the login screen inside pnlmain after auto-scaling. The footer labels stack upward from
 * pnlmain's bottom: version, then register, then forgot password. The logo is centered near the
 * top, and the login button takes the logo's left and width, so the logo and footer must be placed
 * before it.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmlogin {

    public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width,
            int height, float scale) {
        anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
        anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

        // version label at the bottom of pnlmain
        views.get("lblversion").vw.setLeft((int) (0d / 100d * width));
        views.get("lblversion").vw.setWidth((int) (100d / 100d * width - 0d / 100d * width));
        views.get("lblversion").vw.setTop(views.get("pnlmain").vw.getTop() + views.get("pnlmain").vw.getHeight() - views.get("lblversion").vw.getHeight());

        // logo
        views.get("imglogo").vw.setWidth((int) (views.get("pnlmain").vw.getWidth() * 0.7));
        // The logo is 70% of pnlmain's width and centered in it; with pnlmain width 400 it is 280
        // wide at left 60.
        views.get("imglogo").vw.setLeft((int) ((views.get("pnlmain").vw.getWidth() - views.get("imglogo").vw.getWidth()) / 2d));
        views.get("imglogo").vw.setTop((int) (50d * scale));

        //labels
        views.get("label1").vw.setWidth((int) (views.get("pnlmain").vw.getWidth() * 0.15));
        views.get("label2").vw.setWidth((int) (views.get("pnlmain").vw.getWidth() * 0.15));
        views.get("txtuser").vw.setLeft((int) (views.get("label1").vw.getLeft() + views.get("label1").vw.getWidth() + 5d * scale));
        views.get("txtpass").vw.setLeft((int) (views.get("label2").vw.getLeft() + views.get("label2").vw.getWidth() + 5d * scale));
        views.get("label1").vw.setLeft((int) (views.get("txtuser").vw.getLeft() - views.get("label1").vw.getWidth() - 5d * scale));
        // Both labels are set to end 5dip before txtuser's left, so label2 lines up with label1
        // even though txtpass's left came from label2. With label1 at left 10, width 60 and scale
        // 2, txtuser starts at 80 and label1 stays at 10.
        views.get("label2").vw.setLeft((int) (views.get("txtuser").vw.getLeft() - views.get("label2").vw.getWidth() - 5d * scale));

        views.get("lblregister").vw.setTop((views.get("lblversion").vw.getTop() - views.get("lblregister").vw.getHeight()));
        views.get("lblregister").vw.setLeft((int) (5d / 100d * width));
        views.get("lblregister").vw.setWidth((int) (95d / 100d * width - 5d / 100d * width));

        views.get("lblforgotpassword").vw.setTop((views.get("lblregister").vw.getTop() - views.get("lblforgotpassword").vw.getHeight()));
        views.get("lblforgotpassword").vw.setLeft((int) (5d / 100d * width));
        views.get("lblforgotpassword").vw.setWidth((int) (95d / 100d * width - 5d / 100d * width));

        // login button aligned with the logo, between the password field and the forgot password label
        views.get("cmdlogin").vw.setLeft((int) (views.get("imglogo").vw.getLeft()));
        // The top is the midpoint of the gap between txtpass's bottom and the forgot-password
        // label's top, raised by 30dip. A bottom of 400, a label top of 700 and scale 2 give 150 +
        // 400 − 60 = 490.
        views.get("cmdlogin").vw.setTop((int) ((views.get("lblforgotpassword").vw.getTop() - (views.get("txtpass").vw.getTop() + views.get("txtpass").vw.getHeight())) / 2d + (views.get("txtpass").vw.getTop() + views.get("txtpass").vw.getHeight()) - 30d * scale));
        views.get("cmdlogin").vw.setWidth((int) (views.get("imglogo").vw.getWidth()));
    }
}
