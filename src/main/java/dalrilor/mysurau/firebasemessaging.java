/*
 * Android service that receives push messages and turns them into notifications. The nested
 * receiver passes its intent to the service as an extra. onStartCommand leads to handleStart and
 * then _service_start, whose resumable sub hands the intent to _fm; _fm was initialised with the
 * prefix "fm", and it raises fm_MessageArrived. That handler routes each message by keywords in
 * its title, to _sitenotification for announcements or to _notifyinvitation for invitations. Both
 * handlers split "||"-separated bodies into static fields here and into fields of main. processBA
 * is static and is built once per process by the first onCreate.
 */
package dalrilor.mysurau;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.util.Arrays;

public class firebasemessaging extends  android.app.Service{
	/**
	 * Wraps the received intent under "b4a_internal_intent" and starts the service with it, so
	 * this service handles the broadcast.
	 */
	public static class firebasemessaging_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (firebasemessaging) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, firebasemessaging.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * The live service instance, set in onCreate and cleared in onDestroy. The static handlers
     * reach other modules (_main, _config, _invitation, _announcement) through it, so they need a
     * created instance.
     */
    static firebasemessaging mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only while processBA is null. Later service instances skip it
        // and only rebind _service and processBA.service. A failure in initializeProcessGlobals is
        // rethrown unchecked and aborts onCreate.
        if (processBA == null) {
            processBA = new BA(this, null, null, "dalrilor.mysurau", "dalrilor.mysurau.firebasemessaging");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.firebasemessaging", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here. It is raised later, in the
        // wait-for-layout runnable of onStartCommand.
        if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				

        } else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (firebasemessaging) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it runs handleStart itself. Otherwise creation was
    	// deferred, so the queued runnable raises service_create before the start and then
    	// releases the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (firebasemessaging) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: the system does not restart the service after killing it, unless new
		// start intents are pending.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (firebasemessaging) Start **");
    	// service_start is looked up by name in the sub table. Because _service_start takes an
    	// IntentWrapper, the start intent is wrapped and passed in.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
			}
			else {
                processBA.raiseEvent(null, "service_start");
			}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (firebasemessaging) Destroy **");
		// service_destroy is raised before service and mostCurrent are cleared, so the handler can
		// still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {		
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
/**
 * Set to true by each message that reaches fm_MessageArrived and reset only by _process_globals.
 */
public static boolean _message_received = false;
/**
 * These four fields hold the last announcement parsed by _sitenotification; they stay unchanged
 * when the marker does not match.
 */
