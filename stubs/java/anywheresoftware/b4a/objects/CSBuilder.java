// Stand-in for the B4A runtime's CSBuilder: builds styled text; each style covers the text appended until its Pop.
package anywheresoftware.b4a.objects;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.StyleSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
	/** The styles not popped yet: the span and where its text starts. */
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public CSBuilder Initialize() {
		setObject(new SpannableStringBuilder());
		open.clear();
		return this;
	}

	public CSBuilder Append(CharSequence text) {
		getObject().append(text);
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(new Object[] { span, getObject().length() });
		return this;
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	/** Text size in dip. */
	public CSBuilder Size(int size) {
		return push(new AbsoluteSizeSpan(size, true));
	}

	public CSBuilder Bold() {
		return push(new StyleSpan(Typeface.BOLD));
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new CustomTypefaceSpan(typeface));
	}

	/** Closes the latest style over the text appended since it was opened (a style with no text leaves no span). */
	public CSBuilder Pop() {
		if (open.isEmpty())
			throw new RuntimeException("CSBuilder: no style to pop.");
		Object[] s = open.remove(open.size() - 1);
		int start = (Integer) s[1], end = getObject().length();
		if (end > start)
			getObject().setSpan(s[0], start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return this;
	}

	public CSBuilder PopAll() {
		while (!open.isEmpty())
			Pop();
		return this;
	}

	@Override
	public String toString() {
		return getObject().toString();
	}

	/** Draws its text in the given typeface, keeping a bold or italic style set by another span. */
	public static class CustomTypefaceSpan extends MetricAffectingSpan {
		public final Typeface typeface;

		public CustomTypefaceSpan(Typeface typeface) {
			this.typeface = typeface;
		}

		private void apply(Paint p) {
			Typeface old = p.getTypeface();
			int style = old == null ? Typeface.NORMAL : old.getStyle();
			Typeface base = typeface != null ? typeface : Typeface.DEFAULT;
			Typeface t = style == Typeface.NORMAL ? base : Typeface.create(base, style);
			int missing = style & ~t.getStyle();
			if ((missing & Typeface.BOLD) != 0)
				p.setFakeBoldText(true);
			if ((missing & Typeface.ITALIC) != 0)
				p.setTextSkewX(-0.25f);
			p.setTypeface(t);
		}

		@Override
		public void updateDrawState(TextPaint tp) {
			apply(tp);
		}

		@Override
		public void updateMeasureState(TextPaint tp) {
			apply(tp);
		}
	}
}
