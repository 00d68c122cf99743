/*
 * Runs a camera screen that scans QR codes, draws a box around each code it finds and, when the
 * scanned text holds both token strings from main, plays a beep and opens the check-in activity.
 * The Android lifecycle methods drive a fixed order: onCreate waits for the first layout, then
 * afterFirstLayout raises globals, Activity_Create and Activity_Resume. Each resume fetches the
 * week list over HTTP, which JobDone hands to ParseWeek for the spinner. It also requests camera
 * permission through a resumable sub and opens the camera on pnlMain. The camera's Ready event
 * starts the preview, and each Preview event feeds a frame to the detector built once per process
 * in Activity_Create. Process-wide state lives in static fields shared by every instance, and view
 * references live on mostCurrent.
 */
package dalrilor.mysurau;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as both the Android activity and the holder of this screen's event subs; the static subs
 * below reach the current instance only through mostCurrent, which is null while the activity is
 * paused.
 */
public class scanbarcode extends Activity implements B4AActivity{
	/**
	 * Points at the live instance: it is set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, and checked by the layout and resume runnables so that stale instances do
	 * nothing.
	 */
	public static scanbarcode mostCurrent;
	/**
	 * Guards afterFirstLayout so that it runs once per onCreate; onCreate resets it to false and
	 * WaitForLayout sets it to true.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to Activity_Create as its first-time flag; it is true only for the first creation in
	 * the process, so the detector and week list are set up once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; it stays null until the first key press, so
     * the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds one map per entry of the fetched week array, in the same order as the spinner items, so a
 * spinner position indexes straight into it.
 */
public static List _weeklist = null;
/**
 * Holds the raw value of the last barcode read in the latest analysed frame; the token check in
 * Camera1_Preview runs against it.
 */
public static String _qrcode = "";
public static int _jumaatday = 0;
/**
 * When true, Activity_Resume finishes the activity instead of starting the camera; this file only
 * resets it to false in Process_Globals.
 */
public static boolean _gcheckedin = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public dalrilor.mysurau.cameraexclass _camex = null;
public static boolean _frontcamera = false;
public static anywheresoftware.b4j.object.JavaObject _detector = null;
/**
 * Set from the detector's isOperational result; while false, Camera1_Preview returns at once and
 * no frame is analysed.
 */
public static boolean _searchforbarcodes = false;
public static boolean _foundbarcodes = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnldrawing = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnchangecamera = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.B4XCanvas _cvs = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _jumaat = null;
public anywheresoftware.b4a.objects.LabelWrapper _pnlinfo = null;
/**
 * Time of the last analysed frame, in the DateTime tick units that getNow returns; compared
 * against _intervalbetweenpreviewsms to throttle detection.
 */
public static long _lastpreview = 0L;
public static int _intervalbetweenpreviewsms = 0;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public b4a.example.dateutils _dateutils = null;
public dalrilor.mysurau.main _main = null;
public dalrilor.mysurau.starter _starter = null;
public dalrilor.mysurau.firebasemessaging _firebasemessaging = null;
public dalrilor.mysurau.config _config = null;
public dalrilor.mysurau.login _login = null;
public dalrilor.mysurau.settings _settings = null;
public dalrilor.mysurau.logout _logout = null;
public dalrilor.mysurau.jemaahlist _jemaahlist = null;
public dalrilor.mysurau.checkin _checkin = null;
public dalrilor.mysurau.register _register = null;
public dalrilor.mysurau.announcement _announcement = null;
public dalrilor.mysurau.dbutils _dbutils = null;
public dalrilor.mysurau.global _global = null;
public dalrilor.mysurau.history _history = null;
public dalrilor.mysurau.invitation _invitation = null;
public dalrilor.mysurau.test _test = null;
public dalrilor.mysurau.verification _verification = null;
public dalrilor.mysurau.notifications _notifications = null;
public dalrilor.mysurau.httputils2service _httputils2service = null;
public dalrilor.mysurau.xuiviewsutils _xuiviewsutils = null;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dalrilor.mysurau", "dalrilor.mysurau.scanbarcode");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (scanbarcode).");
				p.finish();
			}
		}
        // Keeps the process paused until afterFirstLayout resumes it, so events raised before the
        // layout exists are not delivered as if the screen were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Views cannot be measured yet, so activity creation waits for WaitForLayout; it is posted
        // here only when the starter helper returns true, and in the other case the helper is
        // handed wl to run.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Finishes activity creation after the first layout: it builds the activity-level BA, raises
	 * the globals sub and then Activity_Create with isFirst, and finally resumes. It returns early
	 * if a newer instance has replaced this one, and checks again after Activity_Create because
	 * that sub may finish or replace the activity.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dalrilor.mysurau", "dalrilor.mysurau.scanbarcode");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the view id counter so that views loaded for this instance are numbered from zero
        // again.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.scanbarcode", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (scanbarcode) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (scanbarcode) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system to rebuild the options menu so that menu items added during
        // Activity_Create show up; invalidateOptionsMenu is called by reflection and any failure
        // is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

