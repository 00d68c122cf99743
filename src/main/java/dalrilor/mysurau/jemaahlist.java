/*
 * Loads and shows, for one selected week, the people listed in four groups, fetched from a web
 * backend through a chain of HTTP jobs in which each parser starts the next request. Activity
 * creation loads the layout and asks for the invitation message; its parser asks for the cut-off
 * time, whose parser asks for the week list, which fills the spinner, picks a week and then
 * requests the regular, dropped, committee and walk-in lists in that order. Every job result comes
 * back through _jobdone, which routes by job name to one parser, and only the walk-in parser draws
 * rows, so the other three lists, the week list and the cut-off time must already hold data when
 * it runs. Picking another week in the spinner restarts the chain from the regular list. The rest
 * is Android lifecycle glue that waits for the first layout and then raises create, resume, pause,
 * key, menu and permission events into the BA runtime.
 */
package dalrilor.mysurau;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * One live instance is tracked in mostCurrent, and the static subs below reach the views and
 * member lists through that field, so they act on whichever instance is current when they run.
 */
public class jemaahlist extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static subs
	 * dereference it without a null check.
	 */
	public static jemaahlist mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a nonzero layout width; onCreate resets it to false so
	 * that every new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, and is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by later instances; every sub below is
	 * raised through it by its lowercase event name.
	 */
	public static BA processBA;
	/**
	 * Bound to this instance's layout, and null until afterFirstLayout runs, which onResume uses
	 * to tell whether creation is still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into real menu entries in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * so two copies do not both receive events.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the runtime
     * in the resumed state.
     */
    public static boolean dontPause;
    public Common __c = null;
/**
 * Raw week maps from the server, added in the same order as the spinner entries, so a spinner
 * index selects the matching map here.
 */
public static List _weeklist = null;
/**
 * Id of the selected week, sent as the "day" parameter of the regular, dropped, committee and
 * walk-in requests.
 */
public static int _jumaatday = 0;
public static String _invitation_msg = "";
/**
 * Text in "hours:minutes" form, set by _parsecutofftime and split on ":" by _parsewalkin.
 */
public static String _cut_off_time = "";
public B4XViewWrapper.XUI _xui = null;
/**
 * The four record lists are filled by _parsejemaah, _parsedropout, _parsecommittee and
 * _parsewalkin respectively; each parser clears its own list first, so loading another week
 * replaces the rows instead of appending.
 */
public List _lstjemaahbiasa = null;
public List _lstjemaahdigugurkan = null;
public List _lstajk = null;
public List _lstwalkin = null;
/**
 * Spinner of week dates; clicking an entry reloads the lists for that week.
 */
public SpinnerWrapper _jumaat = null;
/**
 * These card views are re-pointed at a new card each time _createitem loads the card layout, so
 * they only ever refer to the most recently built row.
 */
public PanelWrapper _pnllistcard = null;
public LabelWrapper _lblcounter = null;
public LabelWrapper _lblname = null;
public LabelWrapper _lblstatus = null;
public LabelWrapper _lblaccepted = null;
/**
 * Scrolling list that receives every card, keyed by record id or by a fixed "X…" key for header
 * and filler rows.
 */
