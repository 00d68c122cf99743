// Stand-in for the B4A runtime: an image view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
	@Override
	protected ImageView createView(BA ba) {
		return new ImageView(ba.context);
	}

	public void setBitmap(Bitmap bmp) {
		getObject().setImageDrawable(new BitmapDrawable(getObject().getResources(), bmp));
	}

	/** Gravity.FILL stretches the picture over the view; any other centres it. */
	public void setGravity(int gravity) {
		getObject().setScaleType(gravity == android.view.Gravity.FILL ? ImageView.ScaleType.FIT_XY
				: ImageView.ScaleType.CENTER_INSIDE);
	}
}
