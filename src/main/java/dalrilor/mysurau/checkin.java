/*
 * An Android activity for one check-in, run through the B4A runtime. Lifecycle callbacks forward
 * to processBA, which raises the named subs below, such as activity_create, activity_resume and
 * the click and JobDone handlers. On each resume the check-in flow stamps the current time, asks
 * config for the prayer type, and then takes one of two paths. The four listed special types query
 * the server through HTTP jobs. Any other type saves a local history row at once and then posts it
 * online. Server replies set labels, play a sound and open the temperature panel, and
 * btnSave_Click sends the temperature and updates the same history row, found again by
 * _checkindate. State is shared through static fields and the globals of other modules, and
 * scanbarcode's _gcheckedin flag stops a second resume from checking in again.
 */
package dalrilor.mysurau;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;

public class checkin extends Activity implements B4AActivity{
	/**
	 * The instance now on screen. onCreate and onResume set it, and onPause clears it unless
	 * dontPause is set. Every static sub below reaches its views through it, so those subs need it
	 * non-null while they run.
	 */
	public static checkin mostCurrent;
	/**
	 * Set by WaitForLayout once the layout has a measured size. Each onCreate resets it so that a
	 * new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process, which receives it as its
	 * first-time flag before it is cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, built once by the first onCreate from the application context and
	 * reused by every later instance; all callbacks and static subs raise events through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to this layout. It stays null until afterFirstLayout runs,
	 * which onResume uses to tell a fresh start from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Together with includeTitle, read in onCreate to drop the title bar and request full screen
	 * before the content view is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it,
     * so at most one such earlier instance is left running.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent pointing here.
     */
    public static boolean dontPause;
    /**
     * Cached result of subExists for activity_keypress; null means not looked up yet, and the
     * lookup runs on the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the table of event subs
		// from this class and stores the screen density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dalrilor.mysurau", "dalrilor.mysurau.checkin");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
	        
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (checkin).");
				p.finish();
			}
		}
		// Events stay blocked as paused until afterFirstLayout has created the views and raised
		// activity_create.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, or Android throws; that is why
		// this block comes before the layout is attached.
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
		// The shared pointer to an activity BA is cleared, so nothing reaches the previous
		// instance's BA until afterFirstLayout publishes the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The same WaitForLayout is handed to startFromActivity; the 5 ms poll is posted here only
        // when that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a nonzero width, then fixes its size and runs
	 * afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops a second run when the poll and another post both arrive.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not measured the layout yet, so the check is posted
			// again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params, so later layout
			// passes keep this size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance BA, runs the globals subs, raises activity_create and then
	 * activity_resume. It returns early if another instance became current while the layout was
	 * pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dalrilor.mysurau", "dalrilor.mysurau.checkin");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // The shared view id counter is reset before this activity's views are made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the extra SHELL and CREATE events raised and the activity wrapper
        // set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.checkin", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Order matters: the process globals of main, then this activity's _globals (fresh view
        // wrappers), then activity_create, which binds the layout's views into those wrappers.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (checkin) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have finished this instance or let another take over; in that case
		// the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (checkin) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is rebuilt through reflection, so items added
        // during activity_create show up.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items for onCreateOptionsMenu; the list is created on the first add.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled through reflection, and only when an
            // activity_actionbarhomeclick sub exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu building completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items, false is returned and no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // The show-as-action call runs through reflection, and only for items marked
                    // addToBar.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" under the
			// name the event table uses.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button maps to the activity_actionbarhomeclick event and is consumed; any other
    // item goes to the default handling.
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
    /**
     * Focus changes are raised only when an activity_windowfocuschanged sub exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click with the clicked item's title as the sender and always consumes the
	 * click.
	 */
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
    /**
     * The class passed to each httpjob._initialize below, so the job's completion comes back to
     * the subs of this activity.
     */
    public static Class<?> getObject() {
		return checkin.class;
	}
    /**
     * A hook gets the first chance. Then, only if activity_keypress exists, the back key on API 18
     * and later is posted to run later and consumed at once. Other keys run at once and fall back
     * to the default handling when the sub returns false.
     */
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
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code. A null or true result consumes the key. A false
	 * result on the back key finishes the activity here. A false result on any other key returns
	 * false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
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
     * Same pattern as onKeyDown for activity_keyup: a null or true result consumes the key,
     * otherwise Android's default runs.
     */
    @Override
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
		// setIntent makes getIntent return the newest intent rather than the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the layout never completed (_activity still null) or another instance is current,
        // nothing is raised.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (checkin) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (checkin) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays current and events keep flowing.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A pause that is not a finish records this instance, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears previousOne so a later onCreate has no destroyed instance to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current at once. activity_resume is posted only after a completed first layout; on a
     * fresh start afterFirstLayout raises it instead.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumedActivityHandler rh = new ResumedActivityHandler(mostCurrent);
        	BA.handler.post(rh);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later from the handler. It does nothing if, by then, another instance
     * became current or this one paused and cleared mostCurrent; the weak reference avoids keeping
     * the activity alive in the queue.
     */
    private static class ResumedActivityHandler implements Runnable {
		private final WeakReference<Activity> activity;
    	public ResumedActivityHandler(Activity a) {
    		activity = new WeakReference<Activity>(a);
		}
		public void run() {
			checkin mc = mostCurrent;
			if (mc == null || mc != activity.get()) {
				return;
			}
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (checkin) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    	
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the "globals" event, which runs _globals below.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Each permission is raised as its own activity_permissionresult event. The boolean is
		// true when the grant result equals 0, Android's PERMISSION_GRANTED.
		for (int i = 0; i < permissions.length; i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _id and _day are filled from the Jumaat status reply. _day is sent with the backup-list queries,
 * and both are sent when a backup place is saved.
 */
public static int _id = 0;
public static int _day = 0;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static String _checkinid = "";
/**
 * Check-in time as "yyyy-MM-dd HH:mm:ss". It is stored as the history row's Date, sent to the
 * server, and used again to find that row.
 */
public static String _checkindate = "";
/**
 * Status text from the Jumaat reply, which lblStatus_Click reads to choose its action.
 */
public static String _pstatus = "";
/**
 * Backup-list size and remaining places from the CheckBackup reply, shown in the AllowBackupList
 * dialog.
 */
public static int _backuplist = 0;
public static int _backuplistbalance = 0;
/**
 * Prayer type that config works out from _checkindate. It chooses between the special and ordinary
 * paths and goes into the request URLs.
 */
public static String _solattype = "";
/**
 * Set true in Activity_Resume only when _solattype is one of the four special names; btnSave_Click
 * uses it to pick its URL format. _globals resets it on every create.
 */
public static boolean _specialdates = false;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public dalrilor.mysurau.b4xdialog _dialog = null;
/**
 * View wrappers that LoadLayout("frmJemaah") binds in activity_create; _globals gives them fresh
 * empty wrappers before each load.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblbukanpenduduk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbljalan = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblname = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnohp = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnorumah = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpenduduk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblstatus = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttemp = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlinput = null;
public b4a.example.dateutils _dateutils = null;
/**
 * These module references are used below to read and write other modules' globals (main,
 * scanbarcode) and to call config's history and date subs.
 */
public dalrilor.mysurau.main _main = null;
public dalrilor.mysurau.starter _starter = null;
public dalrilor.mysurau.firebasemessaging _firebasemessaging = null;
public dalrilor.mysurau.config _config = null;
public dalrilor.mysurau.login _login = null;
public dalrilor.mysurau.settings _settings = null;
public dalrilor.mysurau.logout _logout = null;
public dalrilor.mysurau.jemaahlist _jemaahlist = null;
public dalrilor.mysurau.scanbarcode _scanbarcode = null;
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

/**
 * Calls main.initializeProcessGlobals by reflection, with the package name taken from the
 * application context. Any failure is rethrown unchecked, which stops afterFirstLayout before
 * activity_create.
 */
public static void initializeProcessGlobals() {
		try {
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the frmJemaah layout into this activity, which fills the label, panel and text wrappers
// used by every sub below.
mostCurrent._activity.LoadLayout("frmJemaah",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * A new state machine starts on every resume. It gets a null parent, yet parent.mostCurrent still
 * works, because mostCurrent is static and Java resolves static access by type.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * resume loops on state: each case sets the next state and breaks. A WaitFor registers this object
 * and returns, and processBA calls resume again with the awaited value in result[0], continuing at
 * the state set just before the return (61, 62 or 63). catchState names the case that handles an
 * exception.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(dalrilor.mysurau.checkin parent) {
this.parent = parent;
}
dalrilor.mysurau.checkin parent;
String _showtime = "";
boolean _allowoffline = false;
dalrilor.mysurau.httpjob _getstatus = null;
String _url = "";
String _parsetype = "";
boolean _byinvitation = false;
int _ok = 0;
String _onlinesynced = "";
dalrilor.mysurau.httpjob _result = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofupdates = null;
anywheresoftware.b4a.objects.collections.Map _update = null;
int _historyid = 0;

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
this.state = 60;
// Any exception in the body jumps to case 59, which logs the message and ends the sub.
this.catchState = 59;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 59;
if (true) break;

case 4:
this.state = 57;
// The check-in flow runs only while this flag is false. The paths that complete a check-in set it
// true, so a later resume of the same screen skips straight to the end instead of recording a
// second check-in.
if (parent.mostCurrent._scanbarcode._gcheckedin==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// DateTime's format is shared state, so it is set right before each Date call. The stored time
// uses the 24-hour format; the shown time uses day-month-year with an unpadded 12-hour clock and
// an am/pm marker.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
parent.mostCurrent._checkindate = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("d-M-yyyy h:m aaa");
_showtime = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// The prayer type comes from the stored time string, so it must be computed after _checkindate is
// set.
parent.mostCurrent._solattype = parent.mostCurrent._config._solattype(mostCurrent.activityBA,parent.mostCurrent._checkindate);
_allowoffline = anywheresoftware.b4a.keywords.Common.False;
_getstatus = new dalrilor.mysurau.httpjob();
parent.mostCurrent._lblname.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._gusername.toUpperCase()));
parent.mostCurrent._lblnorumah.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._ghouse));
parent.mostCurrent._lbljalan.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._gstreet));
parent.mostCurrent._lblnohp.setText(BA.ObjectToCharSequence(parent.mostCurrent._main._gmobile));
parent.mostCurrent._lblpenduduk.setText(BA.ObjectToCharSequence(_showtime));
parent.mostCurrent._lblbukanpenduduk.setText(BA.ObjectToCharSequence(""));
parent.mostCurrent._lblpenduduk.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._lblpenduduk.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
parent.mostCurrent._lblbukanpenduduk.setColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
parent.mostCurrent._lblbukanpenduduk.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (14),(int) (119),(int) (0)));
if (true) break;