public customlistview _lstjemaah = null;
public dateutils _dateutils = null;
public dalrilor.mysurau.main _main = null;
public dalrilor.mysurau.starter _starter = null;
public dalrilor.mysurau.firebasemessaging _firebasemessaging = null;
public dalrilor.mysurau.config _config = null;
public dalrilor.mysurau.login _login = null;
public dalrilor.mysurau.settings _settings = null;
public dalrilor.mysurau.logout _logout = null;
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
@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process creates the shared processBA and loads its table of
		// subs; later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "dalrilor.mysurau", "dalrilor.mysurau.jemaahlist");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (jemaahlist).");
				p.finish();
			}
		}
        // The runtime is marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Removing the title has to happen before setContentView, because Android rejects
		// requestFeature once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // Drops the reference to the previous instance's BA until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is started after 5 ms; otherwise wl
        // has been handed to the starter helper instead.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a measured width, then runs afterFirstLayout exactly
	 * once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params, so the root layout keeps fixed
			// pixel dimensions from here on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs creation in a fixed order: build activityBA, set up process and activity globals, raise
	 * activity_create, then activity_resume; it stops early when a newer instance has become
	 * current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "dalrilor.mysurau", "dalrilor.mysurau.jemaahlist");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering at zero for this instance's layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode is the runtime's debugging path, which raises SHELL and CREATE itself and
        // re-binds the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.jemaahlist", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, so the static week list exists before _globals and
        // activity_create run.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (jemaahlist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A newer instance may have become current during activity_create; in that case this one
		// raises no resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (jemaahlist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection because it exists only from API 11, which
        // makes Android rebuild the menu from menuItems.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The argument 1 is Android's show-as-action-if-room flag, used only for
				        // items marked addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener gets the event name lowercased with BA.cul, and appends "_click" to it
			// when the item is tapped.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button is turned into activity_actionbarhomeclick; any other id
        // falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
	}
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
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
     * The event is raised only when a matching sub exists, with the new focus state as its
     * argument.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" from the UI thread, with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed as the third argument of every httpjob _initialize call in this file.
     */
    public static Class<?> getObject() {
		return jemaahlist.class;
	}
    /**
     * Each is looked up once, on the first key event of its kind, and then reused for this
     * instance.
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
			// On API 18 and later, back is handled in a posted runnable and reported as consumed
			// at once, whatever the sub later returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				// Other keys are handled inline, so the sub's answer decides whether super also
				// sees the key.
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
		/**
		 * A null result or true consumes the key; false on the back key finishes the activity, and
		 * false on any other key lets the default handling run.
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
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (jemaahlist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (jemaahlist) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent, which makes ResumeMessage and the static subs see
        // no current instance until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance paused without finishing is remembered, so that a new onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clearing previousOne here stops a later onCreate from finishing an instance that is
		// already gone.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * The message is dropped when, by the time it runs, no instance is current or a different one
     * is, so a quickly paused or replaced instance raises no resume.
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
            BA.LogInfo("** Activity (jemaahlist) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Results are handed to processBA first, then the hook receives only the request and result
	 * codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" sub, which is _globals below and creates fresh view wrappers and lists
	 * for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission is raised as its own activity_permissionresult event; a grant result of 0 is
     * Android's PERMISSION_GRANTED, so the second value is true only for granted entries.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
                
    }
/**
 * Delegates by reflection to the main module of the app's package; any failure there is rethrown
 * as an unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Prepares the lists, loads the layout and starts the request chain; an exception is only logged,
 * with no toast, so the chain may never start.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
try {
_weeklist.Initialize();
mostCurrent._lstjemaahbiasa.Initialize();
mostCurrent._lstjemaahdigugurkan.Initialize();
mostCurrent._lstajk.Initialize();
mostCurrent._lstwalkin.Initialize();
// Loading the layout binds the spinner and the row list to the fields used by the parsers, so it
// has to come before the first request.
mostCurrent._activity.LoadLayout("frmJemaahList",mostCurrent.activityBA);
// starts the chain: message -> cut-off time -> weeks -> lists
_getinvitationmessage();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("037945358","JemaahList>Activity_Create: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
public static String _activity_pause(boolean _userclosed) throws Exception{
 return "";
}
public static String _activity_resume() throws Exception{
 return "";
}
/**
 * switchObjectToInt returns the position of the matching value among 1 to 12, so when _cint gives
 * 3 the switch takes case 2 and returns "Mac"; any value outside 1 to 12 returns "".
 */
public static String _bulan(String _month) throws Exception{
String _m = "";
switch (BA.switchObjectToInt(mostCurrent._config._cint(mostCurrent.activityBA,_month),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11),(int) (12))) {
case 0: {
_m = "Januari";
 break;}
case 1: {
_m = "Februari";
 break;}
case 2: {
_m = "Mac";
 break;}
case 3: {
_m = "April";
 break;}
case 4: {
_m = "Mei";
 break;}
case 5: {
_m = "Jun";
 break;}
case 6: {
_m = "Julai";
 break;}
case 7: {
_m = "Ogos";
 break;}
case 8: {
_m = "September";
 break;}
case 9: {
_m = "Oktober";
 break;}
case 10: {
_m = "November";
 break;}
case 11: {
_m = "Disember";
 break;}
default: {
_m = "";
 break;}
}
;
return _m;
}
/**
 * Finishing the activity leads to onPause with isFinishing true, so previousOne is not set.
 */
public static String  _cmdback_click() throws Exception{
 mostCurrent._activity.Finish();
return "";
}
/**
 * Builds one card 30 dip high for the list; callers pass empty strings for header and filler rows,
 * and the panel is returned even when filling it fails.
 */
