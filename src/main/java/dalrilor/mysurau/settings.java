/*
 * Runs the settings screen: it shows the signed-in user's name, hp and the two dos values taken
 * from main's g-prefixed globals, compares the installed version with the one reported by the
 * server, shows an online-status icon, and offers a password change and an APK
 * download-and-install. Android lifecycle, key, menu and permission callbacks are passed to
 * processBA, which raises them as named events handled by the static underscore-prefixed methods.
 * Multi-step flows are resumable subs: resume runs state cases until a Common.WaitFor, returns,
 * and is called again with the awaited event's values in result. The static fields mostCurrent and
 * processBA, plus main's globals, are the state shared between the Android callbacks, the handlers
 * and the subs.
 */
package dalrilor.mysurau;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class settings extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; the static
	 * handlers and resumable subs reach every view through it, and posted runnables compare
	 * against it to ignore instances that are no longer in front.
	 */
	public static settings mostCurrent;
	/**
	 * Reset to false in every onCreate and set by WaitForLayout, so afterFirstLayout runs once per
	 * creation even though the runnable may be posted many times.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in this process; it is passed to activity_create as the
	 * first-time flag and cleared right after that event.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused instance that was not finishing; a later onCreate finishes that
     * instance, so at most one settings screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process BA paused.
     */
    public static boolean dontPause;
    /**
     * Created once per process on the first onCreate and reused by later instances; all event
     * dispatch and every static handler go through it.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Created in _process_globals and used only for SDK-version checks and system settings reads.
     */
    public static Phone _phone = null;
    public Common __c = null;
    public fileprovider _provider = null;
    public RuntimePermissions _rp = null;
    public LabelWrapper _lblversion = null;
    public LabelWrapper _lblinfo = null;
    public ButtonWrapper _cmdversion = null;
    public LabelWrapper _lblname = null;
    public LabelWrapper _lblhp = null;
    public LabelWrapper _lbldos1 = null;
    public LabelWrapper _lbldos2 = null;
    public LabelWrapper _lblonlinestatus = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public firebasemessaging _firebasemessaging = null;
    public config _config = null;
    public login _login = null;
    public logout _logout = null;
    public jemaahlist _jemaahlist = null;
    public scanbarcode _scanbarcode = null;
    public checkin _checkin = null;
    public register _register = null;
    public announcement _announcement = null;
    public dbutils _dbutils = null;
    public global _global = null;
    public history _history = null;
    public invitation _invitation = null;
    public test _test = null;
    public verification _verification = null;
    public notifications _notifications = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
	 
	/**
	 * Creation finishes in two phases: this method installs an empty BALayout, and the create and
	 * resume events are raised later by afterFirstLayout, once the layout has a measured size.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		
		// The BA and the device scale are set up only the first time; later creations reuse them
		// and instead finish the instance left in previousOne.
		if (processBA == null) {
			processBA = new BA(getApplicationContext(), null, null, "dalrilor.mysurau", "dalrilor.mysurau.settings");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settings).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag, just before it
        // raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before setContentView, so these window
		// flags must stay ahead of the layout being set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the link to an older activity BA, so nothing is routed to it before
        // afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		
		afterFirstLayout = false;
        // The runnable is passed to the starter helper; it is posted here after 5 ms only when the
        // helper returns true.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, for example after measurement
	 * gives 1080 by 1920, then copies that measured size into the layout params and runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null if the activity was paused before the first layout finished, and
			// then nothing is done.
			if (mostCurrent == null)
				return;
            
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
        // A runnable left over from an instance that has since been replaced does nothing.
        if (this != mostCurrent)
			return;
		// Each instance gets its own activity BA whose parent is the process BA; views and dialogs
		// are attached to it.
		activityBA = new BA(this, layout, processBA, "dalrilor.mysurau", "dalrilor.mysurau.settings");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view-ID numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode are the SHELL and CREATE events raised and the activity wrapper
        // reinitialised; a normal run skips this block.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.settings", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals (such as _phone) and then the per-instance view wrappers must exist
        // before activity_create runs, because the handlers use both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (settings) Create, isFirst = " + isFirst + " **");
        // Dispatched by name to _activity_create, which returns at its first Wait For; the rest of
        // its work continues when later events arrive.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may have finished the screen, or another instance may have taken
		// over; resume is raised only if this one is still current.
		if (this != mostCurrent)
			return;
        // On a first creation activity_resume follows create in this same pass; later resumes
        // arrive through ResumeMessage from onResume.
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settings) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				// invalidateOptionsMenu is called by reflection and only on API 11 or later; a
				// failure is printed and does not stop creation.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Menu items are collected lazily and turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook returning true takes over menu creation; with no collected items the method returns
	 * false, and Android then shows no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection is used, and errors are printed and ignored.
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
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, applied only to items
				        // flagged addToBar on API 11 or later.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so the click event matches the handler
			// lookup, for example mnuSave raises mnusave_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 /**
  * The home button raises activity_actionbarhomeclick and consumes the click; every other item
  * goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
     * The focus event is raised only when a handler for it exists.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return settings.class;
	}
	/**
	 * These hold the result of subExists, looked up on the first key event; null means it has not
	 * been checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later, Back is consumed at once and the keypress handler runs on the
            // next handler turn; if that handler returns false, the activity is finished there.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
            		android.os.Build.VERSION.SDK_INT >= 18) {
            	HandleKeyDelayed hk = new HandleKeyDelayed();
            	hk.kc = keyCode;
            	BA.handler.post(hk);
            	return true;
            }
            else {
				// Other keys call the handler synchronously, and its result decides whether the
				// key also reaches the default handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, or true, means the key was consumed; false for Back finishes the
			// activity, for example a handler returning False for KEYCODE_BACK closes the screen;
			// false for any other key lets Android handle it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
            }
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key down: only an explicit false from activity_keyup lets the
			// default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent is called so that later getIntent calls see this newest intent rather than the
		// one that started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so an activity paused before its create
        // event raises no pause event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (settings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (settings) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Clearing mostCurrent makes posted ResumeMessage and WaitForLayout runnables for this
        // instance stop early.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is only paused, not finishing, is remembered so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised from a posted message rather than directly from onResume.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly and raises activity_resume only if that same activity is still
     * current when the message runs; if it was paused again in between, mostCurrent is null and
     * nothing happens.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settings) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        
		// The result is first given to the process BA's own handling; the hook then receives only
		// the request and result codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, handled by _globals, which creates fresh view and helper wrappers
     * for each new instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (java.lang.Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission; 0 means granted.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            // Each pair becomes the result array read by a waiting sub: result[0] is the
            // permission name and result[1] is whether it was granted.
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }
    public static void initializeProcessGlobals() {
        try {
            // main's initializeProcessGlobals is called by reflection through the package name;
            // any failure is rethrown unchecked and aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Starts the create flow; resume runs synchronously until the first Wait For and then returns to
 * afterFirstLayout.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
// Each resumable sub is a state machine: a case runs one step, and a Wait For returns until the awaited event resumes it.
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(settings parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
/**
 * These fields hold the sub's locals, because resume returns at each wait and later continues from
 * the saved state.
 */
