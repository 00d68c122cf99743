/*
 * Service that prepares the process before the screens lay out. Its first onCreate builds
 * processBA and runs every module's process globals through main. It then raises service_create,
 * which runs config's setup steps in order, and afterwards lets waiting screens continue. Later
 * starts only raise service_start, and the service is never recreated by the system on its own.
 */
package dalrilor.mysurau;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service runs before any other module: it opens the local store, and the screens lay
 * out only after its Service_Create.
 */
public class starter extends  android.app.Service{
    /**
     * Set in onCreate and cleared in onDestroy. _service_create reaches config through it.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Null only for the first creation in the process. A recreated service reuses the same
        // processBA.
        if (processBA == null) {
            processBA = new BA(this, null, null, "dalrilor.mysurau", "dalrilor.mysurau.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
			try {
                // Looked up by name, using the package name with ".main" appended. The guard
                // inside that method makes main's own later call do nothing.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Registered before service_create is raised, so the handlers can reach the running
        // service.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "dalrilor.mysurau.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        // Every screen and service that waited for the starter goes on from here.
        ServiceHelper.StarterHelper.runWaitForLayouts();
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Forwards to onStartCommand with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (starter) Start **");
        processBA.raiseEvent(null, "service_start");
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// After the process is killed, Android does not recreate the service until it is started
		// again.
		return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// The process is marked paused once the service is gone.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {		
		// Binding is not supported.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rtp = null;
public b4a.example.dateutils _dateutils = null;
public dalrilor.mysurau.main _main = null;
public dalrilor.mysurau.firebasemessaging _firebasemessaging = null;
public dalrilor.mysurau.config _config = null;
public dalrilor.mysurau.global _global = null;
public dalrilor.mysurau.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
// Created once per process, when the process globals run.
_rtp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public static String  _service_create() throws Exception{
// The local store is opened (created on a fresh install), its columns checked, and the logged-in
// user and the local version read into main's globals.
mostCurrent._config._servicecreate(processBA);
mostCurrent._config._verifydb(processBA);
mostCurrent._config._getlogin(processBA);
mostCurrent._config._getlocalversion(processBA);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
