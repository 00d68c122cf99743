/*
 * Shows the announcement text held by the firebasemessaging module on a full-screen screen with no
 * title bar. onCreate builds the process-wide BA and an empty root layout. WaitForLayout polls
 * until that layout has a size, then afterFirstLayout builds the per-screen BA, runs globals and
 * raises activity_create and then activity_resume. Later resumes go through
 * ResumedActivityHandler. Lifecycle, menu, key and permission callbacks are forwarded to processBA
 * as named events and hooks, which reach the static underscore methods at the end. mostCurrent,
 * processBA, previousOne and isFirst are static and shared by every instance, so only the instance
 * in mostCurrent raises events.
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

/**
 * Implements B4AActivity so the runtime can hand it menu items through addMenuItem; the rest is
 * ordinary Activity callbacks forwarded to processBA.
 */
public class announcement extends Activity implements B4AActivity{
	/**
	 * Points at the instance allowed to raise events. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. The static event methods reach every view through it.
	 */
	public static announcement mostCurrent;
	/**
	 * Static and shared, so onCreate resets it for each new instance. WaitForLayout sets it once
	 * the layout has a size, which ends the polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time argument. It is true only for the first creation
	 * in the process and is never set back to true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate and reused by every later instance. Every callback below goes
	 * through it and assumes it is non-null.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout. onResume reads it to tell the creation pass apart from a later
	 * resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. While it is null, onCreateOptionsMenu reports that there is
     * no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Held weakly, so a paused screen that has already been freed is not kept alive just to be
     * finished later.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    private Boolean onKeySubExist = null;
    /**
     * Same per-instance cache as onKeySubExist, for activity_keyup.
     */
    private Boolean onKeyUpSubExist = null;