case 7:
this.state = 16;
// switchObjectToInt gives the index of a matching name, or -1 for no match. Any of the four
// special names goes to state 9; any other type (default) goes to state 15, which allows the
// ordinary offline check-in.
switch (BA.switchObjectToInt(parent.mostCurrent._solattype,"JUMAAT","TARAWIKH","AIDIL FITRI","AIDIL ADHA")) {
case 0: 
case 1: 
case 2: 
case 3: 
this.state = 9;
break;
default:
this.state = 15;
break;
}
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 13;
// Here online status is compared with the string form of False. A match shows a red warning and
// plays scan-error.wav. Case 13 then marks special dates in either case.
if (parent.mostCurrent._main._gonlinestatus.equals(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False))) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("TIADA SAMBUNGAN KE INTERNET! SILA AKTIFKAN INTERNET ANDA."));
parent.mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
parent.mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
parent.mostCurrent._mp.Initialize2(processBA,"mp");
parent.mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scan-error.wav");
parent.mostCurrent._mp.Play();
if (true) break;

case 13:
this.state = 16;
parent.mostCurrent._specialdates = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 15:
this.state = 16;
_allowoffline = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

case 16:
this.state = 35;
// Only the special path runs states 18 to 34; the ordinary path goes straight to 35.
if (parent.mostCurrent._specialdates) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
_url = "";
_parsetype = "";
if (true) break;

