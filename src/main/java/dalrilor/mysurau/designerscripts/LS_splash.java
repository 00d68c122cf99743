/*
 * Scales all views of the splash layout at the shared rate and leaves their scaled positions
 * untouched.
 */
package dalrilor.mysurau.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_splash{ 
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
}
}