    /**
     * Only prepares the window and an empty root layout. The BA, the globals and the create event
     * wait until the layout has been measured.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA is null only for the first instance in the process. A later instance finishes
		// the one kept in previousOne instead, so two copies of this screen never stay alive
		// together.
		if (processBA == null) {
			// Built on the application context, so the process BA holds no reference to this
			// particular screen.
			processBA = new BA(this.getApplicationContext(), null, null, "dalrilor.mysurau", "dalrilor.mysurau.announcement");
			// Registers this class's methods, so events raised by name, such as activity_create,
			// can reach the static methods at the end of the class.
			processBA.loadHtSubs(this.getClass());
	        // The display density is recorded once per process and given to BALayout for scaling
	        // sizes.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
	        
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (announcement).");
				p.finish();
			}
		}
		// Hooks and events reached before afterFirstLayout see the screen as paused.
		// afterFirstLayout or ResumedActivityHandler clears the flag later.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
            // Must come before setContentView, because requestFeature throws once content has been
            // added.
            this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
		// The old activity BA is dropped until afterFirstLayout builds a new one. Code that runs
		// in between must not rely on it.
		processBA.sharedProcessBA.activityBA = null;
		// This BALayout is the root view whose measured width WaitForLayout polls.
		layout = new BALayout(this);
		setContentView(layout);
		// Reset because the flag is static and may still be true from an earlier instance, which
		// would make WaitForLayout return at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted with a 5 ms delay here only when startFromActivity returns true; otherwise
        // this method posts nothing itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Static and reads mostCurrent on every run, so it works on the newest instance, not
	 * necessarily the one that posted it.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// After onPause has cleared mostCurrent, polling stops and creation is skipped.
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
	/**
	 * Builds the per-screen state, runs the globals and raises create then resume, in that order.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while waiting for layout. Only the current
        // instance builds its BA and raises events.
        if (this != mostCurrent)
			return;
		// Ties this screen's layout to processBA. _activity_create later passes it to LoadLayout.
		activityBA = new BA(this, layout, processBA, "dalrilor.mysurau", "dalrilor.mysurau.announcement");
        
        // Kept weakly so the process-wide BA does not keep a finished screen alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the shared view id counter, so views created for this instance are numbered from
        // the start again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        // Once _activity is set, onPause treats creation as finished and starts raising pause
        // events.
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			// SHELL is raised only for the first creation in the process.
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.announcement", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before globals, and both run before activity_create, because
        // _globals creates the view wrappers that _showannouncement reads.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (announcement) Create, isFirst = " + isFirst + " **");
        // Reaches _activity_create, which loads the layout into this screen.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst becomes false only after Activity_Create has seen it, so the first create gets
		// true. The recheck is needed because the create handler can finish this screen or start
		// another.
		isFirst = false;
		if (this != mostCurrent)
			return;
        // The first resume is raised directly here. onResume posted none during creation because
        // activityBA was still null.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (announcement) Resume **");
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
	/**
	 * Items become menu entries only when onCreateOptionsMenu runs. The list is never cleared, so
	 * an item added twice shows twice.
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
            // The home button is enabled only when a handler for its click exists. The call goes
            // through reflection, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, and the collected items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			// Items are added by title alone. Their clicks go to the listener set below, which
			// returns true, so they never reach onOptionsItemSelected.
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
    // The action bar home button arrives as android.R.id.home and becomes
    // activity_actionbarhomeclick. Any other item gets the default handling.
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
    // The hook's result is ignored, and the menu is always allowed to show.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Start and stop only reach hooks; no app event is raised for them.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * The focus event is raised only when a handler exists, with the new focus state as its
     * argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * One listener per menu item, created in onCreateOptionsMenu. It keeps only the event name.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// Returning true marks the click as handled, so Android does nothing more with it.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Returns the class itself, so the runtime needs no instance to refer to this screen.
     */
    public static Class<?> getObject() {
		return announcement.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook that returns true consumes the key before any app event is raised.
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
				// True is returned at once, so Android treats Back as handled. If the posted event
				// then returns false, runDirectly finishes the screen itself.
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back below API 18, are handled in place. Only a consumed result
				// stops the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		// Reached when there is no activity_keypress handler, or when the handler returned false
		// for a key other than Back.
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Worked cases: a handler returning true or nothing gives true. False for Back calls
		 * finish() and gives true. False for any other key gives false, so onKeyDown passes the
		 * key on.
		 */
		public boolean runDirectly(int keyCode) {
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
        // Same contract as onKeyDown but without the Back special case: a consuming hook, or a
        // handler result of true or nothing, ends the handling.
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
		// setIntent makes later getIntent calls return this newest intent instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Order matters here. Message boxes close first. The pause event runs while mostCurrent is
     * still set. Then the screen is marked paused and forgotten, and the hook runs last.
     */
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
            BA.LogInfo("** Activity (announcement) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (announcement) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // With mostCurrent cleared, WaitForLayout and _setshowwhenlocked return early until
            // onResume sets it again.
            mostCurrent = null;
        }

        // Only a screen that is not finishing is remembered. The next onCreate finishes it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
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
        // Restores the pointer that onPause cleared, before anything else reads it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is null during creation, and afterFirstLayout raises the first resume itself.
        // Posting here as well would fire it twice.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume has
        	// returned.
        	ResumedActivityHandler rh = new ResumedActivityHandler(mostCurrent);
        	BA.handler.post(rh);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Static, with a weak reference, so a queued post neither keeps a destroyed screen alive nor
     * raises events for it.
     */
    private static class ResumedActivityHandler implements Runnable {
		private final WeakReference<Activity> activity;
    	public ResumedActivityHandler(Activity a) {
    		activity = new WeakReference<Activity>(a);
		}
		public void run() {
			announcement mc = mostCurrent;
			// The post may run after another instance became current. In that case it must not
			// mark the process active or raise resume.
			if (mc == null || mc != activity.get()) {
				return;
			}
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (announcement) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    	
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The result goes to processBA first. The hook gets only the two codes, not the returned
		// intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises globals, which reaches _globals and gives this instance fresh view wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// permissions and grantResults are read at the same index, so grantResults must be at
		// least as long. Empty arrays raise no event.
		for (int i = 0; i < permissions.length; i++) {
			// A grant result of 0 is PERMISSION_GRANTED. One event is raised per permission, with
			// its name and a granted flag.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
		}
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * View wrappers created by _globals. They refer to real views only after the layout has been
 * loaded.
 */
public anywheresoftware.b4a.objects.LabelWrapper _vwannouncement = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imglogo = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgloader = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbllink = null;
/**
 * References to the app's other modules, declared null here. The event methods read those modules'
 * values through them.
 */
public b4a.example.dateutils _dateutils = null;
public dalrilor.mysurau.main _main = null;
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
 * Runs on every creation of this screen, not only the first, and delegates to main's
 * initializeProcessGlobals.
 */
public static void initializeProcessGlobals() {
		try {
		        // Process globals are started through main by reflection. Any failure, including a
		        // missing class, is rethrown unchecked and stops creation.
		        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
}
/**
 * The layout is loaded on every creation regardless of _firsttime, because each instance starts
 * with an empty BALayout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmAnnouncement",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
// A wake lock taken for an announcement that arrived while main was paused is released once the
// user closes the screen.
if (_userclosed) { 
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_pw.ReleaseKeepAlive();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// The screen is brought back for every new announcement, so the stored one is shown on each resume.
_showannouncement();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._vwannouncement = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._imglogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._imgloader = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lbllink = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Tapping the link label only closes the screen; no link is opened here.
 */
public static String  _lbllink_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Lets the screen show over the lock screen and turn the display on. Called with CallSubDelayed,
 * so the screen is running when it runs.
 */
public static String  _setshowwhenlocked() throws Exception{
// Does nothing when no instance is current, for example after onPause has cleared mostCurrent.
if (mostCurrent == null) { 
if (true) return "";};
// From API 27 the activity itself offers setShowWhenLocked and setTurnScreenOn. Older versions get
// the same effect from window flags.
if (android.os.Build.VERSION.SDK_INT >= 27) { 
mostCurrent.setShowWhenLocked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent.setTurnScreenOn(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
 };
return "";
}
/**
 * Shows the announcement stored by firebasemessaging: its topic (the message title) and its text.
 * With none stored, the logo stays in view.
 */
public static String  _showannouncement() throws Exception{
// The loader image is hidden on every call, whether or not an announcement is stored.
mostCurrent._imgloader.setVisible(anywheresoftware.b4a.keywords.Common.False);
// An empty stored text hides the label, rather than showing the topic on its own.
if ((mostCurrent._firebasemessaging._gannouncement).equals("")) { 
mostCurrent._vwannouncement.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
// Example: with the topic Meeting and the text Tonight at 9, the label shows Meeting, a blank
// line, then Tonight at 9.
mostCurrent._vwannouncement.setText(BA.ObjectToCharSequence(mostCurrent._firebasemessaging._gannouncementtopic+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._firebasemessaging._gannouncement));
mostCurrent._vwannouncement.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