case 19:
this.state = 34;
// Online: check the invitation status and then request the type's status. Offline: case 33 shows a
// message, marks the user checked in and closes the activity.
if (BA.ObjectToBoolean(parent.mostCurrent._main._gonlinestatus)) { 
this.state = 21;
}else {
this.state = 33;
}if (true) break;

case 21:
this.state = 22;
anywheresoftware.b4a.keywords.Common.LogImpl("041353275","Checking for by invitation status...",0);
// Waits for the "complete" event of _checkbyinvitation's resumable sub; when resumed, result[0]
// holds its boolean.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, _checkbyinvitation(parent.mostCurrent._solattype));
this.state = 61;
return;
case 61:
this.state = 22;
_byinvitation = (Boolean) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("041353278","Checking status for "+parent.mostCurrent._solattype,0);
if (true) break;

case 22:
this.state = 31;
// The type number in the URL follows the order of the names, 1 to 4. Only JUMAAT adds d= with
// scanbarcode's _jumaatday. With no default, _url stays empty if none match.
switch (BA.switchObjectToInt(parent.mostCurrent._solattype,"JUMAAT","TARAWIKH","AIDIL FITRI","AIDIL ADHA")) {
case 0: 
this.state = 24;
break;
case 1: 
this.state = 26;
break;
case 2: 
this.state = 28;
break;
case 3: 
this.state = 30;
break;
}
if (true) break;

case 24:
this.state = 31;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gchecksolattype+"?type=1&id="+parent.mostCurrent._main._guserid+"&d="+BA.NumberToString(parent.mostCurrent._scanbarcode._jumaatday);
anywheresoftware.b4a.keywords.Common.LogImpl("041353281",_url,0);
_parsetype = "Jumaat";
if (true) break;

case 26:
this.state = 31;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gchecksolattype+"?type=2&id="+parent.mostCurrent._main._guserid;
anywheresoftware.b4a.keywords.Common.LogImpl("041353285",_url,0);
_parsetype = "Tarawikh";
if (true) break;

case 28:
this.state = 31;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gchecksolattype+"?type=3&id="+parent.mostCurrent._main._guserid;
anywheresoftware.b4a.keywords.Common.LogImpl("041353289",_url,0);
_parsetype = "Aidilfitri";
if (true) break;

case 30:
this.state = 31;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gchecksolattype+"?type=4&id="+parent.mostCurrent._main._guserid;
anywheresoftware.b4a.keywords.Common.LogImpl("041353293",_url,0);
_parsetype = "Aidiladha";
if (true) break;

case 31:
this.state = 34;
// _jobdone handles the reply by the job name set here; only "Jumaat" is parsed there, the other
// names are only released. No Wait For takes it, and this sub continues immediately.
_getstatus._initialize /*String*/ (processBA,_parsetype,checkin.getObject());
_getstatus._download /*String*/ (_url);
 if (true) break;

case 33:
this.state = 34;
// Chr(10) puts the second sentence on its own line. The WaitFor resumes with the button code in
// result[0].
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Sambungan INTERNET diperlukan untuk semakan "+parent.mostCurrent._solattype+"!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"Sila aktifkan INTERNET anda dan cuba lagi."),BA.ObjectToCharSequence("Semakan "+parent.mostCurrent._solattype),processBA);
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 62;
return;
case 62:
this.state = 34;
_ok = (Integer) result[0];
// Checked-in is set before Finish, so if this screen resumes again, state 4 skips the flow.
parent.mostCurrent._scanbarcode._gcheckedin = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._activity.Finish();
if (true) break;

case 34:
this.state = 35;
if (true) break;

case 35:
this.state = 56;
// Ordinary types only: history is saved locally as read "1" and synced "0" before any network
// call, so the check-in is recorded even when the server cannot be reached.
if (_allowoffline) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
_onlinesynced = "0";
parent.mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("CHECK-IN UNTUK SOLAT "+parent.mostCurrent._solattype));
parent.mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
parent.mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
parent.mostCurrent._mp.Initialize2(processBA,"mp");
parent.mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"result-success.wav");
parent.mostCurrent._mp.Play();
_savelog("","1",_onlinesynced);
if (true) break;

case 38:
this.state = 55;
if (BA.ObjectToBoolean(parent.mostCurrent._main._gonlinestatus)) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
anywheresoftware.b4a.keywords.Common.LogImpl("041353324","Updating check-in for "+parent.mostCurrent._solattype,0);
// The type name goes into the URL as it is, along with the user id, the stored time and the
// current text of the temperature field.
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gcheckin+"?type="+parent.mostCurrent._solattype+"&id="+parent.mostCurrent._main._guserid+"&time="+parent.mostCurrent._checkindate+"&temp="+parent.mostCurrent._txttemp.getText();
anywheresoftware.b4a.keywords.Common.LogImpl("041353326",_url,0);
anywheresoftware.b4a.keywords.Common.LogImpl("041353328","Updating check-in status...",0);
_getstatus._initialize /*String*/ (processBA,"CheckIn",checkin.getObject());
_getstatus._download /*String*/ (_url);
// Passing the job as the sender ties this WaitFor to this job alone; result[0] is that job once it
// completes.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _getstatus);
this.state = 63;
return;
case 63:
this.state = 41;
_result = (dalrilor.mysurau.httpjob) result[0];
if (true) break;