settings parent;
boolean _firsttime;
String _permission = "";
boolean _result = false;
int _ok = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each break moves on to the next state inside the loop; each return gives up control until an
// awaited event calls resume again.
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
// catchState 29 covers the whole body, so any exception is logged in case 29 and the flow ends.
this.catchState = 29;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 29;
Common.LogImpl("04325378","Checking for write external storage permission...",0);
// The permission request is followed by a wait on activity_permissionresult; case 31 reads the
// name and the granted flag from result.
mostCurrent._rp.CheckAndRequest(processBA,mostCurrent._rp.PERMISSION_WRITE_EXTERNAL_STORAGE);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 31;
return;

case 31:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 4:
// When granted, only a log line is written; when denied, a message box is shown and the activity
// is finished after it is dismissed, and the flow then still goes on to case 9.
if (_result) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
Common.LogImpl("04325382","PERMISSION_WRITE_EXTERNAL_STORAGE enabled",0);
break;

case 8:
this.state = 9;
Common.MsgboxAsync(BA.ObjectToCharSequence("Benarkan aplikasi ini untuk membaca/menulis ke Storan Luaran untuk meneruskan!"),BA.ObjectToCharSequence("Penetapan"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 32;
return;

case 32:
this.state = 9;
_ok = (Integer) result[0];
mostCurrent._activity.Finish();
break;

case 9:
this.state = 10;
// The frmSettings layout is loaded before any label text is written.
mostCurrent._activity.LoadLayout("frmSettings",mostCurrent.activityBA);
break;

case 10:
this.state = 15;
// A dos value that is null or the literal text null is shown as an empty label, for example "null"
// becomes "".
if ((mostCurrent._main._gdos1== null || mostCurrent._main._gdos1.equals((Object)("null")))) { 
this.state = 12;
}
break;

case 12:
this.state = 15;
mostCurrent._main._gdos1 = "";
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 21;
if ((mostCurrent._main._gdos2== null || mostCurrent._main._gdos2.equals((Object)("null")))) { 
this.state = 18;
}
break;

case 18:
this.state = 21;
mostCurrent._main._gdos2 = "";
break;

case 21:
this.state = 22;
mostCurrent._lblname.setText(BA.ObjectToCharSequence(mostCurrent._main._gusername));
mostCurrent._lblhp.setText(BA.ObjectToCharSequence(mostCurrent._main._gmobile));
mostCurrent._lbldos1.setText(BA.ObjectToCharSequence(mostCurrent._main._gdos1));
mostCurrent._lbldos2.setText(BA.ObjectToCharSequence(mostCurrent._main._gdos2));
// The four labels are filled first; the flow then waits for the complete event of the
// GetLatestVersion sub, whose wrapper names the sub being waited on.
Common.WaitFor("complete", processBA, this, (Object)(_getlatestversion()));
this.state = 33;
return;

case 33:
this.state = 22;
// The two versions are shown on two lines separated by a line-feed character.
mostCurrent._lblinfo.setText(BA.ObjectToCharSequence("Versi anda: "+mostCurrent._main._glocalversion+BA.ObjectToString(Common.Chr(((int)0x000a)))+"Versi terbaru: "+mostCurrent._main._glatestversion));
break;

case 22:
this.state = 27;
// The versions are compared as strings; for example 1.2 against 1.3 makes the update button
// visible, while equal values leave its visibility unchanged here.
if ((mostCurrent._main._glocalversion.equals(mostCurrent._main._glatestversion)==false)) { 
this.state = 24;
}
break;

case 24:
this.state = 27;
mostCurrent._cmdversion.setVisible(true);
break;

case 27:
this.state = 30;
// The version label joins the system name, the version name from the manifest and the developer
// name over two lines.
mostCurrent._lblversion.setText(BA.ObjectToCharSequence(mostCurrent._main._gsystem+" v"+B4AApplication.getVersionName()+BA.ObjectToString(Common.Chr(((int)0x000a)))+"Dibangunkan oleh: "+mostCurrent._main._gdeveloper));
break;

case 29:
this.state = 30;
this.catchState = 0;
Common.LogImpl("04325409","Settings>Activity_Create: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 30:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
			// With catchState 0 the exception is rethrown; otherwise the sub jumps to the catch
			// case, and LastException returns the stored exception there.
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
}
}
}

