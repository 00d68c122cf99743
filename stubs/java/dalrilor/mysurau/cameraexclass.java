// Stand-in for the CameraEx class module (library code compiled into the app): android.hardware.Camera in a panel.
package dalrilor.mysurau;

import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the front or back camera, shows its preview in a panel and raises on the target module
 * <event>_Ready(success), <event>_Preview(data) for each preview frame and <event>_PictureTaken(jpeg).
 * Parameters are changed on a working copy and applied by _commitparameters.
 */
public class cameraexclass extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "dalrilor.mysurau.cameraexclass");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
		}
		ba.raiseEvent2(null, true, "class_globals", false);
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/** A camera size (B4A type): Width x Height in pixels. */
	public static class _camerasize {
		public boolean IsInitialized;
		public int Width;
		public int Height;

		public void Initialize() {
			IsInitialized = true;
			Width = 0;
			Height = 0;
		}

		@Override
		public String toString() {
			return Width + "x" + Height;
		}
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
	public boolean _front = false;
	public int _previeworientation = 0;
	public String _event = "";
	private Camera camera;
	private Camera.Parameters parameters;
	private BA targetBA;
	private PanelWrapper panel;
	private SurfaceView surface;
	private SurfaceHolder readyHolder;

	public String _class_globals() throws Exception {
		_front = false;
		_previeworientation = 0;
		_event = "";
		return "";
	}

	/** Opens the camera that faces the wanted way (or the default one) into the panel; Ready follows. */
	public String _initialize(BA _ba, PanelWrapper _panel, boolean _frontcamera, Object _targetmodule, String _eventname)
			throws Exception {
		innerInitialize(_ba);
		_release();
		_event = _eventname.toLowerCase(BA.cul);
		targetBA = anywheresoftware.b4a.keywords.Common.moduleBA(_targetmodule);
		if (targetBA == null)
			targetBA = _ba;
		panel = _panel;
		boolean ok = open(_frontcamera);
		if (ok) {
			surface = new SurfaceView(_ba.context);
			surface.getHolder().addCallback(new SurfaceHolder.Callback() {
				public void surfaceCreated(SurfaceHolder holder) {
					attachSurface(holder);
				}

				public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
					attachSurface(holder);
				}

				public void surfaceDestroyed(SurfaceHolder holder) {
					if (readyHolder == holder)
						readyHolder = null;
				}
			});
			ViewGroup vg = panel.getObject();
			vg.addView(surface, 0, new BALayout.LayoutParams(0, 0, Math.max(1, panel.getWidth()), Math.max(1, panel.getHeight())));
		}
		final Camera opened = camera;
		BA.handler.post(new Runnable() {
			public void run() {
				// A camera released (or replaced) before this ran gets no Ready.
				if (ok && camera != opened)
					return;
				raise("_ready", ok);
			}
		});
		return "";
	}

	private Object raise(String suffix, Object... args) {
		return targetBA.raiseEvent(this, _event + suffix, args);
	}

	private boolean open(boolean wantFront) {
		int wanted = wantFront ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
		int id = -1, other = -1;
		Camera.CameraInfo info = new Camera.CameraInfo(), otherInfo = null;
		int n = Camera.getNumberOfCameras();
		for (int i = 0; i < n; i++) {
			Camera.CameraInfo ci = new Camera.CameraInfo();
			try {
				Camera.getCameraInfo(i, ci);
			} catch (RuntimeException e) {
				continue;
			}
			if (ci.facing == wanted && id < 0) {
				id = i;
				info = ci;
			} else if (other < 0) {
				other = i;
				otherInfo = ci;
			}
		}
		if (id < 0 && other >= 0) {
			id = other;
			info = otherInfo;
		}
		try {
			if (id >= 0) {
				camera = Camera.open(id);
				_front = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
			} else {
				// No camera is listed: the default camera is the first back-facing one (null when none).
				camera = Camera.open();
				_front = false;
			}
		} catch (RuntimeException e) {
			BA.LogError("cameraexclass: cannot open the camera: " + e);
			camera = null;
		}
		if (camera == null)
			return false;
		try {
			_previeworientation = orientation(info, _front);
			camera.setDisplayOrientation(_previeworientation);
			parameters = camera.getParameters();
			choosePreviewSize();
			if (parameters.getSupportedPreviewFormats() != null
					&& parameters.getSupportedPreviewFormats().contains(android.graphics.ImageFormat.YV12))
				parameters.setPreviewFormat(android.graphics.ImageFormat.YV12);
			camera.setParameters(parameters);
			parameters = camera.getParameters();
			camera.setPreviewCallback(previewCallback);
			return true;
		} catch (RuntimeException e) {
			BA.LogError("cameraexclass: cannot set up the camera: " + e);
			camera.release();
			camera = null;
			return false;
		}
	}

	/** The rotation that shows the camera's frames upright on the current display. */
	private int orientation(Camera.CameraInfo info, boolean front) {
		int rotation = Surface.ROTATION_0;
		try {
			WindowManager wm = (WindowManager) (ba.activity != null ? ba.activity : ba.context)
					.getSystemService(android.content.Context.WINDOW_SERVICE);
			rotation = wm.getDefaultDisplay().getRotation();
		} catch (RuntimeException e) {
			// no display: upright
		}
		int degrees = rotation * 90;
		if (front)
			return (360 - (info.orientation + degrees) % 360) % 360;
		return (info.orientation - degrees + 360) % 360;
	}

	/** The preview size whose shape is nearest the panel's (largest of those, up to 1920x1080). */
	private void choosePreviewSize() {
		java.util.List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
		if (sizes == null || sizes.isEmpty())
			return;
		double pw = Math.max(1, panel.getWidth()), ph = Math.max(1, panel.getHeight());
		double target = _previeworientation % 180 == 0 ? pw / ph : ph / pw;
		Camera.Size best = null;
		double bestDiff = Double.MAX_VALUE;
		for (Camera.Size s : sizes) {
			if (s.width * s.height > 1920 * 1080)
				continue;
			double diff = Math.abs((double) s.width / s.height - target);
			if (best == null || diff < bestDiff - 0.01
					|| (Math.abs(diff - bestDiff) <= 0.01 && s.width * s.height > best.width * best.height)) {
				best = s;
				bestDiff = Math.min(diff, bestDiff);
			}
		}
		if (best != null)
			parameters.setPreviewSize(best.width, best.height);
	}

	private void attachSurface(SurfaceHolder holder) {
		if (camera == null || readyHolder == holder)
			return;
		try {
			camera.setPreviewDisplay(holder);
			readyHolder = holder;
		} catch (IOException e) {
			BA.LogError("cameraexclass: preview display: " + e);
		}
	}

	private final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
		public void onPreviewFrame(byte[] data, Camera cam) {
			if (camera != null && data != null)
				raise("_preview", data);
		}
	};

	private final Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		public void onPictureTaken(byte[] data, Camera cam) {
			raise("_picturetaken", data == null ? new byte[0] : data);
		}
	};

	private Camera cam() {
		if (camera == null)
			throw new RuntimeException("The camera is not open.");
		return camera;
	}

	/** The device camera while it is open (null after release); lets a host deliver frames. */
	public Camera getCamera() {
		return camera;
	}

	public String _release() throws Exception {
		if (camera != null) {
			Camera c = camera;
			camera = null;
			c.setPreviewCallback(null);
			c.stopPreview();
			c.release();
		}
		if (surface != null) {
			if (surface.getParent() instanceof ViewGroup)
				((ViewGroup) surface.getParent()).removeView(surface);
			surface = null;
		}
		readyHolder = null;
		return "";
	}

	public String _startpreview() throws Exception {
		cam().setPreviewCallback(previewCallback);
		camera.startPreview();
		return "";
	}

	/** Applies the parameters changed since the last commit, then reads back what the camera took. */
	public String _commitparameters() throws Exception {
		cam().setParameters(parameters);
		parameters = camera.getParameters();
		return "";
	}

	private Camera.Parameters params() {
		cam();
		return parameters;
	}

	private static _camerasize size(Camera.Size s) {
		_camerasize c = new _camerasize();
		c.Initialize();
		c.Width = s.width;
		c.Height = s.height;
		return c;
	}

	private static List list(java.util.List<String> items) {
		List l = new List();
		if (items != null) {
			l.Initialize();
			for (String s : items)
				l.Add(s);
		}
		return l;
	}

	public _camerasize _getpreviewsize() throws Exception {
		return size(params().getPreviewSize());
	}

	public _camerasize _getpicturesize() throws Exception {
		return size(params().getPictureSize());
	}

	public String _setpicturesize(int _width, int _height) throws Exception {
		params().setPictureSize(_width, _height);
		return "";
	}

	public _camerasize[] _getsupportedpicturessizes() throws Exception {
		java.util.List<Camera.Size> l = params().getSupportedPictureSizes();
		if (l == null)
			return new _camerasize[0];
		_camerasize[] r = new _camerasize[l.size()];
		for (int i = 0; i < r.length; i++)
			r[i] = size(l.get(i));
		return r;
	}

	/** The supported colour effects; an uninitialized list when the camera has none. */
	public List _getsupportedcoloreffects() throws Exception {
		return list(params().getSupportedColorEffects());
	}

	public String _getcoloreffect() throws Exception {
		return params().getColorEffect();
	}

	public String _setcoloreffect(String _effect) throws Exception {
		params().setColorEffect(_effect);
		return "";
	}

	/** The supported flash modes; an uninitialized list when the camera has no flash. */
	public List _getsupportedflashmodes() throws Exception {
		return list(params().getSupportedFlashModes());
	}

	public String _getflashmode() throws Exception {
		return params().getFlashMode();
	}

	public String _setflashmode(String _mode) throws Exception {
		params().setFlashMode(_mode);
		return "";
	}

	/** Near, optimal and far focus distances in metres (0 when the camera does not report them). */
	public float[] _getfocusdistances() throws Exception {
		float[] f = new float[3];
		params().getFocusDistances(f);
		return f;
	}

	public String _setjpegquality(int _quality) throws Exception {
		params().setJpegQuality(_quality);
		return "";
	}

	/** Continuous focus for pictures, else for video, when the camera has either. */
	public String _setcontinuousautofocus() throws Exception {
		java.util.List<String> modes = params().getSupportedFocusModes();
		if (modes == null)
			return "";
		if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE))
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		else if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
			parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		return "";
	}

	public boolean _iszoomsupported() throws Exception {
		return params().isZoomSupported();
	}

	public int _getmaxzoom() throws Exception {
		return params().getMaxZoom();
	}

	public String _setzoom(int _zoom) throws Exception {
		params().setZoom(Math.max(0, Math.min(_zoom, parameters.getMaxZoom())));
		return "";
	}

	/** Takes a picture; PictureTaken brings the JPEG. The preview stops until _startpreview. */
	public String _takepicture() throws Exception {
		cam().takePicture(null, null, jpegCallback);
		return "";
	}

	/** Focuses, then takes the picture (also when focusing fails). */
	public String _focusandtakepicture() throws Exception {
		try {
			cam().autoFocus(new Camera.AutoFocusCallback() {
				public void onAutoFocus(boolean success, Camera c) {
					if (camera == null)
						return;
					// This stub takes the picture whether or not focusing succeeded. The CameraEx
					// class takes it only after a successful focus and otherwise logs an autofocus
					// error.
					try {
						camera.takePicture(null, null, jpegCallback);
					} catch (RuntimeException e) {
						BA.LogError("cameraexclass: take picture: " + e);
					}
				}
			});
		} catch (RuntimeException e) {
			_takepicture();
		}
		return "";
	}

	public String _savepicturetofile(byte[] _data, String _dir, String _filename) throws Exception {
		File f = new File(_dir, _filename);
		// Missing folders are created first, unlike the CameraEx class. That class opens the file
		// with File.OpenOutput, which fails when the folder does not exist.
		if (f.getParentFile() != null)
			f.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(f);
		try {
			out.write(_data);
		} finally {
			out.close();
		}
		return "";
	}
}
