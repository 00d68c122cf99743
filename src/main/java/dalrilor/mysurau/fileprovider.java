package dalrilor.mysurau;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context only on the first call for this instance. htSubs is static, so the sub
     * table is loaded once per process and reused by later instances. The class globals are then
     * reset: by reflection in shell mode, otherwise by raising class_globals.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "dalrilor.mysurau.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", dalrilor.mysurau.fileprovider.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
   public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Records the sender, then reports every name as not found, so no sub is dispatched
        // through this method.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
       }
    public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Directory where files to be shared must be written; it stays empty until _initialize sets it.
 */
public String _sharedfolder = "";
public boolean _usefileprovider = false;
public anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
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
public String  _class_globals() throws Exception{
_sharedfolder = "";
_usefileprovider = false;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _f = null;
anywheresoftware.b4j.object.JavaObject _fp = null;
anywheresoftware.b4j.object.JavaObject _context = null;
 if (_usefileprovider==false) { 
_jo = new anywheresoftware.b4j.object.JavaObject().InitializeStatic("android.net.Uri");
 return _jo.RunMethod("parse",new Object[]{"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_sharedfolder,_filename)});
 }else {
_f = new anywheresoftware.b4j.object.JavaObject();
// The File is built from folder and name, which is the same path the plain branch would combine.
_f.InitializeNewInstance("java.io.File",new Object[]{(Object)(_sharedfolder),(Object)(_filename)});
_fp = new anywheresoftware.b4j.object.JavaObject();
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
// FileProvider.getUriForFile throws IllegalArgumentException for a file outside the provider's
// configured roots, and the exception propagates to the caller.
_fp.InitializeStatic("androidx.core.content.FileProvider");
 // the authority is the package name followed by ".provider"
 return _fp.RunMethod("getUriForFile",new Object[]{_context.getObject(),anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".provider",(Object)(_f.getObject())});
 }
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.phone.Phone _phone1 = null;
_phone1 = new anywheresoftware.b4a.phone.Phone();
 if (_phone1.getSdkVersion()<24 && anywheresoftware.b4a.keywords.Common.File.getExternalWritable()) { 
_usefileprovider = anywheresoftware.b4a.keywords.Common.False;
_sharedfolder = _rp.GetSafeDirDefaultExternal("shared");
 }else {
_usefileprovider = anywheresoftware.b4a.keywords.Common.True;
_sharedfolder = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"shared");
// Creates the internal directory so that later copies into it have a target.
anywheresoftware.b4a.keywords.Common.File.MakeDir("",_sharedfolder);
 };
// Logs which mode was chosen.
anywheresoftware.b4a.keywords.Common.LogImpl("048300042","Using FileProvider? "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_usefileprovider)),0);
return "";
}
public String  _setfileuriasintentdata(anywheresoftware.b4a.objects.IntentWrapper _it,String _filename) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// Wraps the intent's underlying object so that Intent.setData can be called on it directly.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (Object)(_it.getObject()));
_jo.RunMethod("setData",new Object[]{_getfileuri(_filename)});
// ORs in the read-grant flag, so flags already on the intent are kept. Without it, the receiving
// app could not open a content URI.
_it.setFlags(anywheresoftware.b4a.keywords.Common.Bit.Or(_it.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
return "";
}
}