public static PanelWrapper  _createitem(int _width,String _count,String _id,String _name,String _status,String _hpnumber,String _code,String _day,String _date,String _attended,String _recid) throws Exception{
B4XViewWrapper _r = null;
CSBuilder _cs_check = null;
CSBuilder _cs_medium = null;
CSBuilder _cs_late = null;
CSBuilder _cs_absent = null;
CSBuilder _cs_none = null;
TypefaceWrapper _mytypeface = null;
// The panel is created before the try block, so the caller still gets a view when a later step
// throws.
_r = (B4XViewWrapper) mostCurrent._xui.CreatePanel(processBA,"");
try {
_r.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_width,(int) (Common.DipToCurrent((int) (30))));
_r.LoadLayout("frmJemaahListCard",mostCurrent.activityBA);
_r.setColor(Colors.White);
_cs_none = new CSBuilder();
_cs_check = new CSBuilder();
_cs_medium = new CSBuilder();
_cs_late = new CSBuilder();
_cs_absent = new CSBuilder();
_mytypeface = new TypefaceWrapper();
_mytypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(_mytypeface, TypefaceWrapper.getFONTAWESOME());
// status icons from FontAwesome
_cs_check.Initialize();
_cs_check.Color(Colors.Green).Pop();
_cs_check.Typeface(_mytypeface.getObject()).Size((int) (20)).Bold().Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf058)))).PopAll();
_cs_medium.Initialize();
_cs_medium.Color(Colors.Yellow).Pop();
_cs_medium.Typeface(_mytypeface.getObject()).Size((int) (20)).Bold().Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf059)))).PopAll();
_cs_late.Initialize();
_cs_late.Color(Colors.Red).Pop();
_cs_late.Typeface(_mytypeface.getObject()).Size((int) (20)).Bold().Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf057)))).PopAll();
_cs_absent.Initialize();
_cs_absent.Color(Colors.Red).Pop();
_cs_absent.Typeface(_mytypeface.getObject()).Size((int) (20)).Bold().Append(BA.ObjectToCharSequence(Common.Chr((int) (0xf536)))).PopAll();
// The fallback builder appends nothing, so an unknown status shows as an empty label.
_cs_none.Initialize();
_cs_none.Color(Colors.Red).Pop();
// Loading the card layout re-pointed these fields at the views of this card, so these writes
// change only the new card.
mostCurrent._pnllistcard.setColor(Colors.White);
mostCurrent._lblcounter.setText(BA.ObjectToCharSequence(_count));
// The counter label carries the rec_id and the name label carries the id, so a click handler can
// read both from the card.
mostCurrent._lblcounter.setTag(_recid);
mostCurrent._lblname.setTag(_id);
mostCurrent._lblname.setText(BA.ObjectToCharSequence(_name.toUpperCase()));
if (_count.equals("")) { 
            // header and filler rows are shown in red
mostCurrent._lblname.setTextColor(Colors.Red);
 };
// Status "0" shows the medium glyph in yellow, "1" the check glyph in green, "2" the late glyph in
// red and "3" the absent glyph in black; anything else, including "" on header rows, shows
// nothing.
switch (BA.switchObjectToInt(_status,"0","1","2","3")) {
case 0: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_cs_medium.getObject()));
mostCurrent._lblstatus.setTextColor(Colors.Yellow);
 break;}
case 1: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_cs_check.getObject()));
mostCurrent._lblstatus.setTextColor(Colors.Green);
 break;}
case 2: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_cs_late.getObject()));
mostCurrent._lblstatus.setTextColor(Colors.Red);
 break;}
case 3: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_cs_absent.getObject()));
mostCurrent._lblstatus.setTextColor(Colors.RGB((int) (0),(int) (0),(int) (0)));
 break;}
default: {
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(_cs_none.getObject()));
 break;}
}
;
// Packs four values into one tag joined by "|"; a filler row therefore gets the tag "|||".
mostCurrent._lblstatus.setTag(_hpnumber+"|"+_code+"|"+_day+"|"+_date);
// Id "-1" marks a "- TIADA -" row; this runs after the red setting for an empty count, so those
// rows end up blue.
if (_id.equals("-1")) { 
mostCurrent._lblname.setTextColor(Colors.Blue);
 };
// Only the exact string "1" shows the accepted label; null, "" or "0" hide it.
if (_attended.equals("1")) { 
mostCurrent._lblaccepted.setVisible(Common.True);
 }else {
mostCurrent._lblaccepted.setVisible(Common.False);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("039125085","JemaahList>CreateItem: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
PanelWrapper _panel2 = null;
// Wraps the same view as a PanelWrapper for callers that need that type.
_panel2 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_r.getObject()));
return _panel2;
}
/**
 * Starts a job named "Committee" for the selected week; its result reaches _parsecommittee through
 * _jobdone.
 */