case 41:
this.state = 54;
// A failed job skips parsing; case 54 releases the job on both outcomes.
if (_result._success /*boolean*/ ) { 
this.state = 43;
}if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.LogImpl("041353333",_result._getstring /*String*/ (),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofupdates = new anywheresoftware.b4a.objects.collections.List();
_update = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 44:
this.state = 53;
this.catchState = 52;
this.state = 46;
if (true) break;

case 46:
this.state = 47;
this.catchState = 52;
_parser.Initialize(_result._getstring /*String*/ ());
_listofupdates = _parser.NextArray();
// The reply must be a JSON array whose first element is an object. A missing "status" key makes
// equals run on null, and that exception lands in case 52.
_update = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listofupdates.Get((int) (0)));
if (true) break;

case 47:
this.state = 50;
// Only an exact "OK" marks the row as synced; any other status leaves it at "0".
if ((_update.Get((Object)("status"))).equals((Object)("OK"))) { 
this.state = 49;
}if (true) break;

case 49:
this.state = 50;
_onlinesynced = "1";
// The history row is located again by the stored check-in time. This only finds it if _checkindate
// still holds the value that _savelog stored as the row's Date in state 37.
_historyid = parent.mostCurrent._config._gethistoryid(mostCurrent.activityBA,parent.mostCurrent._checkindate);
// Only the synced value carries new data here; the two slots this caller has no value for get
// "-1".
parent.mostCurrent._config._updatehistory(mostCurrent.activityBA,_historyid,"-1","-1",_onlinesynced);
 if (true) break;

case 50:
this.state = 53;
 if (true) break;

// Errors while parsing are only logged; catchState goes back to 59 for the rest of the body.
case 52:
this.state = 53;
this.catchState = 59;
anywheresoftware.b4a.keywords.Common.LogImpl("041353349",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 53:
this.state = 54;
this.catchState = 59;
 if (true) break;

case 54:
this.state = 55;
_getstatus._release /*String*/ ();
 if (true) break;

case 55:
this.state = 56;
// Runs on every ordinary check-in, online or not: it opens the temperature panel and blocks any
// repeat on a later resume.
_entertemperature();
parent.mostCurrent._scanbarcode._gcheckedin = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 56:
this.state = 57;
 if (true) break;

case 57:
this.state = 60;
 if (true) break;

case 59:
this.state = 60;
this.catchState = 0;
// Outer handler: any error not caught earlier is logged with the sub's name, and the flow ends
// without marking a check-in.
anywheresoftware.b4a.keywords.Common.LogImpl("041353367","CheckIn>Activity_Resume: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 60:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
catch (Exception e0) {

// catchState 0 means no handler is active, so the exception leaves resume. Otherwise the loop
// continues at the handler's case, with the exception stored for LastException.
if (catchState == 0) {
    throw e0;
}
else {
    state = catchState;
    processBA.setLastException(e0);
}
}
}
}
}
/**
 * Raised by the save button. It runs a state machine that hides the input, sends the temperature
 * when online, and writes it to the local history row.
 */
