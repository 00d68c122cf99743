// Stand-in for the B4A runtime's SeekBar view wrapper.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/** A seek bar from 0 to Max; moving it raises <event>_ValueChanged(value, userChanged). */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar createView(BA ba) {
		return new SeekBar(ba.context);
	}

	@Override
	public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (ba.subExists(eventName + "_valuechanged"))
			getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
					ba.raiseEvent(bar, eventName + "_valuechanged", progress, fromUser);
				}

				public void onStartTrackingTouch(SeekBar bar) {
				}

				public void onStopTrackingTouch(SeekBar bar) {
				}
			});
	}

	public int getValue() {
		return getObject().getProgress();
	}
}