/**
 * Delegates to main's initializeProcessGlobals by reflection so the process-wide globals of every
 * module are set up once; any failure is rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Loads the layout, which fills the view fields created in Globals, then builds the detector and
 * empties the week list only on the first creation in the process. It hides the soft keyboard,
 * binds the drawing canvas to pnlDrawing and sets up the prompt label. Any exception is logged and
 * swallowed, so a missing view leaves the screen half set up rather than crashing.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
try {
mostCurrent._activity.LoadLayout("frmScanBarcode",mostCurrent.activityBA);
if (_firsttime) { 
_weeklist.Initialize();
// Passes a one-item list, so CreateDetector ORs only the ALL_FORMATS constant into its bitmask.
_createdetector(anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)("ALL_FORMATS")}));
 };
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
_ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._cvs.Initialize((anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(), (Object)(mostCurrent._pnldrawing.getObject()))));
mostCurrent._pnlinfo.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._pnlinfo.setTextSize((float) (22));
mostCurrent._pnlinfo.setText(BA.ObjectToCharSequence("Sila imbas kod QR MySejahtera Surau untuk semakan."));
 } 
       catch (Exception e29) {
			processBA.setLastException(e29);
anywheresoftware.b4a.keywords.Common.LogImpl("039583766","ScanBarcode>Activity_Create: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Releases the camera on every pause, whether or not the user closed the screen; Activity_Resume
 * reopens it through InitializeCamera.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
if (mostCurrent._camex.IsInitialized()) { 
mostCurrent._camex._release();
 };
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("040042502","ScanBarcode>Activity_Pause: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Runs on every resume. If the check-in flag is set the screen closes. Otherwise it starts the
 * week request, opens the camera, resets the barcode list in config, clears the found flag and
 * shows the scanning views. The request answers through JobDone and the camera through
 * Camera1_Ready, both later.
 */
