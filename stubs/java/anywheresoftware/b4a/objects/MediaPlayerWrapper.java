// Stand-in for the B4A runtime's MediaPlayer: plays a sound file (from a folder or the assets) with android.media.MediaPlayer.
package anywheresoftware.b4a.objects;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
	/** A new player (the previous one of this wrapper is released). */
	public void Initialize2(BA ba, String eventName) {
		if (IsInitialized())
			getObject().release();
		// The event name is ignored and no completion listener is set, so no Complete event is
		// raised when playback ends, unlike B4A's MediaPlayer.
		setObject(new MediaPlayer());
	}

	/** Loads and prepares a file: dir is a folder or File.DirAssets. */
	public void Load(String dir, String fileName) throws Exception {
		MediaPlayer mp = getObject();
		mp.reset();
		if (dir.equals(Common.File.getDirAssets())) {
			AssetFileDescriptor afd = BA.applicationContext.getAssets().openFd(fileName);
			try {
				if (Build.VERSION.SDK_INT >= 24)
					mp.setDataSource(afd);
				else
					mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
			} finally {
				try {
					afd.close(); // the player keeps its own copy of the descriptor
				} catch (Exception e) {
					BA.LogError("MediaPlayer: closing " + fileName + ": " + e);
				}
			}
		} else
			mp.setDataSource(new java.io.File(dir, fileName).getPath());
		mp.prepare();
	}

	public void Play() {
		getObject().start();
	}
}
