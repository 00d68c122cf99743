// Stand-in for the B4A XUI library's B4XCanvas: drawing on a bitmap shown over a view.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import anywheresoftware.b4a.BALayout;

public class B4XCanvas {
	private View target;
	private ImageView shown;
	private Bitmap bitmap;
	private Canvas canvas;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint clear = new Paint();

	/** A rectangle in pixels. */
	public static class B4XRect {
		private final RectF rect = new RectF();

		public void Initialize(float left, float top, float right, float bottom) {
			rect.set(left, top, right, bottom);
		}

		public float getLeft() {
			return rect.left;
		}

		public void setLeft(float v) {
			rect.left = v;
		}

		public float getTop() {
			return rect.top;
		}

		public void setTop(float v) {
			rect.top = v;
		}

		public float getRight() {
			return rect.right;
		}

		public void setRight(float v) {
			rect.right = v;
		}

		public float getBottom() {
			return rect.bottom;
		}

		public void setBottom(float v) {
			rect.bottom = v;
		}

		public RectF toRectF() {
			return new RectF(rect);
		}
	}

	/** Draws over the view: into a bitmap shown behind its children (a panel) or as its background. */
	public void Initialize(B4XViewWrapper view) {
		target = (View) view.getObject();
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		int w = lp != null && lp.width > 0 ? lp.width : target.getWidth();
		int h = lp != null && lp.height > 0 ? lp.height : target.getHeight();
		bitmap = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		if (shown != null && shown.getParent() instanceof ViewGroup)
			((ViewGroup) shown.getParent()).removeView(shown);
		shown = null;
		if (target instanceof ViewGroup) {
			shown = new ImageView(target.getContext());
			shown.setScaleType(ImageView.ScaleType.FIT_XY);
			shown.setImageBitmap(bitmap);
			((ViewGroup) target).addView(shown, 0, new BALayout.LayoutParams(0, 0, bitmap.getWidth(), bitmap.getHeight()));
		} else
			target.setBackground(new BitmapDrawable(target.getResources(), bitmap));
	}

	/** The whole drawing area. */
	public B4XRect getTargetRect() {
		B4XRect r = new B4XRect();
		r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
		return r;
	}

	public void ClearRect(B4XRect rect) {
		canvas.drawRect(rect.toRectF(), clear);
	}

	public void DrawRect(B4XRect rect, int color, boolean filled, float strokeWidth) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(rect.toRectF(), paint);
	}

	/** Shows what was drawn since the last call. */
	public void Invalidate() {
		if (shown != null)
			shown.invalidate();
		target.invalidate();
	}
}