public static String _gannouncementid = "";
public static String _gannouncementtopic = "";
public static String _gannouncementtype = "";
public static String _gannouncement = "";
public b4a.example.dateutils _dateutils = null;
public dalrilor.mysurau.main _main = null;
public dalrilor.mysurau.starter _starter = null;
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
 * Keywords are checked on the lowercased title in order, and the first match wins. For example,
 * "Jemputan Solat Jumaat Esok" contains "jemputan solat jumaat" and goes to _notifyinvitation with
 * type "Solat Jumaat". A title containing "makluman" goes to _sitenotification even if it also
 * holds an invitation phrase, and unmatched titles fall through to _sitenotification too.
 */
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _msg) throws Exception{
String _title = "";
try {
anywheresoftware.b4a.keywords.Common.LogImpl("01310722","Message arrived",0);
anywheresoftware.b4a.keywords.Common.LogImpl("01310723","Message data: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_msg.GetData().getObject())),0);
_message_received = anywheresoftware.b4a.keywords.Common.True;
// The flag is cleared before routing; _notifyinvitation sets it again only when the invitation
// matches the current user.
mostCurrent._main._gnewmessage = anywheresoftware.b4a.keywords.Common.False;
_title = BA.ObjectToString(_msg.GetData().Get((Object)("title")));
if (_title.toLowerCase().contains("makluman") || _title.toLowerCase().contains("pengumuman")) { 
_sitenotification(_title,BA.ObjectToString(_msg.GetData().Get((Object)("body"))));
 }else if(_title.toLowerCase().contains("jemputan solat jumaat")) { 
_notifyinvitation("Solat Jumaat",_title,BA.ObjectToString(_msg.GetData().Get((Object)("body"))));
 }else if(_title.toLowerCase().contains("jemputan solat aidilfitri")) { 
_notifyinvitation("Solat Aidil Fitri",_title,BA.ObjectToString(_msg.GetData().Get((Object)("body"))));
 }else if(_title.toLowerCase().contains("jemputan solat aidiladha")) { 
_notifyinvitation("Solat Aidil Adha",_title,BA.ObjectToString(_msg.GetData().Get((Object)("body"))));
 }else {
_sitenotification(_title,BA.ObjectToString(_msg.GetData().Get((Object)("body"))));
 };
 } 
       catch (Exception e) {
			// Any failure is logged here and the message is dropped.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("01310743","FirebaseMessaging>fm_MessageArrived: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * The body must hold at least five fields when it starts with the marker; fewer raise an index
 * exception, which the catch logs. For example, "sahtsbc||u1||17||Jumaat||Sila hadir" passes the
 * marker check after uppercasing and, if main._guser is "u1", gives id "17", description "Jumaat"
 * and message "Sila hadir". Bodies for other users are ignored without a notification.
 */
public static String  _notifyinvitation(String _type,String _title,String _body) throws Exception{
String[] _msgarr = null;
dalrilor.mysurau.nb6 _n = null;
dalrilor.mysurau.fileprovider _fp = null;
String _sharedfolder = "";
anywheresoftware.b4a.objects.CSBuilder _csb = null;
try {
_msgarr = new String[0];
Arrays.fill(_msgarr,"");
// body fields are separated by "||": marker, user, message id, description, message
_msgarr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|\\|",_body);
if (_msgarr[(int) (0)].toUpperCase().equals("SAHTSBC")) { 
if (_msgarr[(int) (1)].equals(mostCurrent._main._guser)) { 
mostCurrent._main._gmessageid = _msgarr[(int) (2)].trim();
mostCurrent._main._gmessagedesc = _msgarr[(int) (3)].trim();
mostCurrent._main._gmessage = _msgarr[(int) (4)];
mostCurrent._main._gnewmessage = anywheresoftware.b4a.keywords.Common.True;
_n = new dalrilor.mysurau.nb6();
// Runs before main._gsoundname is read below.
mostCurrent._config._getsound(processBA);
// A fresh fileprovider gives the shared folder. The sound is copied there from assets only when
// missing, so the URI passed to _customsound points to a file that exists.
_fp = new dalrilor.mysurau.fileprovider();
_fp._initialize(processBA);
_sharedfolder = _fp._sharedfolder;
if (anywheresoftware.b4a.keywords.Common.File.Exists(_sharedfolder,mostCurrent._main._gsoundname) == anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),mostCurrent._main._gsoundname,_sharedfolder,mostCurrent._main._gsoundname);
 };
// Invitations use the "custom sound" channel, while announcements use "default".
_n._initialize(processBA,"custom sound",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._smallicon(_icon);
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_n._badgeicontype("LARGE");
_n._largeicon(_icon);
_n._bigtextstyle(_title,_csb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Jemputan "+_type)).PopAll().getObject(),mostCurrent._main._gmessage);
_n._setdefaults(anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.True);
_n._customsound(_fp._getfileuri(mostCurrent._main._gsoundname));
// Id 1 is used for every invitation, so a newer one replaces the previous one, apart from
// announcements, which use id 2.
_n._build(_title,"Buka untuk melihat jemputan ini...",_type,(Object)(mostCurrent._invitation.getObject())).Notify(1);
// FetchInfo runs in the invitation module after the current event finishes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._invitation.getObject()),"FetchInfo");
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("01179690","FirebaseMessaging>NotifyInvitation: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_message_received = anywheresoftware.b4a.keywords.Common.False;
_gannouncementid = "";
_gannouncementtopic = "";
_gannouncementtype = "";
_gannouncement = "";
return "";
}
public static String  _service_create() throws Exception{
try {
// The "fm" prefix ties the wrapper's events to the fm_ subs here, such as fm_MessageArrived.
_fm.Initialize(processBA,"fm");
// The icon is loaded at 24 by 24 dip. On failure _icon stays the uninitialised bitmap from
// process_globals.
_icon = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mySurau.png",anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("0983046","FirebaseMessaging>Service_Create: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The parent is null, but every parent member used in the sub (_fm, mostCurrent) is static, so
// Java resolves those accesses without an instance.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(dalrilor.mysurau.firebasemessaging parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
dalrilor.mysurau.firebasemessaging parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

// state machine of the resumable Service_Start sub; catchState selects the error handler state
@Override
public void resume(BA _ba, Object[] result) throws Exception{

    // Path: 0, then 1, 3, 4. If the intent is initialised, state 6 hands it to _fm; either way
    // state 9 follows. State 9 sleeps and returns, then resumes at 13 to stop automatic
    // foreground, and ends through 12 to -1. States 3 to 13 have catchState 11, so an exception
    // there jumps to 11, which logs it and finishes through 12.
    while (true) {
        try {

        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
if (true) break;

case 4:
this.state = 9;
if (_startingintent.IsInitialized()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 9;
parent._fm.HandleIntent(_startingintent.getObject());
if (true) break;

case 9:
this.state = 12;
// Sleep(0) yields to the message loop; the next resume continues at state 13.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 13;
return;
case 13:
this.state = 12;
parent.mostCurrent._service.StopAutomaticForeground();
if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("01114119","FirebaseMessaging>Service_Start: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;
}
        } 
        catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception propagates to the
			// caller of resume.
			if (catchState == 0)
				throw e;
			else {
				state = catchState;
processBA.setLastException(e);}
		}
    }
}
}
/**
 * At least four fields are needed after the marker check. For example, "SAHTSBC||5||Umum||Solat
 * ditunda" with title "Makluman Surau" stores id "5", type "Umum", the announcement text, and the
 * title as topic.
 */
public static String  _sitenotification(String _title,String _body) throws Exception{
String[] _msgarr = null;
dalrilor.mysurau.nb6 _n = null;
anywheresoftware.b4a.objects.CSBuilder _csb = null;
anywheresoftware.b4a.phone.Phone.PhoneWakeState _pw = null;
try {
_msgarr = new String[0];
Arrays.fill(_msgarr,"");
// body fields are separated by "||": marker, announcement id, type, announcement
_msgarr = anywheresoftware.b4a.keywords.Common.Regex.Split("\\|\\|",_body);
if (_msgarr[(int) (0)].toUpperCase().equals("SAHTSBC")) { 
_gannouncementid = _msgarr[(int) (1)];
_gannouncementtopic = _title;
_gannouncementtype = _msgarr[(int) (2)];
_gannouncement = _msgarr[(int) (3)];
_n = new dalrilor.mysurau.nb6();
_n._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"HIGH")._smallicon(_icon);
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_n._badgeicontype("LARGE");
_n._largeicon(_icon);
// The red header is "Makluman" or "Pengumuman" when the title contains that word; otherwise it is
// the title itself.
if (_title.toLowerCase().contains("makluman")) { 
_n._bigtextstyle(_title,_csb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Makluman")).PopAll().getObject(),_gannouncement);
 }else if(_title.toLowerCase().contains("pengumuman")) { 
_n._bigtextstyle(_title,_csb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence("Pengumuman")).PopAll().getObject(),_gannouncement);
 }else {
_n._bigtextstyle(_title,_csb.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.Red).Append(BA.ObjectToCharSequence(_title)).PopAll().getObject(),_gannouncement);
 };
// Id 2 is used for every announcement, so each one replaces the last.
_n._build(_title,"Buka untuk melihat mesej ini...","Main",(Object)(mostCurrent._announcement.getObject())).Notify(2);
// Only when main is paused is the device kept awake and the announcement screen asked to show over
// the lock screen. The announcement activity is started for every accepted message.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._main.getObject()))) { 
_pw = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_pw.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._announcement.getObject()),"SetShowWhenLocked");
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._announcement.getObject()));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("01245222","FirebaseMessaging>SiteNotification: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
/**
 * All six subscriptions share one try, so a failure skips the topics after it, and those are only
 * logged.
 */
public static String  _subscribetotopics() throws Exception{
try {
_fm.SubscribeToTopic("umum");
_fm.SubscribeToTopic("jumaat");
_fm.SubscribeToTopic("ceramah");
_fm.SubscribeToTopic("majlis");
_fm.SubscribeToTopic("aidilfitri");
_fm.SubscribeToTopic("aidiladha");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("01048586","FirebaseMessaging>SubscribeToTopics: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
}