public static String  _getcommittee() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"Committee",getObject());
_job._download2(dalrilor.mysurau.main._gdomain+dalrilor.mysurau.main._gcommittee,new String[]{"day",BA.NumberToString(_jumaatday)});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("038928390","JemaahList>GetCommittee: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Starts the "CutOffTime" job with no parameters; _parsecutofftime handles the answer.
 */
public static String  _getcutofftime() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"CutOffTime",getObject());
_job._download(dalrilor.mysurau.main._gdomain+dalrilor.mysurau.main._gcutofftime);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("038207494","JemaahList>GetCutOffTime: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * The same endpoint as the regular list, but with delisted set to 1, which returns the dropped
 * group.
 */
public static String  _getdropout() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"DropOut",getObject());
_job._download2(dalrilor.mysurau.main._gdomain+dalrilor.mysurau.main._gjemaah,new String[]{"day",BA.NumberToString(_jumaatday),"delisted","1"});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("038797318","JemaahList>GetDropOut: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * First request of the chain; _parsemessage handles the answer and then requests the cut-off time.
 */
public static String  _getinvitationmessage() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"Message",getObject());
_job._download(dalrilor.mysurau.main._gdomain+dalrilor.mysurau.main._ginvitationmessage);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("038141958","JemaahList>GetInvitationMessage: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Entry point for loading one week, used both by _parseweek and by the spinner click; the job asks
 * for delisted 0, the regular group.
 */
public static String  _getjemaahlist() throws Exception{
try {
httpjob _job = new httpjob();
// The dialog stays up through the remaining steps. It is hidden at the end of _parsewalkin, by a
// failed job or by a failed parse step.
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("Memuat senarai jamaah..."));
_job._initialize(processBA,"Jemaah",getObject());
_job._download2(dalrilor.mysurau.main._gdomain+dalrilor.mysurau.main._gjemaah,new String[]{"day",BA.NumberToString(_jumaatday),"delisted","0"});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("038666247","JemaahList>GetJemaahList: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Delisted 2 selects the walk-in group, the last request of the chain.
 */
public static String  _getwalkin() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"Walkin",getObject());
_job._download2(dalrilor.mysurau.main._gdomain+dalrilor.mysurau.main._gjemaah,new String[]{"day",BA.NumberToString(_jumaatday),"delisted","2"});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("039059462","JemaahList>GetWalkin: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Sends a fixed date parameter; _parseweek then picks the week to show.
 */
public static String  _getweeklist() throws Exception{
try {
httpjob _job = new httpjob();
_job._initialize(processBA,"Week",getObject());
_job._download2(dalrilor.mysurau.main._gdomain+dalrilor.mysurau.main._gweek,new String[]{"date","2020-07-01"});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("038273031","JemaahList>GetWeekList: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Creates fresh wrappers for each new instance; loading the layout later binds the view wrappers
 * to real views.
 */
public static String  _globals() throws Exception{
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._lstjemaahbiasa = new List();
mostCurrent._lstjemaahdigugurkan = new List();
mostCurrent._lstajk = new List();
mostCurrent._lstwalkin = new List();
mostCurrent._jumaat = new SpinnerWrapper();
mostCurrent._pnllistcard = new PanelWrapper();
mostCurrent._lblcounter = new LabelWrapper();
mostCurrent._lblname = new LabelWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._lblaccepted = new LabelWrapper();
mostCurrent._lstjemaah = new customlistview();
return "";
}
// Turns "yyyy-MM-dd[ HH:mm[:ss]]" into a Malay date text, prefixed with the time of day when given.
public static String _hari(String _ts) throws Exception{
String _d = "";
String _t = "";
String[] _temp = null;
String[] _temp2 = null;
String[] _temp3 = null;
String _period = "";
String _hour = "";
_temp = new String[(int) (0)];
Arrays.fill(_temp,"");
_temp2 = new String[(int) (0)];
Arrays.fill(_temp2,"");
try {
_temp = Regex.Split(" ",_ts);
_temp2 = Regex.Split("-",_temp[(int) (0)]);
_d = _temp2[(int) (2)]+"hb "+_bulan(_temp2[(int) (1)])+" "+_temp2[(int) (0)];
// A date with no time part, or a trailing space, skips the time prefix and returns the date text
// alone.
if (_temp.length>1 && _temp[(int) (1)].equals("") == false) { 
_temp3 = new String[(int) (0)];
Arrays.fill(_temp3,"");
_temp3 = Regex.Split(":",_temp[(int) (1)]);
// Hour 12 is midday, 00:00 is midnight, hour 0 with nonzero minutes and hours 1 to 11 are morning,
// 13 to 19 afternoon, and anything else, such as 20 to 23, evening.
if (mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])==12) { 
_period = " tengahari, ";
 }else if (mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])==0 && mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (1)])==0) {
_period = " tengah malam, ";
 }else if (mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])==0 && mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (1)])!=0) { 
_period = " pagi, ";
 }else if(mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])>=1 && mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])<=11) { 
_period = " pagi, ";
 }else if (mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])>=13 && mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])<=19) { 
_period = " petang, ";
 }else {
_period = " malam, ";
 };
// 12-hour clock
if (mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])==12) { 
_hour = "12";
 }else {
_hour = BA.NumberToString((int)(mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])>12 ? mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])-12 : mostCurrent._config._cint(mostCurrent.activityBA,_temp3[(int) (0)])));
 };
// Minutes are copied as the original text, so "05" stays "05" rather than becoming "5".
_t = "jam "+_hour+":"+_temp3[(int) (1)]+_period;
 };
_d = _t+_d;
 }