/**
 * These handlers have empty bodies; the events are used by the waiting resumable subs.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * If main reports the status as false, a status refresh is queued through CallSubDelayed, but the
 * icon is drawn right away from the current value, so it shows the state from before that refresh.
 */
public static String  _activity_resume() throws Exception{
CSBuilder _cs = null;
TypefaceWrapper _tw = null;
TypefaceWrapper _cws = null;
try {
// The flag is compared with the string form of False, so "false" triggers the refresh.
if ((mostCurrent._main._gonlinestatus).equals(BA.ObjectToString(Common.False))) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._main.getObject()),"GetOnlineStatus");};
_cs = new CSBuilder();
_tw = new TypefaceWrapper();
// The FontAwesome typeface is used so the icon code points below draw as glyphs.
_cws = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_tw,TypefaceWrapper.getFONTAWESOME());
_cs.Initialize();
// Green or gray FontAwesome icon for the online status
if (BA.ObjectToBoolean(mostCurrent._main._gonlinestatus)) { 
// PopAll closes the typeface, size, bold and color spans before the text is set on the label.
_cs.Typeface(_cws.getObject()).Size((int) (25)).Bold().Color(Common.Colors.Green).Append(BA.ObjectToCharSequence(Common.Chr(((int)0xf205)))).Append(BA.ObjectToCharSequence(" ")).PopAll();
 }else {
_cs.Typeface(_cws.getObject()).Size((int) (25)).Bold().Color(Common.Colors.Gray).Append(BA.ObjectToCharSequence(Common.Chr(((int)0xf204)))).Append(BA.ObjectToCharSequence(" ")).PopAll();
 };