public static void  _btnsave_click() throws Exception{
ResumableSub_btnSave_Click rsub = new ResumableSub_btnSave_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_btnSave_Click extends BA.ResumableSub {
public ResumableSub_btnSave_Click(dalrilor.mysurau.checkin parent) {
this.parent = parent;
}
dalrilor.mysurau.checkin parent;
String _url = "";
IME _p = null;
dalrilor.mysurau.httpjob _jupdate = null;
int _historyid = 0;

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
this.state = 32;
this.catchState = 31;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 31;
_url = "";
// The keyboard is hidden and the panel closed before the network call. The reading is shown with a
// unit, so "36.5" becomes "36.5°C".
_p = new IME();
_p.Initialize("");
_p.HideKeyboard(mostCurrent.activityBA);
parent.mostCurrent._pnlinput.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._lblbukanpenduduk.setText(BA.ObjectToCharSequence(parent.mostCurrent._txttemp.getText()+"°C"));
if (true) break;

case 4:
this.state = 29;
// Online sends the reading to the server first. Offline (case 28) only updates the local row and
// leaves the activity open.
if (BA.ObjectToBoolean(parent.mostCurrent._main._gonlinestatus)) { 
this.state = 6;
}else {
this.state = 28;
}if (true) break;

case 6:
this.state = 7;
_jupdate = new dalrilor.mysurau.httpjob();
if (true) break;

case 7:
this.state = 22;
// Special dates use types 1 to 4 in the same name order as Activity_Resume, and all four add d=
// _jumaatday. Ordinary dates use type 0 with no d parameter.
if (parent.mostCurrent._specialdates) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
 if (true) break;

case 10:
this.state = 19;
switch (BA.switchObjectToInt(parent.mostCurrent._solattype,"JUMAAT","TARAWIKH","AIDIL FITRI","AIDIL ADHA")) {
case 0: 
this.state = 12;
break;
case 1: 
this.state = 14;
break;
case 2: 
this.state = 16;
break;
case 3: 
this.state = 18;
break;
}
if (true) break;

case 12:
this.state = 19;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gcheckinupdate+"?type=1&id="+parent.mostCurrent._main._guserid+"&time="+parent.mostCurrent._checkindate+"&temp="+parent.mostCurrent._txttemp.getText()+"&d="+BA.NumberToString(parent.mostCurrent._scanbarcode._jumaatday);
 if (true) break;

case 14:
this.state = 19;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gcheckinupdate+"?type=2&id="+parent.mostCurrent._main._guserid+"&time="+parent.mostCurrent._checkindate+"&temp="+parent.mostCurrent._txttemp.getText()+"&d="+BA.NumberToString(parent.mostCurrent._scanbarcode._jumaatday);
 if (true) break;

case 16:
this.state = 19;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gcheckinupdate+"?type=3&id="+parent.mostCurrent._main._guserid+"&time="+parent.mostCurrent._checkindate+"&temp="+parent.mostCurrent._txttemp.getText()+"&d="+BA.NumberToString(parent.mostCurrent._scanbarcode._jumaatday);
 if (true) break;

case 18:
this.state = 19;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gcheckinupdate+"?type=4&id="+parent.mostCurrent._main._guserid+"&time="+parent.mostCurrent._checkindate+"&temp="+parent.mostCurrent._txttemp.getText()+"&d="+BA.NumberToString(parent.mostCurrent._scanbarcode._jumaatday);
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gcheckinupdate+"?type=0&id="+parent.mostCurrent._main._guserid+"&time="+parent.mostCurrent._checkindate+"&temp="+parent.mostCurrent._txttemp.getText();
 if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.LogImpl("041811998",_url,0);
anywheresoftware.b4a.keywords.Common.LogImpl("041811999","Updating temperature reading...",0);
// The job is named "Update" and waited on by sender; the local row changes only if the request
// succeeds.
_jupdate._initialize /*String*/ (processBA,"Update",checkin.getObject());
_jupdate._download /*String*/ (_url);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jupdate);
this.state = 33;
return;
case 33:
this.state = 23;
_jupdate = (dalrilor.mysurau.httpjob) result[0];
if (true) break;

case 23:
this.state = 26;
if (_jupdate._success /*boolean*/ ) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
anywheresoftware.b4a.keywords.Common.LogImpl("041812004",_jupdate._getstring /*String*/ (),0);
// The history row is found by the stored check-in time, and the temperature goes into the first
// slot. The "-1" values mark the read and synced slots as having no new data.
_historyid = parent.mostCurrent._config._gethistoryid(mostCurrent.activityBA,parent.mostCurrent._checkindate);
parent.mostCurrent._config._updatehistory(mostCurrent.activityBA,_historyid,parent.mostCurrent._txttemp.getText(),"-1","-1");
 if (true) break;

case 26:
this.state = 29;
// The job is released whether or not the request succeeded.
_jupdate._release /*String*/ ();
 if (true) break;

case 28:
this.state = 29;
_historyid = parent.mostCurrent._config._gethistoryid(mostCurrent.activityBA,parent.mostCurrent._checkindate);
parent.mostCurrent._config._updatehistory(mostCurrent.activityBA,_historyid,parent.mostCurrent._txttemp.getText(),"-1","-1");
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
this.catchState = 0;
// Errors from any step, including the network wait, are logged under the sub's name, and nothing
// else happens.
anywheresoftware.b4a.keywords.Common.LogImpl("041812015","CheckIn>btnSave_Click: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 32:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
catch (Exception e0) {

if (catchState == 0) {
    throw e0;
}
else {
    state = catchState;
    processBA.setLastException(e0);
}
}
}
}
}
/**
 * Asks whether to let this user take a backup place. A positive answer sends a SaveBackup request,
 * and its reply goes to _jobdone and then to _parsesavebackup.
 */