catch (Exception e42) {
			processBA.setLastException(e42);
Common.LogImpl("039190568",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return _d;
}
/**
 * Each successful job goes to the parser for its name, and each parser starts the next job, so a
 * failed job hides the dialog, shows a toast and ends the chain because no further request is
 * made. "OtherFunction" and unknown names do nothing, and the job is released in every case that
 * does not throw.
 */
public static String  _jobdone(httpjob _job) throws Exception{
try { 
Common.LogImpl("038338562","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
if (_job._success) { 
switch (BA.switchObjectToInt(_job._jobname,"Message","CutOffTime","Week","Jemaah","DropOut","Committee","Walkin","OtherFunction")) {
case 0: {
Common.LogImpl("038338566",_job._getstring(),0);
_parsemessage(_job._getstring());
 break;}
case 1: {
Common.LogImpl("038338569",_job._getstring(),0);
_parsecutofftime(_job._getstring());
 break;}
case 2: {
Common.LogImpl("038338572",_job._getstring(),0);
_parseweek(_job._getstring());
 break;}
case 3: {
Common.LogImpl("038338575",_job._getstring(),0);
_parsejemaah(_job._getstring());
 break;}
case 4: {
Common.LogImpl("038338578",_job._getstring(),0);
_parsedropout(_job._getstring());
 break;}
case 5: {
Common.LogImpl("038338581",_job._getstring(),0);
_parsecommittee(_job._getstring());
 break;}
case 6: {
Common.LogImpl("038338584",_job._getstring(),0);
_parsewalkin(_job._getstring());
 break;}
default: {
 break;}
}
;
 }else {
Common.LogImpl("038338590","Ralat: "+_job._errormessage,0);
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("JobDone Ralat: "+_job._errormessage),Common.True);
 };
_job._release();
 } 
       catch (Exception e31) {
			processBA.setLastException(e31);Common.LogImpl("038338596","JemaahList>JobDone: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * The spinner position indexes _weeklist directly, which holds because _parseweek adds to both in
 * the same order; the message, cut-off time and week list keep their earlier values.
 */
public static String  _jumaat_itemclick(int _position,Object _value) throws Exception{
Map _map2 = null;
try { 
_map2 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _weeklist.Get(_position));
_jumaatday = (int)(BA.ObjectToNumber(_map2.Get((Object)("id"))));
_getjemaahlist();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);Common.LogImpl("039321607","JemaahList>Jumaat_ItemClick: "+Common.LastException(mostCurrent.activityBA).getMessage(),0);
 };
return "";
}
/**
 * Reads a JSON array of objects into committee records, skipping elements whose id is missing or
 * ""; count is the 1-based array position, so if the second of three elements lacks an id the rows
 * are numbered 1 and 3. A parse error hides the dialog, shows a toast and stops the chain before
 * the walk-in request.
 */
public static String _parsecommittee(String _t) throws Exception{
JSONParser _parser = null;
List _root = null;
int _i = 0;
Map _map1 = null;
dalrilor.mysurau.jemaahlist._jemaahrec _j = null;
_parser = new JSONParser();
_root = new List();
try {
_parser.Initialize(_t);
_root.Initialize();
_root = _parser.NextArray();
mostCurrent._lstajk.Clear();
{
final int step7 = 1;
final int limit7 = (int) (_root.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(_i));
if (_map1.Get((Object)("id"))!= null && _map1.Get((Object)("id")).equals((Object)("")) == false) { 
_j = new dalrilor.mysurau.jemaahlist._jemaahrec();
_j.count = BA.NumberToString((_i+1));
_j.id = BA.ObjectToString(_map1.Get((Object)("id")));
_j.rec_id = BA.ObjectToString(_map1.Get((Object)("rec_id")));
_j.name = BA.ObjectToString(_map1.Get((Object)("name")));
_j.hp_number = BA.ObjectToString(_map1.Get((Object)("hp_number")));
_j.sms_sent = BA.ObjectToString(_map1.Get((Object)("sms_sent")));
_j.wa_sent = BA.ObjectToString(_map1.Get((Object)("wa_sent")));
_j.code = BA.ObjectToString(_map1.Get((Object)("code")));
_j.attended = BA.ObjectToString(_map1.Get((Object)("attended")));
_j.status = BA.ObjectToString(_map1.Get((Object)("accepted")));
mostCurrent._lstajk.Add((Object)(_j));
 };
 };
 };
_getwalkin();
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ParseCommittee Ralat: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),Common.True);
 };
return "";
}
/**
 * Only the first array element is read; an empty array makes Get(0) throw, which is caught, shown
 * as a toast and stops the chain before the week list.
 */
public static String _parsecutofftime(String _t) throws Exception{
JSONParser _parser = null;
List _root = null;
Map _entry = null;
_parser = new JSONParser();
_root = new List();
_entry = new Map();
try {
_parser.Initialize(_t);
_root = _parser.NextArray();
_entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(((int) 0)));
_cut_off_time = BA.ObjectToString(_entry.Get((Object)("cut_off_time")));
_getweeklist();
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ParseCutOffTime Ralat: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),Common.True);
 };