public static String  _activity_resume() throws Exception{
dalrilor.mysurau.httpjob _jb = null;
try {
if (_gcheckedin==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.Finish();
 }else {
_jb = new dalrilor.mysurau.httpjob();
// Sets the process-wide DateTime date format, so DateTime.Date on the next line yields a date such
// as 2000-01-31 for the request parameter; other modules using DateTime.Date see the same format
// afterwards.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// Names the job Week and directs its completion event to this activity's class, which is how
// JobDone below tells this request apart.
_jb._initialize(processBA,"Week",scanbarcode.getObject());
// Requests the week list for today's date
_jb._download2(mostCurrent._main._gdomain /*String*/ +mostCurrent._main._gweek ,new String[]{"date",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())});
_initializecamera();
mostCurrent._config._initializebarcodes(mostCurrent.activityBA);
// Clears any result left from an earlier scan, so that returning to this screen does not
// immediately start check-in again.
_foundbarcodes = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._pnlmain.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnldrawing.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._btnchangecamera.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlinfo.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("039911446","ScanBarcode>Activity_Resume: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * If the camera reports no effect list, only a toast is shown. Otherwise the list wraps around:
 * with four effects and the current one at index 3, (3+1) mod 4 picks index 0. A current effect
 * not found in the list gives IndexOf -1, which picks index 0.
 */
public static String  _btneffect_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _cl = null;
String _s = "";
try {
_cl = new anywheresoftware.b4a.objects.collections.List();
_cl = mostCurrent._camex._getsupportedcoloreffects();
if (_cl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fungsi efek tiada!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Cycles to the next supported color effect
_s = BA.ObjectToString(_cl.Get((_cl.IndexOf(mostCurrent._camex._getcoloreffect())+1)%_cl.getSize()));
mostCurrent._camex._setcoloreffect(_s);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_s),anywheresoftware.b4a.keywords.Common.False);
// Effect, flash, picture size and zoom changes are only staged on the camera wrapper until
// commitparameters applies them.
mostCurrent._camex._commitparameters();
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("040435724","ScanBarcode>btnEffect_Click: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btnflash_click() throws Exception{
float[] _fd = null;
anywheresoftware.b4a.objects.collections.List _cl = null;
String _s = "";
try {
// The three focus distances are only logged; the array is read at indexes 0 to 2, so it is
// expected to hold at least three values.
_fd = mostCurrent._camex._getfocusdistances();
anywheresoftware.b4a.keywords.Common.LogImpl("040501251",BA.NumberToString(_fd[(int) (0)])+", "+BA.NumberToString(_fd[(int) (1)])+", "+BA.NumberToString(_fd[(int) (2)]),0);
_cl = new anywheresoftware.b4a.objects.collections.List();
_cl = mostCurrent._camex._getsupportedflashmodes();
if (_cl.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Fungsi flash tiada!"),anywheresoftware.b4a.keywords.Common.False);
 }else {
// Cycles to the next supported flash mode
_s = BA.ObjectToString(_cl.Get((_cl.IndexOf(mostCurrent._camex._getflashmode())+1)%_cl.getSize()));
mostCurrent._camex._setflashmode(_s);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_s),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camex._commitparameters();
 };
 } 
       catch (Exception e17) {
			processBA.setLastException(e17);
anywheresoftware.b4a.keywords.Common.LogImpl("040501262","ScanBarcode>btnFlash_Click: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btnfocus_click() throws Exception{
mostCurrent._camex._focusandtakepicture();
return "";
}
/**
 * Advances to the next supported picture size. With five sizes and the current one at index 2, the
 * loop stops at 2 and index 3 is used; from index 4 the modulo wraps to 0. If no size matches, the
 * loop ends at 5, so 6 mod 5 selects index 1.
 */
public static String  _btnpicturesize_click() throws Exception{
dalrilor.mysurau.cameraexclass._camerasize[] _sizes = null;
dalrilor.mysurau.cameraexclass._camerasize _currsize = null;
int _i = 0;
dalrilor.mysurau.cameraexclass._camerasize _s = null;
try {
_sizes = mostCurrent._camex._getsupportedpicturessizes();
_currsize = mostCurrent._camex._getpicturesize();
_i = (int) (0);
// Finds the current size, then picks the next one
while (_i<_sizes.length) {
if (_sizes[_i].Width==_currsize.Width && _sizes[_i].Height==_currsize.Height) { 
if (true) break;
 };
_i = (int) (_i+1);
 }
;
_i = (int) (_i+1);
_s = _sizes[(int) (_i%_sizes.length)];
mostCurrent._camex._setpicturesize(_s.Width,_s.Height);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(BA.NumberToString(_s.Width)+"x"+BA.NumberToString(_s.Height)),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._camex._commitparameters();
 } 
       catch (Exception e28) {
			processBA.setLastException(e28);
anywheresoftware.b4a.keywords.Common.LogImpl("040566796","ScanBarcode>btnPictureSize_Click: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _btntakepicture_click() throws Exception{
mostCurrent._camex._takepicture();
return "";
}
/**
 * Writes each picture to the same file name in the external root directory, so a new picture
 * replaces the last one. Restarting the preview is needed because taking a picture stops it. The
 * media scanner broadcast makes the file visible to other apps, and the toast reports its size in
 * bytes.
 */
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
String _dir = "";
String _filename = "";
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
try {
_dir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_filename = "";
_filename = "1.jpg";
mostCurrent._camex._savepicturetofile(_data,_dir,_filename);
mostCurrent._camex._startpreview();
_p = new anywheresoftware.b4a.phone.Phone();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Lets the media scanner pick up the saved picture
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_dir,_filename));
_p.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Picture saved."+anywheresoftware.b4a.keywords.Common.CRLF+"File size: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.File.Size(_dir,_filename))),anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("040304656","ScanBarcode>Camera1_PictureTaken: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Runs for every preview frame but analyses at most one frame per interval. Each analysed frame is
 * wrapped as YV12 data of the current preview size, passed to the detector, and every barcode
 * found is logged, boxed on the canvas and added to config's barcode list. After the loop the last
 * value read is checked for both tokens. A match beeps and starts check-in; a miss plays the error
 * sound and shows a toast. Either way the found flag is cleared, so each scan is judged once.
 */
public static String  _camera1_preview(byte[] _data) throws Exception{
anywheresoftware.b4j.object.JavaObject _fb = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _buffer = null;
dalrilor.mysurau.cameraexclass._camerasize _r = null;
anywheresoftware.b4j.object.JavaObject _frame = null;
anywheresoftware.b4j.object.JavaObject _barcodes = null;
int _count = 0;
int _i = 0;
anywheresoftware.b4j.object.JavaObject _barcode = null;
String _value = "";
Object[] _corners = null;
anywheresoftware.b4j.object.JavaObject _cor1 = null;
anywheresoftware.b4j.object.JavaObject _cor2 = null;
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r2 = null;
float _xratio = 0f;
float _yratio = 0f;
try {
if (_searchforbarcodes==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (_lastpreview<0) { 
_lastpreview = anywheresoftware.b4a.keywords.Common.DateTime.getNow();};
// Frames are only analysed once per interval
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>(_lastpreview+_intervalbetweenpreviewsms)) { 
// Wipes the boxes from the previous analysis before drawing the boxes for this frame.
mostCurrent._cvs.ClearRect(mostCurrent._cvs.getTargetRect());
_fb = new anywheresoftware.b4j.object.JavaObject();
_jo = new anywheresoftware.b4j.object.JavaObject();
_buffer = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.InitializeStatic("java.nio.ByteBuffer").RunMethod("wrap",new Object[]{(Object)(_data)}));
_fb.InitializeNewInstance(("com/google/android/gms/vision/Frame.Builder").replace("/","."),(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_r = mostCurrent._camex._getpreviewsize();
_fb.RunMethod("setImageData",new Object[]{_buffer.getObject(),(Object)(_r.Width),(Object)(_r.Height),(Object)(android.graphics.ImageFormat.YV12)});
_frame = new anywheresoftware.b4j.object.JavaObject();
_frame = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _fb.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_barcodes = new anywheresoftware.b4j.object.JavaObject();
_barcodes = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _detector.RunMethod("detect",new Object[]{_frame.getObject()}));
// Takes the timestamp after detection, so the interval runs from the end of one analysis to the
// start of the next; with the 100 ms default a slow detect call stretches the gap between
// analyses.
_lastpreview = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_count = (int)(BA.ObjectToNumber(_barcodes.RunMethod("size",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
{
final int step58 = 1;
final int limit58 = (int) (_count-1);
for (_i = (int) (0); (step58 > 0 && _i <= limit58) || (step58 < 0 && _i >= limit58); _i = ((int)(0 + _i + step58))) {
_barcode = new anywheresoftware.b4j.object.JavaObject();
_barcode = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _barcodes.RunMethod("valueAt",new Object[]{(Object)(_i)}));
_value = BA.ObjectToString(_barcode.GetField("rawValue"));
anywheresoftware.b4a.keywords.Common.LogImpl("039845910",_value,0);
// When a frame holds several codes, each overwrites _qrcode, so only the value read last is
// checked against the tokens below.
_foundbarcodes = anywheresoftware.b4a.keywords.Common.True;
_qrcode = _value;
// Uses corner 0 and corner 2 as opposite corners of the box drawn around the code.
_corners = (Object[])(_barcode.GetField("cornerPoints"));
_cor1 = new anywheresoftware.b4j.object.JavaObject();
_cor1 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _corners[(int) (0)]);
_cor2 = new anywheresoftware.b4j.object.JavaObject();
_cor2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _corners[(int) (2)]);
_r2 = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r = mostCurrent._camex._getpreviewsize();
// Maps the barcode corners from preview coordinates to panel coordinates
if (mostCurrent._camex._previeworientation%180==0) { 
// With orientation 0, a 640x480 preview and a 1280x960 panel, both ratios are 2; corners (100,50)
// and (300,250) become the rectangle 100,50,300,250, which scales to 200,100,600,500 on the panel.
_xratio = (float) (mostCurrent._pnlmain.getWidth()/(double)_r.Width);
_yratio = (float) (mostCurrent._pnlmain.getHeight()/(double)_r.Height);
_r2.Initialize((float) (BA.ObjectToNumber(_cor1.GetField("x"))),(float) (BA.ObjectToNumber(_cor1.GetField("y"))),(float) (BA.ObjectToNumber(_cor2.GetField("x"))),(float) (BA.ObjectToNumber(_cor2.GetField("y"))));
 }else {
// At 90 or 270 degrees the preview is rotated against the panel, so width is matched to preview
// height and x and y are swapped when the rectangle is built.
_xratio = (float) (mostCurrent._pnlmain.getWidth()/(double)_r.Height);
_yratio = (float) (mostCurrent._pnlmain.getHeight()/(double)_r.Width);
_r2.Initialize((float) (BA.ObjectToNumber(_cor2.GetField("y"))),(float) (BA.ObjectToNumber(_cor2.GetField("x"))),(float) (BA.ObjectToNumber(_cor1.GetField("y"))),(float) (BA.ObjectToNumber(_cor1.GetField("x"))));
 };
switch (mostCurrent._camex._previeworientation) {
case 180:
// Mirrors both axes within the preview size: for a 640x480 preview, a box from 100,50 to 300,250
// becomes 340,230 to 540,430 before scaling.
_r2.Initialize(_r.Width-_r2.getRight(),_r.Height-_r2.getBottom(),_r.Width-_r2.getLeft(),_r.Height-_r2.getTop());
 break;
case 90:
_r2.Initialize(_r.Height-_r2.getRight(),_r2.getTop(),_r.Height-_r2.getLeft(),_r2.getBottom());
 break;
}
;
_r2.setLeft((float) (_r2.getLeft()*_xratio));
_r2.setRight((float) (_r2.getRight()*_xratio));
_r2.setTop((float) (_r2.getTop()*_yratio));
_r2.setBottom((float) (_r2.getBottom()*_yratio));
mostCurrent._cvs.DrawRect(_r2,anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
mostCurrent._config._setbarcodelist(mostCurrent.activityBA,_value);
 }
};
// _count is still 0 when the interval had not elapsed, so frames that are not analysed also clear
// the canvas and the red box lasts only until the next preview frame.
if (_count==0) { 
mostCurrent._cvs.ClearRect(mostCurrent._cvs.getTargetRect());
 };
mostCurrent._cvs.Invalidate();
if (_foundbarcodes==anywheresoftware.b4a.keywords.Common.True) { 
// Only codes that carry both the token and the token name are accepted
if (_qrcode.indexOf(mostCurrent._main._gqrtoken)!=-1 && _qrcode.indexOf(mostCurrent._main._gqrtokenname)!=-1) { 
// The media player is re-initialised before each sound, so a beep and an error sound never share a
// loaded file.
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scan-beep.wav");
_mp.Play();
_foundbarcodes = anywheresoftware.b4a.keywords.Common.False;
// Starts check-in while the camera is still open; the pause that follows releases it through
// Activity_Pause.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,mostCurrent._checkin.getObject());
 }else {
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scan-error.wav");
_mp.Play();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tidak dapat mengesahkan Kod QR MySejahtera! Sila imbas semula."),anywheresoftware.b4a.keywords.Common.False);
_foundbarcodes = anywheresoftware.b4a.keywords.Common.False;
 };
 };
 };
 } 
       catch (Exception e77) {
			// Any failure in frame building or detection is logged and shown in a long toast with
			// the exception message; this can repeat for every preview frame.
			processBA.setLastException(e77);
anywheresoftware.b4a.keywords.Common.LogImpl("039845976",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tidak dapat mengakses modul Kod QR!"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Ralat: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Called once the camera wrapper has opened the camera. On success it sets JPEG quality 90 and
 * continuous autofocus, commits them and starts the preview, which begins the Camera1_Preview
 * events. On failure it only shows a toast.
 */
public static String  _camera1_ready(boolean _success) throws Exception{
try {
if (_success) { 
mostCurrent._camex._setjpegquality((int) (90));
mostCurrent._camex._setcontinuousautofocus();
mostCurrent._camex._commitparameters();
mostCurrent._camex._startpreview();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tidak dapat mengakses kamera!"),anywheresoftware.b4a.keywords.Common.True);
 };
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("040108043","ScanBarcode>Camera1_Ready: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * The open camera must be released before InitializeCamera opens the other one; the flag is
 * flipped first so the new camera is opened with the opposite facing.
 */
public static String  _changecamera_click() throws Exception{
try {
mostCurrent._camex._release();
_frontcamera = anywheresoftware.b4a.keywords.Common.Not(_frontcamera);
_initializecamera();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("040370182","ScanBarcode>ChangeCamera_Click: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _cmdback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds the barcode detector from the application context. Each string in the list is read as the
 * name of a static int field on the Barcode class and ORed into the format mask. An unknown name
 * throws, is logged, and leaves _detector and _searchforbarcodes unchanged. The detector's
 * isOperational result decides whether frames are searched at all.
 */
public static String  _createdetector(anywheresoftware.b4a.objects.collections.List _formats) throws Exception{
anywheresoftware.b4j.object.JavaObject _context = null;
anywheresoftware.b4j.object.JavaObject _builder = null;
String _cls = "";
anywheresoftware.b4j.object.JavaObject _jo = null;
int _formatbitmask = 0;
int _j = 0;
String _k = "";
boolean _o = false;
try {
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(processBA);
_builder = new anywheresoftware.b4j.object.JavaObject();
// Class names are given with slashes and turned into dotted names before being loaded by
// reflection.
_builder.InitializeNewInstance(("com/google/android/gms/vision/barcode/BarcodeDetector.Builder").replace("/","."),new Object[]{(Object)(_context.getObject())});
_cls = "com/google/android/gms/vision/barcode/Barcode".replace("/",".");
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic(_cls);
_formatbitmask = 0;
// ORs the Barcode format constants named in the list into one bitmask
{
final int step5 = 1;
final int limit5 = (int) (_formats.getSize()-1);
for (_j = (int) (0); (step5 > 0 && _j <= limit5) || (step5 < 0 && _j >= limit5); _j = ((int)(0 + _j + step5))) {
_k = BA.ObjectToString(_formats.Get(_j));
_formatbitmask = anywheresoftware.b4a.keywords.Common.Bit.Or(_formatbitmask,(int) (BA.ObjectToNumber(_jo.GetField(_k))));
 }
};
_builder.RunMethod("setBarcodeFormats",new Object[]{(Object)(_formatbitmask)});
_detector = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _builder.RunMethod("build",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_o = BA.ObjectToBoolean(_detector.RunMethod("isOperational",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("039780368","Is detector operational: "+BA.ObjectToString(_o),0);
// A detector that is built but not yet operational leaves scanning off for the process, since the
// detector is only built on the first Activity_Create.
_searchforbarcodes = _o;
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.LogImpl("039780371","ScanBarcode>CreateDetector: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Creates fresh view and camera wrappers for each activity instance before Activity_Create runs;
 * LoadLayout then binds the views to these fields.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._camex = new dalrilor.mysurau.cameraexclass();
mostCurrent._pnldrawing = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnchangecamera = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._cvs = new anywheresoftware.b4a.objects.B4XCanvas();
mostCurrent._jumaat = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._pnlinfo = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Starts the permission-then-camera sequence and returns at once; the camera opens later, after
 * the permission result arrives.
 */
public static void  _initializecamera() throws Exception{
// The parent is null, but every member reached through it is static, so those accesses do not
// throw.
ResumableSub_InitializeCamera rsub = new ResumableSub_InitializeCamera(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_InitializeCamera extends BA.ResumableSub {
public ResumableSub_InitializeCamera(dalrilor.mysurau.scanbarcode parent) {
this.parent = parent;
}
dalrilor.mysurau.scanbarcode parent;
String _permission = "";
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
// Shows the system permission dialog when needed; the answer comes back through
// onRequestPermissionsResult as an activity_permissionresult event.
parent.mostCurrent._starter._rtp /*anywheresoftware.b4a.objects.RuntimePermissions*/ .CheckAndRequest(processBA,"android.permission.CAMERA");
// Resumes in state 11 with the permission result
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
// The event carries the permission name and a granted flag, in that order.
_permission = (String)result[0];
_result = (Boolean)result[1];
;
if (true) break;

// When the permission is denied, state 7 is reached without opening the camera and nothing further
// happens until the next resume.
case 4:
this.state = 7;
if (_result) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// Opens the camera over pnlMain with event prefix Camera1, so the wrapper's events reach
// Camera1_Ready, Camera1_Preview and Camera1_PictureTaken here.
parent.mostCurrent._camex._initialize(parent.mostCurrent.activityBA,parent.mostCurrent._pnlmain,_frontcamera,scanbarcode.getObject(),"Camera1");
// Reads back which camera was actually opened, so that the toggle in ChangeCamera_Click starts
// from the real state.
parent._frontcamera = parent.mostCurrent._camex._front;
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

// Reached when any step after state 1 throws: the error is logged and the sequence ends without
// rethrowing.
case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("039976969","ScanBarcode>InitializeCamera: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
;
if (true) break;

            }
        }
        catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
        }
    }
}
/**
 * Left empty; the permission result is consumed by the WaitFor in InitializeCamera, and this sub
 * only gives the event a target.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Handles completion of HTTP jobs started by this activity. Only a successful job named Week is
 * parsed; a success under any other name is ignored, and a failure is logged and toasted with its
 * error message. The job is released on every path that does not throw.
 */
public static String  _jobdone(dalrilor.mysurau.httpjob _job) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("039649282","JobName = "+_job._jobname +", Success = "+BA.ObjectToString(_job._success /*boolean*/ ),0);
if (_job._success /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
switch (BA.switchObjectToInt(_job._jobname ,"Week","OtherFunction")) {
case 0:
anywheresoftware.b4a.keywords.Common.LogImpl("039649287",_job._getstring /*String*/ (),0);
_parseweek(_job._getstring /*String*/ ());
 break;
}
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("039649293","Ralat: "+_job._errormessage ,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ralat: "+_job._errormessage ),anywheresoftware.b4a.keywords.Common.True);
 };
_job._release ();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("039649298","ScanBarcode>JobDone: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Maps the chosen spinner position to the id in the matching week map; this relies on ParseWeek
 * filling the spinner and _weeklist in the same order.
 */
public static String  _jumaat_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
try {
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_weeklist.Get(_position)));
_jumaatday = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("040697862","ScanBarcode>Jumaat_ItemClick: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Expects a JSON array of objects that each carry day and id keys. It replaces both the spinner
 * items and _weeklist, then selects the first entry and takes its id as _jumaatday. An empty array
 * makes Get(0) throw, which is caught and shown as a toast; by then the spinner is already empty.
 */
public static String  _parseweek(String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jparser = null;
anywheresoftware.b4a.objects.collections.List _list1 = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _item = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
_jparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_list1 = new anywheresoftware.b4a.objects.collections.List();
try {
_jparser.Initialize(_json);
_list1 = _jparser.NextArray();
_weeklist.Clear();
mostCurrent._jumaat.Clear();
{
final int step10 = 1;
final int limit10 = (int) (_list1.getSize()-1);
for (_i = (int) (0); (step10 > 0 && _i <= limit10) || (step10 < 0 && _i >= limit10); _i = ((int)(0 + _i + step10))) {
_item = new anywheresoftware.b4a.objects.collections.Map();
_item = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_list1.Get(_i)));
mostCurrent._jumaat.Add(BA.ObjectToString(_item.Get((Object)("day"))));
_weeklist.Add((Object)(_item.getObject()));
 }
};
mostCurrent._jumaat.setSelectedIndex((int) (0));
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_weeklist.Get((int) (0))));
_jumaatday = (int) (BA.ObjectToNumber(_m.Get((Object)("id"))));
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ralat: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA))),anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Sets the process-wide defaults once per process: frames are analysed at most every 100 ms,
 * scanning stays off until the detector reports operational, and the check-in flag starts false.
 */
public static String  _process_globals() throws Exception{
_weeklist = new anywheresoftware.b4a.objects.collections.List();
_qrcode = "";
_jumaatday = (int) (0);
_gcheckedin = anywheresoftware.b4a.keywords.Common.False;
_frontcamera = false;
_detector = new anywheresoftware.b4j.object.JavaObject();
_searchforbarcodes = false;
_foundbarcodes = false;
_lastpreview = 0L;
_intervalbetweenpreviewsms = (int) (100);
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Only user moves change zoom, and only on cameras that support it; with the bar at 50 and a
 * maximum zoom of 30, zoom becomes 0.5 x 30 = 15.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
try {
if (_userchanged && mostCurrent._camex._iszoomsupported()) { 
// Maps the 0-100 seek bar value onto the camera's zoom range
mostCurrent._camex._setzoom((int) (_value/(double)100*mostCurrent._camex._getmaxzoom()));
mostCurrent._camex._commitparameters();
 };
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("040632326","ScanBarcode>SeekBar1_ValueChanged: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}

/**
 * Collects items added during Activity_Create; onCreateOptionsMenu turns them into real menu
 * entries.
 */
public void  addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	 super.onCreateOptionsMenu(menu);
	 try {
	         if (processBA.subExists("activity_actionbarhomeclick")) {
	             Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                 getClass().getMethod("getActionBar").invoke(this), true);
	         }
	     } catch (Exception e) {
			e.printStackTrace();
		}
    if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
        return true;
	 if (menuItems == null)
		 return false;
	 for (B4AMenuItem bmi : menuItems) {
		 android.view.MenuItem mi = menu.add(bmi.title);
		 if (bmi.drawable != null)
			 mi.setIcon(bmi.drawable);
         if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                if (bmi.addToBar) {
				    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
         }
		 mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
	 }
	return true;
}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // A tap on the home button raises activity_actionbarhomeclick and is reported as handled.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }

	/**
	 * Returns this class so that other modules can start this activity or route events to it
	 * without an instance.
	 */
	public static Class<?> getObject() {
		return scanbarcode.class;
	}
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                    android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (!new HandleKeyDelayed().runDirectly(keyCode))
					return super.onKeyDown(keyCode, event);
				else
					return true;
			}
        }
        else
		    return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
		/**
		 * A null or true result from activity_keypress consumes the key. A false result on the
		 * back key finishes the activity here, because the platform default is skipped. Any other
		 * false result returns false so the caller can pass the key on.
		 */
		public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
    }

	
	 /**
	  * Mirrors key-down handling for activity_keyup, but without the delayed back-key path: a null
	  * or true result consumes the key.
	  */
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	 public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls see the newest launch request
		// rather than the first one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
        }
    @Override 
	 public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (scanbarcode) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (scanbarcode) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
    		processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
public void onDestroy() {
    super.onDestroy();
	// Clears the previous-instance reference on every destroy, so a later onCreate does not try to
	// finish an activity that is already gone.
	previousOne = null;
    processBA.runHook("ondestroy", this, null);
}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			// Drops the message when the activity it was posted for is no longer current, for
			// example after a quick pause or a replacement.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (scanbarcode) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
         // Results are handed to processBA, which routes them to whichever sub started the
         // activity for a result.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per requested permission; a grant result of 0,
     * the platform's granted value, becomes true.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    // Polls until the layout has a size, then runs afterFirstLayout once
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// Until the layout has a width it re-posts itself every 5 ms; then it pins the
			// measured size into the layout params and starts activity creation once.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
}
