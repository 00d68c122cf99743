// Stand-in for the B4A runtime's CanvasWrapper: only its BitmapWrapper, a wrapper over a Bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;

public class CanvasWrapper {
	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		/** Loads the picture of a file (File.DirAssets or a folder). */
		public void Initialize(String dir, String fileName) throws Exception {
			setObject(Common.LoadBitmap(dir, fileName).getObject());
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}
}