return "";
}
/**
 * Same record mapping as _parsejemaah, filling the dropped list and then requesting the committee
 * list.
 */
public static String _parsedropout(String _t) throws Exception{
JSONParser _parser = null;
List _root = null;
int _i = 0;
Map _map1 = null;
dalrilor.mysurau.jemaahlist._jemaahrec _j = null;
_parser = new JSONParser();
_root = new List();
try {
_parser.Initialize(_t);
_root.Initialize();
_root = _parser.NextArray();
mostCurrent._lstjemaahdigugurkan.Clear();
{
final int step7 = 1;
final int limit7 = (int) (_root.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(_i));
if (_map1.Get((Object)("id"))!= null && _map1.Get((Object)("id")).equals((Object)("")) == false) { 
_j = new dalrilor.mysurau.jemaahlist._jemaahrec();
_j.count = BA.NumberToString((_i+1));
_j.id = BA.ObjectToString(_map1.Get((Object)("id")));
_j.rec_id = BA.ObjectToString(_map1.Get((Object)("rec_id")));
_j.name = BA.ObjectToString(_map1.Get((Object)("name")));
_j.hp_number = BA.ObjectToString(_map1.Get((Object)("hp_number")));
_j.sms_sent = BA.ObjectToString(_map1.Get((Object)("sms_sent")));
_j.wa_sent = BA.ObjectToString(_map1.Get((Object)("wa_sent")));
_j.code = BA.ObjectToString(_map1.Get((Object)("code")));
_j.attended = BA.ObjectToString(_map1.Get((Object)("attended")));
_j.status = BA.ObjectToString(_map1.Get((Object)("accepted")));
mostCurrent._lstjemaahdigugurkan.Add((Object)(_j));
 };
 };
 };
_getcommittee();
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ParseDropOut Ralat: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),Common.True);
 };
return "";
}
/**
 * Fills the regular list from the JSON array with the same skip and numbering rules as
 * _parsecommittee, then requests the dropped list.
 */
public static String _parsejemaah(String _t) throws Exception{
JSONParser _parser = null;
List _root = null;
int _i = 0;
Map _map1 = null;
dalrilor.mysurau.jemaahlist._jemaahrec _j = null;
_parser = new JSONParser();
_root = new List();
try {
_parser.Initialize(_t);
_root.Initialize();
_root = _parser.NextArray();
mostCurrent._lstjemaahbiasa.Clear();
{
final int step7 = 1;
final int limit7 = (int) (_root.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(_i));
if (_map1.Get((Object)("id"))!= null && _map1.Get((Object)("id")).equals((Object)("")) == false) { 
_j = new dalrilor.mysurau.jemaahlist._jemaahrec();
_j.count = BA.NumberToString((_i+1));
_j.id = BA.ObjectToString(_map1.Get((Object)("id")));
_j.rec_id = BA.ObjectToString(_map1.Get((Object)("rec_id")));
_j.name = BA.ObjectToString(_map1.Get((Object)("name")));
_j.hp_number = BA.ObjectToString(_map1.Get((Object)("hp_number")));
_j.sms_sent = BA.ObjectToString(_map1.Get((Object)("sms_sent")));
_j.wa_sent = BA.ObjectToString(_map1.Get((Object)("wa_sent")));
_j.code = BA.ObjectToString(_map1.Get((Object)("code")));
_j.attended = BA.ObjectToString(_map1.Get((Object)("attended")));
_j.status = BA.ObjectToString(_map1.Get((Object)("accepted")));
mostCurrent._lstjemaahbiasa.Add((Object)(_j));
 };
 };
 };
_getdropout();
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ParseJemaah Ralat: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),Common.True);
 };
return "";
}
/**
 * Stores invitation_msg from the first array element, then requests the cut-off time; an empty or
 * malformed reply stops the chain with a toast.
 */
public static String _parsemessage(String _t) throws Exception{
JSONParser _parser = null;
List _root = null;
Map _entry = null;
_parser = new JSONParser();
_root = new List();
_entry = new Map();
try {
_parser.Initialize(_t);
_root = _parser.NextArray();
_entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(((int) 0)));
_invitation_msg = BA.ObjectToString(_entry.Get((Object)("invitation_msg")));
_getcutofftime();
 } 
       catch (Exception e18) {
			processBA.setLastException(e18);Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ParseMessage Ralat: "+BA.ObjectToString(Common.LastException(mostCurrent.activityBA))),Common.True);
 };
return "";
}
/**
 * Final step: fills the walk-in list, works out the cut-off moment for the selected week and
 * rebuilds the whole row list in a fixed order: regular rows, blank X1, dropped header X2, dropped
 * rows or X2-1, blank X3, committee header X4, committee rows or X4-1, blank X5, walk-in header
 * X6, walk-in rows or X6-1, then blanks X7 to X11.
 */