public static void  _allowbackuplist() throws Exception{
ResumableSub_AllowBackupList rsub = new ResumableSub_AllowBackupList(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_AllowBackupList extends BA.ResumableSub {
public ResumableSub_AllowBackupList(dalrilor.mysurau.checkin parent) {
this.parent = parent;
}
dalrilor.mysurau.checkin parent;
dalrilor.mysurau.b4xlongtexttemplate _p = null;
b4a.example3.customlistview _customlistview1 = null;
int _result = 0;
dalrilor.mysurau.httpjob _jsavebackup = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new dalrilor.mysurau.b4xlongtexttemplate();
_customlistview1 = new b4a.example3.customlistview();
if (true) break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_p._initialize /*String*/ (mostCurrent.activityBA);
// The list view is set up apart from the template, and the template's own list gets gray
// background and white text.
_customlistview1._initialize /*String*/ (mostCurrent.activityBA,_p,"");
_p._customlistview1._defaulttextbackgroundcolor /*int*/  = parent.mostCurrent._xui.Color_Gray;
_p._customlistview1._defaulttextcolor /*int*/  = parent.mostCurrent._xui.Color_White;
// Chr(10) line breaks lay out the message. For example, a backup list of 40 with 3 places left
// reads "...SERAMAI 40 ORANG." and "...ADA 3 ORANG LAGI!" before the question.
_p._text /*String*/  = BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"SENARAI SIMPANAN ADALAH SERAMAI "+BA.NumberToString(parent._backuplist)+" ORANG."+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"BAKI SIMPANAN MASIH ADA "+BA.NumberToString(parent._backuplistbalance)+" ORANG LAGI!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"BENARKAN JAMAAH INI MASUK?";
parent.mostCurrent._dialog._initialize /*String*/ (mostCurrent.activityBA,(anywheresoftware.b4a.objects.B4XViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper(),parent.mostCurrent._activity.getObject())));
parent.mostCurrent._dialog._title /*String*/  = "SENARAI SIMPANAN";
// Waits for the dialog's result; result[0] holds the button code.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, parent.mostCurrent._dialog._showtemplate /*int*/ (_p,"YA","","TIDAK"));
this.state = 11;
return;
case 11:
this.state = 4;
_result = (Integer) result[0];
if (true) break;

case 4:
this.state = 7;
// Only the positive button leads to saving; any other response ends the sub.
if (_result==parent.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
_jsavebackup = new dalrilor.mysurau.httpjob();
_jsavebackup._initialize /*String*/ (processBA,"SaveBackup",checkin.getObject());
// Sends the user's _id and the _day from the Jumaat reply as name and value pairs. The sub does
// not wait for the reply.
_jsavebackup._download2 /*String*/ (parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gsavebackuplist,new String[]{"id",BA.NumberToString(parent._id),"day",BA.NumberToString(parent._day)});
 if (true) break;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
// On error the size of the list view is logged along with the exception message.
anywheresoftware.b4a.keywords.Common.LogImpl("041877526",BA.NumberToString(_customlistview1._getsize()),0);
anywheresoftware.b4a.keywords.Common.LogImpl("041877527","CheckIn>AllowBackupList: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 10:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
catch (Exception e0) {

if (catchState == 0) {
    throw e0;
}
else {
    state = catchState;
    processBA.setLastException(e0);
}
}
}
}
}
/**
 * Starts the check and returns a wrapper at the first WaitFor. The caller waits for that wrapper's
 * "complete" event to receive the boolean.
 */
public static Common.ResumableSubWrapper  _checkbyinvitation(String _solat_type) throws Exception{
ResumableSub_CheckByInvitation rsub = new ResumableSub_CheckByInvitation(null,_solat_type);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckByInvitation extends BA.ResumableSub {
public ResumableSub_CheckByInvitation(dalrilor.mysurau.checkin parent,String _solat_type) {
this.parent = parent;
this._solat_type = _solat_type;
}
dalrilor.mysurau.checkin parent;
String _solat_type;
boolean _by_invitation = false;
dalrilor.mysurau.httpjob _jcheck = null;
String _url = "";
dalrilor.mysurau.httpjob _result = null;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofstatus = null;
anywheresoftware.b4a.objects.collections.Map _status = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
try {

        switch (state) {
            case -1:
// Resuming a finished sub raises "complete" with null.
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_by_invitation = anywheresoftware.b4a.keywords.Common.False;
_jcheck = new dalrilor.mysurau.httpjob();
// Spaces are removed from the type, so "AIDIL FITRI" is sent as "AIDILFITRI".
_url = parent.mostCurrent._main._gdomain+parent.mostCurrent._main._gcheckbyinvitation+"?type="+_solat_type.replace(" ","");
_jcheck._initialize /*String*/ (processBA,"CheckIn",checkin.getObject());
_jcheck._download /*String*/ (_url);
// This job is also named "CheckIn", but the WaitFor matches by the job object, so it cannot be
// mixed up with the check-in post.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _jcheck);
this.state = 15;
return;
case 15:
this.state = 1;
_result = (dalrilor.mysurau.httpjob) result[0];
if (true) break;

case 1:
this.state = 14;
// A failed request skips parsing and returns false.
if (_result._success /*boolean*/ ) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.LogImpl("055312392",_result._getstring /*String*/ (),0);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofstatus = new anywheresoftware.b4a.objects.collections.List();
_status = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 4:
this.state = 13;
this.catchState = 12;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 12;
_parser.Initialize(_result._getstring /*String*/ ());
_listofstatus = _parser.NextArray();
_status = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listofstatus.Get((int) (0)));
if (true) break;

case 7:
this.state = 10;
// Only status "1" counts as by invitation. A missing key throws, the exception is caught at case
// 12, and false is returned.
if ((_status.Get((Object)("status"))).equals((Object)("1"))) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_by_invitation = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 10:
this.state = 13;
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("055312406",anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 13:
this.state = 14;
this.catchState = 0;
 if (true) break;

case 14:
this.state = -1;
// Reached on every path, so the job is always released before "complete" is raised with the
// result.
_result._release /*String*/ ();
Common.ReturnFromResumableSub(this, _by_invitation);
return;
}
}
catch (Exception e0) {

if (catchState == 0) {
    throw e0;
}
else {
    state = catchState;
    processBA.setLastException(e0);
}
}
}
}
}
public static String  _cmdback_click() throws Exception{
// Closes the screen without changing the checked-in flag.
mostCurrent._activity.Finish();
return "";
}
public static void  _complete(boolean _success) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Opens the temperature panel with "36." already typed and focused. SetSelection(length, 0) places
 * the cursor after the 3 characters, so the user types only the decimal. The soft keyboard is then
 * shown for the field. Errors are only logged.
 */