mostCurrent._lblonlinestatus.setText(BA.ObjectToCharSequence(_cs.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("04390928","Settings>Activity_Resume: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Calls PackageManager.canRequestPackageInstalls through JavaObject; the callers only use it when
 * the SDK is 26 or later.
 */
public static boolean _canrequestpackageinstalls() throws Exception{
JavaObject _activity1 = null;
_activity1 = new JavaObject();
_activity1.InitializeContext(processBA);
return BA.ObjectToBoolean(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _activity1.RunMethod("getPackageManager",(Object[])(Common.Null)))).RunMethod("canRequestPackageInstalls",(Object[])(Common.Null)));
}
/**
 * Returns a wrapper that callers pass to Wait For complete; the sub runs until its first wait
 * before the wrapper is returned.
 */
public static Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception {
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(settings parent) {
this.parent = parent;
}
settings parent;
int _ok = 0;
int _result = 0;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 15;
break;

case 4:
this.state = 13;
// The checks run in order: writable external storage, then the per-app install permission on API
// 26 and later, then the older unknown-sources setting. The first failing check shows a message
// and completes with false, or with a fresh check for the install permission, while passing all
// three completes with true. For example, API 28 without the permission goes to case 8.
if (!Common.File.getExternalWritable()) { 
this.state = 6;
}else if(_phone.getSdkVersion()>=26 && !_canrequestpackageinstalls()) { 
this.state = 8;
}else if(!_checknonmarketappsenabled()) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 6:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("Kad storan tidak dapat diakses. Pastikan fon anda tidak tersambung dalam mod storan USB."),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 17;
return;

case 17:
this.state = 13;
_ok = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 8:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("Benarkan "+B4AApplication.getLabelName()+" untuk memasang aplikasi."),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 18;
return;

case 18:
this.state = 13;
_result = (Integer) result[0];
_in = new IntentWrapper();
// Opens the per-app unknown-sources settings page, waits for activity_resume when the user comes
// back, and completes with a fresh permission check.
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA, (Object)(_in.getObject()));
Common.WaitFor("activity_resume", processBA, this, null);
this.state = 19;
return;

case 19:
this.state = 13;
Common.ReturnFromResumableSub(this, _canrequestpackageinstalls());
return;

case 10:
this.state = 13;
Common.MsgboxAsync(BA.ObjectToCharSequence("Benarkan pemasangan aplikasi dari non-market.\n"+"Semak di Settings - Security - Unknown sources\n"+"atau Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;

case 20:
this.state = 13;
_ok = (Integer) result[0];
Common.ReturnFromResumableSub(this, false);
return;

case 12:
this.state = 13;
Common.ReturnFromResumableSub(this, true);
return;

case 13:
this.state = 16;
break;

case 15:
this.state = 16;
this.catchState = 0;
// Any exception is logged, and the sub completes with false.
Common.LogImpl("04784151","Settings>CheckInstallationRequirements: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
Common.ReturnFromResumableSub(this, false);
return;

case 16:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
}
}
}

/**
 * API 26 and later always pass, since the per-app permission is checked separately; API 17 to 20
 * read install_non_market_apps from Settings.Global, and all other levels read it through
 * Phone.GetSettings, where "1" means allowed. For example, API 23 takes the GetSettings path.
 */
public static boolean _checknonmarketappsenabled() throws Exception{
if ((_phone.getSdkVersion()>=26)) { 
return true;
 }else if((_phone.getSdkVersion()>=17) && (_phone.getSdkVersion()<21)) { 
JavaObject _activity1 = new JavaObject();
_activity1.InitializeContext(processBA);
JavaObject _cr = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _activity1.RunMethod("getContentResolver",(Object[])(Common.Null)));
JavaObject _se = new JavaObject();
_se.InitializeStatic("android.provider.Settings.Global");
return _se.RunMethod("getString",new Object[]{_cr.getObject(),(Object)("install_non_market_apps")}).equals((Object)("1"));
 }else {
return _phone.GetSettings("install_non_market_apps").equals((Object)("1"));
 }
}
public static String  _cmdback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Starts the password-change flow, which runs until its first wait and then returns to the click
 * dispatch.
 */