public static String _parsewalkin(String _t) throws Exception{
JSONParser _parser = null;
List _root = null;
int _i = 0;
Map _map1 = null;
dalrilor.mysurau.jemaahlist._jemaahrec _j = null;
Map _entry = null;
String _dt = "";
String _temp = "";
String[] _cut = null;
String _day = "";
String _d2 = "";
dateutils._period _p = null;
B4XViewWrapper _bxv = null;
_parser = new JSONParser();
_root = new List();
try {
_parser.Initialize(_t);
_root.Initialize();
_root = _parser.NextArray();
mostCurrent._lstwalkin.Clear();
{
final int step7 = 1;
final int limit7 = (int) (_root.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
_map1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(_i));
if (_map1.Get((Object)("id"))!= null && _map1.Get((Object)("id")).equals((Object)("")) == false) { 
_j = new dalrilor.mysurau.jemaahlist._jemaahrec();
_j.count = BA.NumberToString((_i+1));
_j.id = BA.ObjectToString(_map1.Get((Object)("id")));
_j.rec_id = BA.ObjectToString(_map1.Get((Object)("rec_id")));
_j.name = BA.ObjectToString(_map1.Get((Object)("name")));
_j.hp_number = BA.ObjectToString(_map1.Get((Object)("hp_number")));
_j.sms_sent = BA.ObjectToString(_map1.Get((Object)("sms_sent")));
_j.wa_sent = BA.ObjectToString(_map1.Get((Object)("wa_sent")));
_j.code = BA.ObjectToString(_map1.Get((Object)("code")));
_j.attended = BA.ObjectToString(_map1.Get((Object)("attended")));
_j.status = BA.ObjectToString(_map1.Get((Object)("accepted")));
mostCurrent._lstwalkin.Add((Object)(_j));
 };
 };
 };
_cut = new String[(int) (0)];
Arrays.fill(_cut,"");
_p = new dateutils._period();
// Reads the week map at the spinner's current selection, which matches _weeklist because both were
// filled in the same order.
_entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _weeklist.Get(mostCurrent._jumaat.getSelectedIndex()));
// cut-off is counted back from 13:00 on the selected day
_d2 = BA.ObjectToString(_entry.Get((Object)("day")))+" 13:00:00";
// Example: a cut-off of "2:30" gives Hours -2 and Minutes -30, so the period applied to "day
// 13:00:00" lands on 10:30:00 that day; a value without ":" makes index 1 throw, which the catch
// reports.
_cut = Regex.Split(":",_cut_off_time);
_p.Hours = (int) (Double.parseDouble("-"+_cut[(int) (0)]));
_p.Minutes = (int) (Double.parseDouble("-"+_cut[(int) (1)]));
// The date format is global state; _parseweek sets a date-only pattern, so the full pattern has to
// be set here before DateParse and Date use it.
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// _addperiod returns ticks as a number, which is turned into text and parsed back to a long for
// DateTime.Date.
_temp = BA.NumberToString(mostCurrent._dateutils._addperiod(mostCurrent.activityBA,DateTime.DateParse(_d2),_p));
_dt = DateTime.Date((long)(Double.parseDouble(_temp)));
Common.LogImpl("038993969",_dt,0);
// The week's "day" holds no time part, so _day is the date text alone, while _d2 also carries the
// time of the cut-off.
_day = _hari(BA.ObjectToString(_entry.Get((Object)("day"))));
_d2 = _hari(_dt);
Common.LogImpl("038993973",_d2,0);
// The row list is cleared before anything is added, so loading another week rebuilds it instead of
// extending it.
mostCurrent._lstjemaah._clear();
{
final int step34 = 1;
final int limit34 = (int) (mostCurrent._lstjemaahbiasa.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit34 ;_i = _i + step34 ) {
_j = (dalrilor.mysurau.jemaahlist._jemaahrec)(mostCurrent._lstjemaahbiasa.Get(_i));
// Every card gets the list view's current width, and the same week and cut-off texts go into each
// status tag.
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),_j.count,_j.id,_j.name,_j.status,_j.hp_number,_j.code,_day,_d2,_j.attended,_j.rec_id).getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)(_j.id));
 };
 };