public static String  _entertemperature() throws Exception{
IME _p = null;
try {
mostCurrent._pnlinput.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txttemp.setText(BA.ObjectToCharSequence("36."));
mostCurrent._txttemp.RequestFocus();
mostCurrent._txttemp.SetSelection(mostCurrent._txttemp.getText().length(),(int) (0));
_p = new IME();
_p.Initialize("p");
_p.ShowKeyboard(mostCurrent._txttemp.getObject());
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
anywheresoftware.b4a.keywords.Common.LogImpl("041615372","CheckIn>EnterTemperature: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Runs through the "globals" event before each activity_create and resets the per-activity
 * wrappers and check state. The process globals (_id, _day, _mp, _checkinid, _checkindate) are
 * kept.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
mostCurrent._dialog = new dalrilor.mysurau.b4xdialog();
mostCurrent._lblbukanpenduduk = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbljalan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnohp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblnorumah = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblpenduduk = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblstatus = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttemp = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlinput = new anywheresoftware.b4a.objects.PanelWrapper();
_pstatus = "";
_backuplist = 0;
_backuplistbalance = 0;
_solattype = "";
_specialdates = false;
return "";
}
/**
 * Handles the replies of jobs started without a WaitFor and dispatches them by job name. A failed
 * job is logged and shown as a toast with its error message. The job is released after either
 * branch, unless an exception comes first.
 */
public static String  _jobdone(dalrilor.mysurau.httpjob _job) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("041025538","JobName = "+_job._jobname /*String*/ +", Success = "+BA.ObjectToString(_job._success /*boolean*/ ),0);
if (_job._success /*boolean*/ ) { 
switch (BA.switchObjectToInt(_job._jobname /*String*/ ,"Jumaat","Update","CheckBackup","SaveBackup","OtherFunction")) {
case 0: {
anywheresoftware.b4a.keywords.Common.LogImpl("041025543",_job._getstring /*String*/ (),0);
_parsejumaat(_job._getstring /*String*/ ());
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.LogImpl("041025547",_job._getstring /*String*/ (),0);
_parseupdate(_job._getstring /*String*/ ());
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.LogImpl("041025551",_job._getstring /*String*/ (),0);
_parsebackup(_job._getstring /*String*/ ());
 break; }
case 3: {
anywheresoftware.b4a.keywords.Common.LogImpl("041025555",_job._getstring /*String*/ (),0);
_parsesavebackup(_job._getstring /*String*/ ());
 break; }
case 4: {
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("041025561","Ralat: "+_job._errormessage /*String*/ ,0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ralat: "+_job._errormessage /*String*/ ),anywheresoftware.b4a.keywords.Common.True);
 };
_job._release /*String*/ ();
 } 
       catch (Exception e32) {
			processBA.setLastException(e32);
anywheresoftware.b4a.keywords.Common.LogImpl("041025566","CheckIn>JobDone: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _lblstatus_click() throws Exception{
httpjob _jbacup = null;
try {
// Statuses "1" and "10" reopen the temperature entry. Status "0" asks again for the backup list
// for _day. Any other value, including "-1", closes the screen.
if (_pstatus.equals(BA.NumberToString(1)) || _pstatus.equals(BA.NumberToString(10))) { 
_entertemperature();
}else if (_pstatus.equals(BA.NumberToString(0))) { 
_jbacup = new httpjob();
_jbacup._initialize /*String*/ (processBA,"CheckBackup",checkin.getObject());
_jbacup._download2 /*String*/ (mostCurrent._main._gdomain+mostCurrent._main._gcheckbackuplist,new String[]{"d",BA.NumberToString(_day)});
}else {
mostCurrent._activity.Finish();
}
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("041680911","CheckIn>lblStatus_Click: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Reads the backup-list size and remaining places. Only a balance of at least 1 opens the
 * AllowBackupList dialog; a balance of 0 leaves the screen as it was.
 */
public static String  _parsebackup(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofjumaat = null;
anywheresoftware.b4a.objects.collections.Map _jumaat = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofjumaat = new anywheresoftware.b4a.objects.collections.List();
_jumaat = new anywheresoftware.b4a.objects.collections.Map();
try {
_parser.Initialize(_str);
_listofjumaat = _parser.NextArray();
_jumaat = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listofjumaat.Get((int) (0)));
_backuplist = (int) (BA.ObjectToNumber(_jumaat.Get((Object)("backup_list"))));
_backuplistbalance = (int) (BA.ObjectToNumber(_jumaat.Get((Object)("backup_list_balance"))));
if (_backuplistbalance>=1) { 
_allowbackuplist();};
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("041222159","CheckIn>ParseBackup: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Replaces the labels with the server's record and branches on its status. Selected and committee
 * users get a local history row (read and synced both "1"), the checked-in flag and the
 * temperature panel.
 */
public static String  _parsejumaat(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofjumaat = null;
anywheresoftware.b4a.objects.collections.Map _jumaat = null;
String _username = "";
String _usernorum = "";
String _userjalan = "";
String _usernohp = "";
String _userpenduduk = "";
String _userbukanpenduduk = "";
httpjob _jbacup = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofjumaat = new anywheresoftware.b4a.objects.collections.List();
_jumaat = new anywheresoftware.b4a.objects.collections.Map();
try {
_parser.Initialize(_str);
_listofjumaat = _parser.NextArray();
_jumaat = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listofjumaat.Get((int) (0)));
_id = (int) (BA.ObjectToNumber(_jumaat.Get((Object)("id"))));
_day = (int) (BA.ObjectToNumber(_jumaat.Get((Object)("day"))));
_username = BA.ObjectToString(_jumaat.Get((Object)("name")));
_usernorum = BA.ObjectToString(_jumaat.Get((Object)("house_no")));
_userjalan = BA.ObjectToString(_jumaat.Get((Object)("street_name")));
_usernohp = BA.ObjectToString(_jumaat.Get((Object)("hp_number")));
_userpenduduk = BA.ObjectToString(_jumaat.Get((Object)("kariah")));
_userbukanpenduduk = BA.ObjectToString(_jumaat.Get((Object)("not_kariah")));
mostCurrent._pstatus = BA.ObjectToString(_jumaat.Get((Object)("status")));
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_username.toUpperCase()));
mostCurrent._lblnorumah.setText(BA.ObjectToCharSequence(_usernorum));
mostCurrent._lbljalan.setText(BA.ObjectToCharSequence(_userjalan));
mostCurrent._lblnohp.setText(BA.ObjectToCharSequence(_usernohp));
mostCurrent._lblpenduduk.setText(BA.ObjectToCharSequence(_userpenduduk));
mostCurrent._lblbukanpenduduk.setText(BA.ObjectToCharSequence(_userbukanpenduduk));
// status: "10" committee member, "-1" not registered, "0" not selected, "1" selected
switch (BA.switchObjectToInt(mostCurrent._pstatus,"10","-1","0","1")) {
case 0: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("ANDA MERUPAKAN AJK SURAU! "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"STATUS SISTEM TELAH DIKEMASKINI."));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"result-committee.wav");
_mp.Play();
_savelog("","1","1");
mostCurrent._scanbarcode._gcheckedin = anywheresoftware.b4a.keywords.Common.True;
_entertemperature();
break; }
case 1: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("ANDA TIDAK BERDAFTAR DENGAN SISTEM! "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"SILA DAFTAR TERLEBIH DAHULU."));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"result-not-registered.wav");
_mp.Play();
break; }
// A user who was not selected is not marked checked in; instead a CheckBackup request for _day
// starts the backup-place chain through _parsebackup.
case 2: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("ANDA TIDAK TERPILIH UNTUK SOLAT JUMAAT MINGGU INI!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"HARAP MAKLUM."));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"result-not-registered.wav");
_mp.Play();
_jbacup = new httpjob();
_jbacup._initialize /*String*/ (processBA,"CheckBackup",checkin.getObject());
_jbacup._download2 /*String*/ (mostCurrent._main._gdomain+mostCurrent._main._gcheckbackuplist,new String[]{"d",BA.NumberToString(_day)});
break; }
case 3: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("ANDA TERPILIH UNTUK SOLAT JUMAAT MINGGU INI!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"STATUS SISTEM TELAH DIKEMASKINI."));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"result-success.wav");
_mp.Play();
_savelog("","1","1");
mostCurrent._scanbarcode._gcheckedin = anywheresoftware.b4a.keywords.Common.True;
_entertemperature();
break; }
// Any status other than the four listed ones shows an error message and plays scan-error.wav.
default: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("TIADA MAKLUMAT!"));
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scan-error.wav");
_mp.Play();
break; }
}
;
 } 
       catch (Exception e99) {
			// A reply that cannot be parsed plays the error sound and shows the exception message
			// in a toast.
			processBA.setLastException(e99);
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"scan-error.wav");
_mp.Play();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ralat: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("041091158","CheckIn>ParseJumaat: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Status "1" in the reply means the backup place was saved. A parse failure shows a toast and
 * leaves _saved false, so the success block is skipped.
 */
public static String  _parsesavebackup(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofjumaat = null;
anywheresoftware.b4a.objects.collections.Map _jumaat = null;
String _status = "";
boolean _saved = false;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofjumaat = new anywheresoftware.b4a.objects.collections.List();
_jumaat = new anywheresoftware.b4a.objects.collections.Map();
_status = "0";
_saved = anywheresoftware.b4a.keywords.Common.False;
try {
_parser.Initialize(_str);
_listofjumaat = _parser.NextArray();
_jumaat = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listofjumaat.Get((int) (0)));
_status = BA.ObjectToString(_jumaat.Get((Object)("status")));
if ((_status).equals("1")) { 
_saved = anywheresoftware.b4a.keywords.Common.True;};
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tidak dapat menyimpan rekod ini!"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("041287695","CheckIn>ParseSaveBackup>Status: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
// When saved, a green confirmation is shown, the success sound plays and the temperature panel
// opens.
if (_saved) { 
try {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("ANDA DIBENARKAN UNTUK SOLAT JUMAAT MINGGU INI!"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"STATUS SISTEM TELAH DIKEMASKINI."));
mostCurrent._lblstatus.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._lblstatus.setColor(anywheresoftware.b4a.keywords.Common.Colors.Green);
_mp.Initialize2(processBA,"mp");
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"result-success.wav");
_mp.Play();
_entertemperature();
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("041287709","CheckIn>ParseSaveBackup>Saved: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
 };
return "";
}
/**
 * Shows a toast telling whether the temperature update was accepted (status "1"). The activity
 * closes afterwards in every case, including when parsing fails.
 */
public static String  _parseupdate(String _str) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _listofjumaat = null;
anywheresoftware.b4a.objects.collections.Map _jumaat = null;
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_listofjumaat = new anywheresoftware.b4a.objects.collections.List();
_jumaat = new anywheresoftware.b4a.objects.collections.Map();
try {
_parser.Initialize(_str);
_listofjumaat = _parser.NextArray();
_jumaat = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _listofjumaat.Get((int) (0)));
if ((_jumaat.Get((Object)("status"))).equals((Object)("1"))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Bacaan suhu telah dikemaskini!"),anywheresoftware.b4a.keywords.Common.True);
}else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tidak dapat mengemaskini bacaan suhu!"),anywheresoftware.b4a.keywords.Common.True);
}
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.LogImpl("041156623","CheckIn>ParseUpdate: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Runs once per process. _mp is created here and shared, and every sound above initializes it
 * again before loading a new file.
 */
public static String  _process_globals() throws Exception{
_id = 0;
_day = 0;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_checkinid = "";
_checkindate = "";
return "";
}
/**
 * Builds one history record from _checkindate and _solattype and hands it to config to store. The
 * remark reads "Check-in " plus the type, for example "Check-in JUMAAT". Errors are only logged.
 */
public static String  _savelog(String _h_temp,String _h_read,String _h_synced) throws Exception{
config._rechistory _rechistory1 = null;
try {
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_rechistory1 = new config._rechistory();
_rechistory1.Initialize();
_rechistory1.h_Date /*String*/  = mostCurrent._checkindate;
_rechistory1.h_Remarks /*String*/  = "Check-in "+mostCurrent._solattype;
_rechistory1.h_Temp /*String*/  = _h_temp;
_rechistory1.h_Synced /*String*/  = _h_synced;
_rechistory1.h_Read /*String*/  = _h_read;
mostCurrent._config._savehistory(mostCurrent.activityBA,_rechistory1);
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
anywheresoftware.b4a.keywords.Common.LogImpl("041418766","CheckIn>SaveLog: "+anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String  _txttemp_focuschanged(boolean _hasfocus) throws Exception{
// Runs whenever focus changes, whether gained or lost, because _hasfocus is not checked. A value
// that config._dbl reads as 25 or less, such as "2", shows a toast and takes focus back; "36."
// reads as 36 and passes.
if (mostCurrent._config._dbl(mostCurrent.activityBA,mostCurrent._txttemp.getText())<=25) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Sila masukkan bacaan suhu!"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._txttemp.RequestFocus();
 };
return "";
}
}
