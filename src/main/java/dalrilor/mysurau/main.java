/*
 * Runs the screen that loads the frmDashboard layout, with the Android lifecycle forwarded to
 * processBA as named events and hooks. onCreate builds a BALayout and starts WaitForLayout.
 * WaitForLayout polls until the view has a size, then calls afterFirstLayout, which creates the
 * screen's BA, runs the process globals and the per-instance globals, and raises activity_create
 * and then activity_resume. The static fields mostCurrent, processBA, isFirst and previousOne are
 * shared by every instance, so only the newest one raises events and older ones are finished. The
 * lower half holds the process-wide settings read from server.properties, the screen's click
 * handlers, and an online check that downloads the version page.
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

public class main extends Activity implements B4AActivity{
	/**
	 * The instance that owns the screen now. It is set in onCreate and onResume, and cleared in
	 * onPause unless dontPause is set. Deferred work compares itself against this field, so a
	 * replaced instance does nothing.
	 */
	public static main mostCurrent;
	/**
	 * Set once WaitForLayout has seen a sized layout. onCreate resets it so the poll runs again
	 * for each new instance, and it also ends the polling loop.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag. It is true only for the first create in
	 * the process.
	 */
	static boolean isFirst = true;
    /**
     * Guard for initializeProcessGlobals. The starter also calls that method, so whichever caller
     * comes first runs it and the later call does nothing.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this screen. It is created by the first onCreate, which uses the
	 * application context.
	 */
	public static BA processBA;
	/**
	 * Belongs to this instance and stays null until afterFirstLayout runs. onResume uses that null
	 * to tell creation apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu. Null means
     * no item was added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * With these values onCreate keeps the window title and never sets full screen. Both checks
	 * run before setContentView, which Android requires for requestFeature.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Held weakly, so an instance that is paused and not finishing can still be collected before
     * the next onCreate reads it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Boxed so that null can mean the handler has not been looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set before layout, so pending work from an older instance sees at once that it has been
		// replaced.
		mostCurrent = this;
		// processBA is null only for the first instance in the process. A later instance finishes
		// the one kept in previousOne instead, so two copies of this screen never stay alive
		// together.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dalrilor.mysurau", "dalrilor.mysurau.main");
			processBA.loadHtSubs(this.getClass());
	        // The display density, for example 2.0, is handed to BALayout once per process.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
	        
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
		// Kept marked as paused until afterFirstLayout is ready to raise the first resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
		// The old activity BA is dropped until afterFirstLayout builds a new one. Code that runs
		// in between must not rely on it.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset after the new content view is set, so the poll below waits for this layout and not
		// a previous one.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only a true result posts the first poll, 5 ms later. Otherwise the wait is left to the
        // starter, which runs waiting layouts after its Service_Create.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static, so it holds no instance of its own. It always acts on whatever mostCurrent is when
	 * it runs.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// If the screen was paused before its first layout, mostCurrent is null and polling
			// stops.
			if (mostCurrent == null)
				return;
            
			// Width stays 0 until the first layout pass, so this polls every 5 ms. Once sized, the
			// layout params are fixed to the measured size and the flag stops further runs.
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
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while waiting for layout. Only the current
        // instance builds its BA and raises events.
        if (this != mostCurrent)
			return;
		// Built from this activity and its layout, with processBA passed as the parent.
		activityBA = new BA(this, layout, processBA, "dalrilor.mysurau", "dalrilor.mysurau.main");
        
        // Held weakly, so processBA does not keep a finished screen alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// SHELL is raised only for the first creation in the process.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // The order matters. _activity_create reads _gsystem and _gusername, which come from the
        // process globals, and writes to _lblversion and _lblshowuser, which _globals creates for
        // this instance.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst becomes false only after Activity_Create has seen it, so the first create gets
		// true. The recheck is needed because the create handler can finish this screen or start
		// another.
		isFirst = false;
		if (this != mostCurrent)
			return;
        // The first resume is raised here directly. onResume posts none while activityBA is still
        // null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu exists from API 11, so it is called reflectively. A
				// failure is only printed.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// Items are only collected here. The menu itself is built later in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar is reached by reflection, so any failure is only printed and menu
            // building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the whole menu.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false shows no menu.
		if (menuItems == null)
			return false;
		// For example, the item added with "Senarai Jemaah" and mnuJemaahList gets the listener
		// event mnujemaahlist_click, which matches _mnujemaahlist_click below.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // Argument 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul. A title click raises "<eventname>_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home button is handled here. The entries built above answer through
    // their own click listeners.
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
    // The hook result is ignored, and true is always returned, so the menu is always shown.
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
       // The event is raised only when a handler exists, so screens without one pay no cost.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu entry, holding the already-lowercased event name. The entry's title is
	 * passed as the event sender.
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
     * Returns the class object, the form StartActivity takes in the click handlers below.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before the screen's own handler is asked.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Whether activity_keypress exists is looked up once, then cached for this instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is consumed here and handled on the next message-loop pass
			// rather than inside onKeyDown.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once. A true result consumes the key, and false falls
				// through to the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * An inner, non-static class, so it can call finish and read _activity of the instance that
	 * created it.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// For example, a handler that returns false for Back finishes the screen, while false
			// for a volume key returns false, so onKeyDown passes the key on to the default
			// handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, meaning the handler returned nothing, counts as consumed. An explicit
			// false on Back finishes the screen.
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
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Unlike key down, key up has no special case for Back. Only true or null consumes the
			// key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newest intent instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause during creation raises no
        // events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised, but the activity stays marked
        // active and mostCurrent is kept.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process inactive and clears mostCurrent. After that,
        // deferred work from this instance stops at its mostCurrent checks.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a screen that is not finishing is remembered. The next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        // Cleared after the pause event, so the next resume starts with no dismissal pending.
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne keeps a destroyed screen out of the next onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Taken back before activityBA exists, so a WaitForLayout still pending acts on this
        // instance.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null during creation, and afterFirstLayout raises the first resume itself.
        // Posting here as well would fire it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posted, so resume is raised after onResume has returned.
        	ResumedActivityHandler rh = new ResumedActivityHandler(mostCurrent);
        	BA.handler.post(rh);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumedActivityHandler implements Runnable {
		/**
		 * Held weakly, so a queued post does not keep a finished screen alive.
		 */
		private final WeakReference<Activity> activity;
    	public ResumedActivityHandler(Activity a) {
    		activity = new WeakReference<Activity>(a);
		}
		public void run() {
			main mc = mostCurrent;
			// The post may run after another instance became current. In that case it must not
			// mark the process active or raise resume.
			if (mc == null || mc != activity.get()) {
				return;
			}
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // The check repeats after the process is marked active, and resume is raised only
            // while this is still the current instance.
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    	
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// processBA gets the full result, including the intent. The hook is given only the two
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        // This is answered by _globals, which creates fresh view wrappers for each new instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Assumes grantResults has the same length as permissions. For example, two permissions
		// with grant results 0 and -1 raise two events, the first with true and the second with
		// false.
		for (int i = 0; i < permissions.length; i++) {
			// A grant result of 0 is PERMISSION_GRANTED. One event is raised per permission, with
			// its name and a granted flag.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Process-wide settings shared by all modules. _gdomain is read from server.properties, and most
 * of the names below are page names appended to it, as _gversionpage is in GetOnlineStatus.
 */
public static String _gdomain = "";
public static String _gweek = "";
public static String _gchecksolattype = "";
public static String _gcheckbyinvitation = "";
public static String _gcheckin = "";
public static String _gcheckinupdate = "";
public static String _gcheckbackuplist = "";
public static String _gsavebackuplist = "";
public static String _ginvitationmessage = "";
public static String _gcutofftime = "";
public static String _gjemaah = "";
public static String _gcommittee = "";
public static String _gchangepassword = "";
public static String _gversionpage = "";
public static String _gapkpage = "";
/**
 * Empty after the process globals run, until the starter reads the logged-in user into them.
 */
public static String _guser = "";
public static String _gusername = "";
public static String _gmobile = "";
public static String _grole = "";
public static String _guserid = "";
public static String _gdos1 = "";
public static String _gdos2 = "";
public static String _ghouse = "";
public static String _gstreet = "";
public static String _gloggedin = "";
/**
 * Holds the text form of the online check's result. It starts as "false".
 */
public static String _gonlinestatus = "";
public static String _glocalversion = "";
public static String _glatestversion = "";
public static String _gaidilfitri = "";
public static String _gaidiladha = "";
public static String _gramadhan = "";
public static int _gsound = 0;
public static String _gsoundname = "";
public static boolean _gnewmessage = false;
public static String _gmessageid = "";
public static String _gmessagedesc = "";
public static String _gmessage = "";
public static String _gqrtoken = "";
public static String _gqrtokenname = "";
public static String _gsystem = "";
public static String _gdeveloper = "";
/**
 * View wrappers belonging to each instance, created anew by _globals.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblversion = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowuser = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcheckin = null;
public b4a.example.dateutils _dateutils = null;
public dalrilor.mysurau.starter _starter = null;
public dalrilor.mysurau.firebasemessaging _firebasemessaging = null;
public dalrilor.mysurau.config _config = null;
public dalrilor.mysurau.login _login = null;
public dalrilor.mysurau.settings _settings = null;
public dalrilor.mysurau.logout _logout = null;
public dalrilor.mysurau.jemaahlist _jemaahlist = null;
public dalrilor.mysurau.scanbarcode _scanbarcode = null;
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

/**
 * Called both from afterFirstLayout and from the starter by reflection. main's own globals run
 * second, right after dateutils.
 */
public static void initializeProcessGlobals() {
    // Every module's process globals run once per process, whichever module starts first.
    if (main.processGlobalsRun == false) {
	    // Set before the calls, so a failing module is not retried on a later call. Its checked
	    // exception is rethrown unchecked.
	    main.processGlobalsRun = true;
		try {
		        b4a.example.dateutils._process_globals();
		        main._process_globals();
		        starter._process_globals();
		        firebasemessaging._process_globals();
		        config._process_globals();
		        settings._process_globals();
		        jemaahlist._process_globals();
		        scanbarcode._process_globals();
		        checkin._process_globals();
		        global._process_globals();
		        xuiviewsutils._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmDashboard",mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Senarai Jemaah"),"mnuJemaahList");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Tetapan"),"mnuSettings");
// The label shows _gsystem, then " v", then the app's version name.
mostCurrent._lblversion.setText(BA.ObjectToCharSequence(_gsystem+" v"+anywheresoftware.b4a.keywords.B4AApplication.getVersionName()));
// Uppercased with the device's default locale.
mostCurrent._lblshowuser.setText(BA.ObjectToCharSequence(_gusername.toUpperCase()));
// Only the first create in the process subscribes to topics and checks the server. A screen
// recreated later skips both.
if (_firsttime) { 
mostCurrent._firebasemessaging._subscribetotopics();
_getonlinestatus();
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _cmdcheckin_click() throws Exception{
// A new scan starts unchecked, so the check-in screen runs its flow once for it.
mostCurrent._scanbarcode._gcheckedin = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._scanbarcode.getObject()));
return "";
}
public static void  _getonlinestatus() throws Exception{
// It starts with a null parent and returns as soon as the download is waiting. The result arrives
// later through resume.
ResumableSub_GetOnlineStatus rsub = new ResumableSub_GetOnlineStatus(null);
rsub.resume(processBA, null);
}
/**
 * A state machine. State 0 starts the download, state 2 reads the finished job, and -1 ends the
 * machine.
 */
public static class ResumableSub_GetOnlineStatus extends BA.ResumableSub {
public ResumableSub_GetOnlineStatus(dalrilor.mysurau.main parent) {
this.parent = parent;
}
dalrilor.mysurau.main parent;
dalrilor.mysurau.httpjob _job = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each call to resume runs until it reaches a return. The break after state 2 loops back to
    // case -1 and returns from there.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_job = new dalrilor.mysurau.httpjob();
_job._initialize(processBA,"OnlineStatus",main.getObject());
_job._download(_gdomain+_gversionpage);
// WaitFor registers this object for the job's jobdone. State 2 is set before returning, so the
// next resume call goes straight to reading the job.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _job);
this.state = 2;
return;
case 2:
this.state = -1;
// The finished job arrives as the first element of result.
_job = (dalrilor.mysurau.httpjob) result[0];
// The server answering is what counts as online.
_gonlinestatus = BA.ObjectToString(_job._success);
anywheresoftware.b4a.keywords.Common.LogImpl("0131074","Online: "+_gonlinestatus,0);
// Released only after _success has been read.
_job._release();
break;
}
    }
}
}
public static String  _globals() throws Exception{
mostCurrent._lblversion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblshowuser = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmdcheckin = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _mnujemaahlist_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._jemaahlist.getObject()));
return "";
}
public static String  _mnusettings_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._settings.getObject()));
return "";
}
/**
 * Runs once per process through initializeProcessGlobals. Besides reading server.properties, it
 * resets every user field to empty and _gonlinestatus to "false".
 */