// Filler rows pass "" for every field, so they show as empty cards with a red, empty name.
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X1"));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","TELAH DIGUGURKAN DARI SENARAI","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X2"));
// An empty group gets a single "- TIADA -" row with id "-1" under its own key, so the section
// never appears blank.
if (mostCurrent._lstjemaahdigugurkan.getSize()>0) { 
{
final int step51 = 1;
final int limit51 = (int) (mostCurrent._lstjemaahdigugurkan.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit51 ;_i = _i + step51 ) {
_j = (dalrilor.mysurau.jemaahlist._jemaahrec)(mostCurrent._lstjemaahdigugurkan.Get(_i));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),_j.count,_j.id,_j.name,_j.status,_j.hp_number,_j.code,_day,_d2,_j.attended,_j.rec_id).getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)(_j.id));
 };
 };
 }else {
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","-1","- TIADA -","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X2-1"));
 };
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X3"));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","SENARAI AJK/PETUGAS YANG HADIR","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X4"));
if (mostCurrent._lstajk.getSize()>0) { 
{
final int step58 = 1;
final int limit58 = (int) (mostCurrent._lstajk.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit58 ;_i = _i + step58 ) {
_j = (dalrilor.mysurau.jemaahlist._jemaahrec)(mostCurrent._lstajk.Get(_i));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),_j.count,_j.id,_j.name,_j.status,_j.hp_number,_j.code,_day,_d2,_j.attended,_j.rec_id).getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)(_j.id));
 };
 };
 }else {
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","-1","- TIADA -","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X4-1"));
 };
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X5"));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","SENARAI WALK-IN/SIMPANAN","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X6"));
if (mostCurrent._lstwalkin.getSize()>0) { 
{
final int step65 = 1;
final int limit65 = (int) (mostCurrent._lstwalkin.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit65 ;_i = _i + step65 ) {
_j = (dalrilor.mysurau.jemaahlist._jemaahrec)(mostCurrent._lstwalkin.Get(_i));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),_j.count,_j.id,_j.name,_j.status,_j.hp_number,_j.code,_day,_d2,_j.attended,_j.rec_id).getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)(_j.id));
 };
 };
 }else {
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","-1","- TIADA -","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X6-1"));
 };
// blank rows at the end of the list
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X7"));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X8"));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X9"));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X10"));
_bxv = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_createitem(mostCurrent._lstjemaah._asview().getWidth(),"","","","","","","","","","").getObject()));
mostCurrent._lstjemaah._add(_bxv,(Object)("X11"));
// The dialog shown by _getjemaahlist is hidden only after every row has been added.
Common.ProgressDialogHide();
 } 
       catch (Exception e126) {
			processBA.setLastException(e126);Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ParseWalkin Ralat: "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
 };
return "";
}
/**
 * Adds each element's "day" text to the spinner and its map to _weeklist, then selects the first
 * week whose date is today or later; with weeks at yesterday, tomorrow and next week, index 1 is
 * selected.
 */
public static String _parseweek(String _t) throws Exception{
JSONParser _parser = null;
List _root = null;
int _i = 0;
Map _entry = null;
String _dt = "";
String _today = "";
boolean _upcoming = false;
_parser = new JSONParser();
_root = new List();
try {
_parser.Initialize(_t);
_root = _parser.NextArray();
// Dates are parsed with a date-only pattern, so today and each week compare at midnight and a week
// falling on today counts as upcoming.
DateTime.setDateFormat("yyyy-MM-dd");
_weeklist.Clear();
mostCurrent._jumaat.Clear();
{
final int step11 = 1;
final int limit11 = (int) (_root.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
_entry = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) _root.Get(_i));
_dt = BA.ObjectToString(_entry.Get((Object)("day")));
mostCurrent._jumaat.Add(_dt);
_weeklist.Add((Object)(_entry.getObject()));
// Today is recomputed on each pass with the same pattern, so every comparison uses the same date
// value.
_today = DateTime.Date(DateTime.getNow());
// select the first week that is today or later
if (_upcoming==Common.False && DateTime.DateParse(_today)<=DateTime.DateParse(_dt)) { 
mostCurrent._jumaat.setSelectedIndex(_i);
_upcoming = Common.True;
 };
 }
};
// With no week today or later, the first week's id is used; an empty array makes Get(0) throw,
// which is caught and shown as a toast.
_jumaatday = (int)(BA.ObjectToNumber(((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_upcoming ? _weeklist.Get(mostCurrent._jumaat.getSelectedIndex()) : _weeklist.Get(((int) 0))))).Get((Object)("id"))));
_getjemaahlist();
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("ParseWeek Ralat: "+Common.LastException(mostCurrent.activityBA).getMessage()),Common.True);
 };
return "";
}
/**
 * Runs once per process, so these statics survive the activity being recreated until the process
 * ends.
 */
public static String _process_globals() throws Exception{
_weeklist = new List();
_jumaatday = 0;
_invitation_msg = "";
_cut_off_time = "";
return "";
}
/**
 * One person from any of the four lists, with every field kept as the string the JSON value
 * converts to; status holds the server's "accepted" value and count the 1-based array position.
 */
public static class _jemaahrec{
public boolean IsInitialized;
public String count;
public String id;
public String rec_id;
public String name;
public String hp_number;
public String wa_sent;
public String sms_sent;
public String code;
public String attended;
public String status;
/**
 * The parsers here assign each field directly instead of calling this method.
 */
public void Initialize() {
IsInitialized = true;
count = "";
id = "";
rec_id = "";
name = "";
hp_number = "";
wa_sent = "";
sms_sent = "";
code = "";
attended = "";
status = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