public static void  _cmdchangepassword_click() throws Exception{
ResumableSub_cmdChangePassword_Click rsub = new ResumableSub_cmdChangePassword_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmdChangePassword_Click extends BA.ResumableSub {
public ResumableSub_cmdChangePassword_Click(settings parent) {
this.parent = parent;
}
settings parent;
InputDialog _dialog = null;
String _res = "";
IME _p = null;
StringUtils _st = null;
httpjob _jupdate = null;
JSONParser _parser = null;
List _listofresult = null;
Map _update = null;
String _status = "";
String _msg = "";
int _ok = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.catchState = 27;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 27;
_dialog = new InputDialog();
// plain text input, masked as a password
_dialog.setInputType(InputDialog.INPUT_TYPE_TEXT);
// The dialog offers OK and Batal buttons and shows its prompt after two leading line breaks.
_dialog.setPasswordMode(true);
_dialog.Show(BA.ObjectToString(Common.Chr(((int)0x000a)))+BA.ObjectToString(Common.Chr(((int)0x000a)))+"Masukkan katalaluan baru anda:","Tukar Katalaluan","OK","","Batal",mostCurrent.activityBA,(Bitmap)(Common.Null));
break;

case 4:
this.state = 25;
// Show returns only after the dialog is closed, so the response is read at once; anything but the
// positive button skips straight to the end.
if (_dialog.getResponse()==DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_res = _dialog.getInput();
_p = new IME();
_p.Initialize("");
_p.HideKeyboard(mostCurrent.activityBA);
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Mengemaskini katalaluan anda..."));
Common.LogImpl("055509009","Updating password...",0);
_st = new StringUtils();
_jupdate = new httpjob();
_jupdate._initialize(processBA,"update",settings.getObject());
// The request has the parameters user and pass as alternating name and value entries, with the new
// password URL-encoded as UTF8 first.
_jupdate._download2(mostCurrent._main._gdomain+mostCurrent._main._gchangepassword,new String[]{"user",mostCurrent._main._guserid,"pass",_st.EncodeUrl(_res,"UTF8")});
// Waits for jobdone for this job; result[0] is the finished job.
Common.WaitFor("jobdone", processBA, this, (Object)(_jupdate));
this.state = 29;
return;

case 29:
this.state = 7;
_jupdate = (httpjob) result[0];
break;

case 7:
// A failed job goes to case 23 and shows the connection message; a successful one is parsed.
if (_jupdate._success) { 
this.state = 9;
}else {
this.state = 23;
}
break;

case 9:
this.state = 10;
Common.LogImpl("055509016",_jupdate._getstring(),0);
_parser = new JSONParser();
_listofresult = new List();
_update = new Map();
_status = "";
_msg = "";
break;

case 10:
this.catchState = 20;
this.state = 12;
break;

case 12:
this.state = 13;
this.catchState = 20;
// The response must be a JSON array whose first element is an object with status and message. A
// trimmed status of -1 shows a failure box with the message, and any other status shows the
// success box; for example, a status of "1" counts as success. Parse errors go to case 20.
_parser.Initialize(_jupdate._getstring());
_listofresult = _parser.NextArray();
_update = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_listofresult.Get((int) (0))));
_status = BA.ObjectToString(_update.Get((Object)("status")));
_msg = BA.ObjectToString(_update.Get((Object)("message")));
Common.LogImpl("055509029",_msg,0);
// The progress dialog is hidden here on a successful parse, and in case 20 when the parse fails.
Common.ProgressDialogHide();
break;

case 13:
if ((_status.trim()).equals("-1")) { 
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
Common.MsgboxAsync(BA.ObjectToCharSequence("Tidak dapat menyimpan katalaluan anda buat masa ini!"+BA.ObjectToString(Common.Chr(((int)0x000a)))+"Sila cuba lagi kemudian."+BA.ObjectToString(Common.Chr(((int)0x000a)))+BA.ObjectToString(Common.Chr(((int)0x000a)))+"Keterangan:"+BA.ObjectToString(Common.Chr(((int)0x000a)))+_msg),BA.ObjectToCharSequence("Tukar Katalaluan"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 30;
return;

case 30:
this.state = 18;
_ok = (Integer) result[0];
break;

case 17:
this.state = 18;
Common.MsgboxAsync(BA.ObjectToCharSequence("Katalaluan anda telah dikemaskini."),BA.ObjectToCharSequence("Tukar Katalaluan"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 31;
return;

case 31:
this.state = 18;
_ok = (Integer) result[0];
break;

case 18:
this.state = 21;
break;

case 20:
this.state = 21;
this.catchState = 27;
Common.ProgressDialogHide();
Common.LogImpl("055509043",Common.LastException(mostCurrent.activityBA).getMessage(),0);
Common.MsgboxAsync(BA.ObjectToCharSequence("Tidak dapat menyimpan katalaluan anda buat masa ini!"+BA.ObjectToString(Common.Chr(((int)0x000a)))+"Sila pastikan anda mempunyai sambungan Internet dan cuba lagi kemudian."),BA.ObjectToCharSequence("Tukar Katalaluan"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 32;
return;

case 32:
this.state = 21;
_ok = (Integer) result[0];
break;

case 21:
this.state = 24;
this.catchState = 27;
break;

case 23:
this.state = 24;
Common.ProgressDialogHide();
Common.MsgboxAsync(BA.ObjectToCharSequence("Tidak dapat menyimpan katalaluan anda buat masa ini!"+BA.ObjectToString(Common.Chr(((int)0x000a)))+"Sila pastikan anda mempunyai sambungan Internet dan cuba lagi kemudian."),BA.ObjectToCharSequence("Tukar Katalaluan"),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 33;
return;

case 33:
this.state = 24;
_ok = (Integer) result[0];
break;

case 24:
this.state = 25;
// Reached from success, parse failure and download failure alike, so the job is released on every
// path after the dialog was confirmed.
_jupdate._release();
break;

case 25:
this.state = 28;
break;

case 27:
this.state = 28;
this.catchState = 0;
// Errors raised outside the inner parse block, including in dialog setup, are logged here and end
// the flow without a message box.
Common.LogImpl("055509057","Settings>cmdChangePassword_Click: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 28:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
}
}
}

public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Starts the update flow: check installation requirements, download the APK, save it to the
 * internal folder and send the install intent.
 */
public static void  _cmdversion_click() throws Exception{
ResumableSub_cmdVersion_Click rsub = new ResumableSub_cmdVersion_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmdVersion_Click extends BA.ResumableSub {
public ResumableSub_cmdVersion_Click(settings parent) {
this.parent = parent;
}
settings parent;
boolean _result = false;
httpjob _jversion = null;
File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.catchState = 19;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 19;
Common.LogImpl("04587522","Checking for installation requirement...",0);
Common.WaitFor("complete", processBA, this, (Object)(_checkinstallationrequirements()));
this.state = 21;
return;

case 21:
this.state = 4;
_result = (Boolean) result[0];
break;

case 4:
this.state = 17;
// When the checks fail, no job is created and the flow goes straight to the end.
if (_result) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Memuat-turun APK terbaru dari pelayan..."));
Common.LogImpl("04587527","Downloading new APK...",0);
_jversion = new httpjob();
_jversion._initialize(processBA,"Version",settings.getObject());
// The APK is downloaded from _gdomain followed by _gapkpage.
_jversion._download(mostCurrent._main._gdomain+mostCurrent._main._gapkpage);
Common.WaitFor("jobdone", processBA, this, (Object)(_jversion));
this.state = 22;
return;

case 22:
this.state = 7;
_jversion = (httpjob) result[0];
break;

case 7:
this.state = 15;
if (_jversion._success) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.catchState = 14;
this.state = 12;
break;

case 12:
this.state = 15;
this.catchState = 14;
Common.LogImpl("04587535","Memuat-turun: "+mostCurrent._main._gapkpage+" ke "+Common.File.getDirInternal(),0);
_out = new File.OutputStreamWrapper();
// _gapkpage is used both as the URL suffix and as the local file name; for example app.apk is
// fetched from the domain plus app.apk and written to the internal folder as app.apk.
_out = Common.File.OpenOutput(Common.File.getDirInternal(),mostCurrent._main._gapkpage,false);
Common.File.Copy2((java.io.InputStream)(_jversion._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
Common.LogImpl("04587543","File: "+Common.File.Combine(Common.File.getDirInternal(),mostCurrent._main._gapkpage),0);
// The stream is copied in full and the file closed before the install intent is sent.
_sendinstallintent(mostCurrent._main._gapkpage);
break;

case 14:
this.state = 15;
this.catchState = 19;
Common.LogImpl("04587548","Settings>cmdVersion_Click>Installation: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
// A write or install error is logged, and the output is closed if it was opened; case 15 then
// hides the progress dialog.
if (_out.IsInitialized()) _out.Close();
break;

case 15:
this.state = 16;
this.catchState = 19;
// The progress dialog is hidden and the job released whether or not the download succeeded.
Common.ProgressDialogHide();
break;

case 16:
this.state = 17;
_jversion._release();
break;

case 17:
this.state = 20;
break;

case 19:
this.state = 20;
this.catchState = 0;
Common.LogImpl("04587556","Settings>cmdVersion_Click: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 20:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
}
}
}

public static void  _complete(boolean _success) throws Exception{
}
/**
 * Downloads the version page and stores the version field of the first JSON object in
 * main._glatestversion; on any failure the stored value stays as it was, and the sub completes
 * with null.
 */
public static Common.ResumableSubWrapper  _getlatestversion() throws Exception{
ResumableSub_GetLatestVersion rsub = new ResumableSub_GetLatestVersion(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetLatestVersion extends BA.ResumableSub {
public ResumableSub_GetLatestVersion(settings parent) {
this.parent = parent;
}
settings parent;
httpjob _jversion = null;
JSONParser _parser = null;
List _listofversions = null;
Map _version = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {

        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
break;

case 1:
this.catchState = 15;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 15;
_jversion = new httpjob();
Common.LogImpl("04653059","Checking for latest version...",0);
_jversion._initialize(processBA,"Version",settings.getObject());
_jversion._download(mostCurrent._main._gdomain+mostCurrent._main._gversionpage);
Common.WaitFor("jobdone", processBA, this, (Object)(_jversion));
this.state = 17;
return;

case 17:
this.state = 4;
_jversion = (httpjob) result[0];
break;

case 4:
this.state = 13;
if (_jversion._success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.LogImpl("04653064",_jversion._getstring(),0);
_parser = new JSONParser();
_listofversions = new List();
_version = new Map();
// This is the only place in this file where the file provider is initialized, so
// _sendinstallintent relies on this step having run earlier, which happens whenever the version
// download succeeds.
mostCurrent._provider._initialize(processBA);
break;

case 7:
this.catchState = 11;
this.state = 9;
break;

case 9:
this.state = 12;
this.catchState = 11;
_parser.Initialize(_jversion._getstring());
_listofversions = _parser.NextArray();
_version = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_listofversions.Get((int) (0))));
mostCurrent._main._glatestversion = BA.ObjectToString(_version.Get((Object)("version")));
break;

// A parse error is logged on its own and the flow still passes through case 13, so the job is
// released.
case 11:
this.state = 12;
this.catchState = 15;
Common.LogImpl("04653077","Settings>GetLatestVersion>Parse: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 12:
this.state = 13;
this.catchState = 15;
break;

case 13:
this.state = 16;
_jversion._release();
break;

case 15:
this.state = 16;
this.catchState = 0;
Common.LogImpl("04653082","Settings>GetLatestVersion: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
break;

case 16:
this.state = -1;
this.catchState = 0;
break;

            }
        }
        catch (Exception e) {
			if (catchState == 0) throw e;
			this.state = catchState;
			processBA.setLastException(e);}
}
}
}

/**
 * Runs from initializeGlobals before activity_create and creates new helper and view wrappers for
 * the current instance.
 */
public static String  _globals() throws Exception{
mostCurrent._provider = new fileprovider();
mostCurrent._rp = new RuntimePermissions();
mostCurrent._lblversion = new LabelWrapper();
mostCurrent._lblinfo = new LabelWrapper();
mostCurrent._cmdversion = new ButtonWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblhp = new LabelWrapper();
mostCurrent._lbldos1 = new LabelWrapper();
mostCurrent._lbldos2 = new LabelWrapper();
mostCurrent._lblonlinestatus = new LabelWrapper();
return "";
}
/**
 * Creates the shared Phone used by the SDK checks in this file.
 */
public static String  _process_globals() throws Exception{
_phone = new Phone();
return "";
}
public static String  _sendinstallintent(String _file) throws Exception{
IntentWrapper _in = null;
try {
Common.File.Copy(Common.File.getDirInternal(),_file,mostCurrent._provider._sharedfolder,_file);
_in = new IntentWrapper();
// Android 7+ needs a content URI from the file provider instead of a file:// URI
if (_phone.getSdkVersion()>=24) { 
_in.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(mostCurrent._provider._getfileuri(_file)));
// Bit.Or adds the read-grant flag while keeping any flags already set.
_in.setFlags(Common.Bit.Or(_in.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
 }else {
_in.Initialize(_in.ACTION_VIEW,"file://"+Common.File.Combine(mostCurrent._provider._sharedfolder,_file));
_in.SetType("application/vnd.android.package-archive");
 };
Common.StartActivity(processBA, (Object)(_in.getObject()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("04718605","Settings>SendInstallIntent: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
}