public static String  _process_globals() throws Exception{
anywheresoftware.b4a.objects.collections.Map _server = null;
// The server's address and the QR token come from the setting shipped in the assets.
_server = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"server.properties");
_gdomain = BA.ObjectToString(_server.Get((Object)("domain")));
_gqrtoken = BA.ObjectToString(_server.Get((Object)("qrtoken")));
_gqrtokenname = BA.ObjectToString(_server.Get((Object)("qrtokenname")));
// Fixed path pieces that are appended to _gdomain. For example, the online check downloads
// _gdomain followed by "version".
_gweek = "week";
_gchecksolattype = "checksolattype";
_gcheckbyinvitation = "checkbyinvitation";
_gcheckin = "checkin";
_gcheckinupdate = "checkinupdate";
_gcheckbackuplist = "checkbackuplist";
_gsavebackuplist = "savebackuplist";
_ginvitationmessage = "invitationmessage";
_gcutofftime = "cutofftime";
_gjemaah = "jemaah";
_gcommittee = "committee";
_gchangepassword = "changepassword";
_gversionpage = "version";
_gapkpage = "mySurau.apk";
_guser = "";
_gusername = "";
_gmobile = "";
_grole = "";
_guserid = "";
_gdos1 = "";
_gdos2 = "";
_ghouse = "";
_gstreet = "";
_gloggedin = "";
_gonlinestatus = "false";
_glocalversion = "";
_glatestversion = "";
_gaidilfitri = "";
_gaidiladha = "";
_gramadhan = "";
_gsound = 0;
_gsoundname = "";
_gnewmessage = false;
_gmessageid = "";
_gmessagedesc = "";
_gmessage = "";
_gsystem = "mySurau";
_gdeveloper = "AJK Surau";
return "";
}
}
