/*
 * Keeps the app's local SQLite database and mirrors its rows into static fields on the main
 * module. On service start, _servicecreate opens the database file in internal storage, or builds
 * it through _createdb, which creates the Login, History, Notifications and Settings tables and
 * seeds one login row and five settings rows. Getter methods copy a Settings or Login row into
 * main's g-prefixed fields, and setter methods write those fields back through the dbutils update
 * and insert helpers. All of them share the static _sql connection and the reusable _reclogin,
 * _recsetting and _recbarcode maps. _solattype labels a "yyyy-MM-dd HH:mm:ss" timestamp with a
 * prayer slot, using the special dates kept in Settings. Most methods catch their own exceptions,
 * log them and return a default value instead of rethrowing.
 */
package dalrilor.mysurau;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;

public class config {
/**
 * Static methods reach other modules, such as _main, _dbutils and _dateutils, through this
 * instance's fields. Those fields must therefore be assigned before any method that uses them
 * runs.
 */
private static config mostCurrent = new config();
/**
 * Always throws, because this module has no instance to hand out.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Filled from the application's version name in _process_globals, and seeded as the Version
 * setting when the database is built.
 */
public static String _gversion = "";
/**
 * Text form of main._gsound, set at the end of _getsound; _setupsettings stores whatever it holds
 * at that moment as the Sound setting.
 */
public static String _gsound = "";
/**
 * Created in _process_globals, but only usable after _servicecreate or _createdb calls Initialize
 * on it.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Every method that uses these list and map wrappers calls Initialize on them first, which resets
 * their earlier contents.
 */
public static anywheresoftware.b4a.objects.collections.List _listofbarcodes = null;
public static anywheresoftware.b4a.objects.collections.Map _recbarcode = null;
public static anywheresoftware.b4a.objects.collections.List _listofsettings = null;
public static anywheresoftware.b4a.objects.collections.Map _recsetting = null;
public static anywheresoftware.b4a.objects.collections.List _listoflogin = null;
public static anywheresoftware.b4a.objects.collections.Map _reclogin = null;
/**
 * Relative name that begins with a slash, joined to the internal storage directory wherever the
 * file is opened, checked or deleted.
 */
public static String _checkdb = "";
public b4a.example.dateutils _dateutils = null;
public dalrilor.mysurau.main _main = null;
public dalrilor.mysurau.starter _starter = null;
public dalrilor.mysurau.firebasemessaging _firebasemessaging = null;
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
 * Removes thousands separators before parsing, and the cast truncates toward zero: "1,234.9"
 * becomes "1234.9" and then 1234. Text that is not a number after the commas are removed, such as
 * "" or "abc", gives 0.
 */
public static int  _cint(BA _ba,String _text) throws Exception{
String _ctex = "";
_ctex = _text.replace(",","");
if (Common.IsNumber(_ctex)) { 
return (int)(Double.parseDouble(_ctex));
 }else {
return (int)(0);
 }
}
/**
 * Deletes any existing file before it opens the database with create set to true, so the tables
 * are always built on an empty file. Each seeding step runs right after its own table is created.
 * Columns that are not listed here, such as Module and TypeID in Notifications, are added by
 * _verifydb when it runs.
 */
public static String  _createdb(BA _ba) throws Exception{
try { 
Common.File.Delete(Common.File.getDirInternal(),_checkdb);
_sql.Initialize(Common.File.getDirInternal(),_checkdb,Common.True);
mostCurrent._dbutils._createtable(_ba,_sql,"Login",Common.createMap(new Object[] {(Object)("LoggedIn"),(Object)(mostCurrent._dbutils._db_text),(Object)("UserName"),(Object)(mostCurrent._dbutils._db_text),(Object)("FullName"),(Object)(mostCurrent._dbutils._db_text),(Object)("Mobile"),(Object)(mostCurrent._dbutils._db_text),(Object)("UserID"),(Object)(mostCurrent._dbutils._db_text),(Object)("Dos1"),(Object)(mostCurrent._dbutils._db_text),(Object)("Dos2"),(Object)(mostCurrent._dbutils._db_text),(Object)("House"),(Object)(mostCurrent._dbutils._db_text),(Object)("Street"),(Object)(mostCurrent._dbutils._db_text),(Object)("Role"),(Object)(mostCurrent._dbutils._db_text)}),"");
_setuplogin(_ba);
mostCurrent._dbutils._createtable(_ba,_sql,"History",Common.createMap(new Object[] {(Object)("ID"),(Object)(mostCurrent._dbutils._db_integer),(Object)("Date"),(Object)(mostCurrent._dbutils._db_text),(Object)("Remarks"),(Object)(mostCurrent._dbutils._db_text),(Object)("Temp"),(Object)(mostCurrent._dbutils._db_text),(Object)("Synced"),(Object)(mostCurrent._dbutils._db_text),(Object)("Read"),(Object)(mostCurrent._dbutils._db_text)}),"ID");
mostCurrent._dbutils._createtable(_ba,_sql,"Notifications",Common.createMap(new Object[] {(Object)("ID"),(Object)(mostCurrent._dbutils._db_integer),(Object)("RefID"),(Object)(mostCurrent._dbutils._db_text),(Object)("Date"),(Object)(mostCurrent._dbutils._db_text),(Object)("Type"),(Object)(mostCurrent._dbutils._db_text),(Object)("Topic"),(Object)(mostCurrent._dbutils._db_text),(Object)("Message"),(Object)(mostCurrent._dbutils._db_text),(Object)("Link"),(Object)(mostCurrent._dbutils._db_text),(Object)("Action"),(Object)(mostCurrent._dbutils._db_text),(Object)("Read"),(Object)(mostCurrent._dbutils._db_text)}),"ID");
mostCurrent._dbutils._createtable(_ba,_sql,"Settings",Common.createMap(new Object[] {(Object)("Parameter"),(Object)(mostCurrent._dbutils._db_text),(Object)("Value"),(Object)(mostCurrent._dbutils._db_text)}),"Parameter");
_setupsettings(_ba);
 } 
       catch (Exception e23) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e23);
// A failure at any step skips every later table and seed; the error is only logged, and the method
// still returns normally.
Common.LogImpl("01572918","Config>CreateDB: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Same comma stripping as _cint, but keeps the fraction: "1,234.5" gives 1234.5, and any
 * non-numeric text gives 0.0.
 */
public static double  _dbl(BA _ba,String _text) throws Exception{
String _ctex = "";
_ctex = _text.replace(",","");
if (Common.IsNumber(_ctex)) { 
return (double)(Double.parseDouble(_ctex));
 }else {
return (double)(0.0);
 }
}
/**
 * Returns true when at least one History row has this ID. The cursor is closed on both the found
 * and the not-found paths. A query error returns false, which makes _savehistory insert a new row.
 */
public static boolean  _existhistory(BA _ba,String _id) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT Date FROM History WHERE ID=?",new String[] {_id})));
if (_results.getRowCount()>0) { 
_results.Close();
return Common.True;
 }
_results.Close();
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
Common.LogImpl("02293769","Config>ExistHistory: "+Common.LastException(_ba).getMessage(),0);
 }
return Common.False;
}
/**
 * Returns the ID of the first row whose RefID matches, as text. It returns "-1" when no row
 * matches or the query fails, and _savenotifications relies on that value.
 */
public static String  _existnotification(BA _ba,String _refid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// RefID is compared as a number, as with an unquoted literal
_results.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT ID FROM Notifications WHERE RefID=CAST(? AS INTEGER)",new String[] {_refid})));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
return _results.GetString2((int) (0));
 }
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
Common.LogImpl("02097162","Config>ExistNotification: "+Common.LastException(_ba).getMessage(),0);
 }
return "-1";
}
/**
 * Reads column 1 of the Aidiladha row, which holds Value when Settings was built as Parameter then
 * Value. A missing row clears main._gaidiladha to "", while a query error leaves the field
 * unchanged. The return value is always "".
 */
public static String  _getaidiladha(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM Settings WHERE Parameter = 'Aidiladha'")));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
mostCurrent._main._gaidiladha = _results.GetString2((int) (1));
 }else {
mostCurrent._main._gaidiladha = "";
 }
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("02949130","Config>GetAidiladha: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Same pattern as _getaidiladha, for the Aidilfitri row and main._gaidilfitri.
 */
public static String  _getaidilfitri(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM Settings WHERE Parameter = 'Aidilfitri'")));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
mostCurrent._main._gaidilfitri = _results.GetString2((int) (1));
 }else {
mostCurrent._main._gaidilfitri = "";
 }
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("02883594","Config>GetAidilfitri: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Looks up by an exact text match on Date, so the string must be formatted the same way as the
 * stored one. It returns the first matching ID, or -1 when nothing matches or the query fails.
 */
public static int  _gethistoryid(BA _ba,String _date) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT ID FROM History WHERE Date=?",new String[] {_date})));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
return _results.GetInt2((int) (0));
 }
 } 
       catch (Exception e11) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e11);
Common.LogImpl("02490378","Config>GetHistory: "+Common.LastException(_ba).getMessage(),0);
 }
return (int) (-1);
}
/**
 * Copies the stored Version value into main._glocalversion. _servicecreate treats an empty result,
 * whether from a missing row or an empty value, as a reason to rebuild the database.
 */
public static String  _getlocalversion(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM Settings WHERE Parameter = 'Version'")));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
mostCurrent._main._glocalversion = _results.GetString2((int) (1));
 }else {
mostCurrent._main._glocalversion = "";
 }
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("01638410","Config>GetLocalVersion: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * The SELECT lists the columns in its own order, so indexes 0 to 9 follow that list and not the
 * table layout; Role, for example, is index 4. Only the first row is read.
 */
public static String  _getlogin(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT LoggedIn, UserName, FullName, Mobile, Role, UserID, Dos1, Dos2, House, Street FROM Login")));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
// Only the exact text "NO" counts as logged out; any other value, including "YES", sets the flag
// to the string form of true.
if ((_results.GetString2((int) (0))).equals("NO")) { 
mostCurrent._main._gloggedin = BA.ObjectToString(Common.False);
 }else {
mostCurrent._main._gloggedin = BA.ObjectToString(Common.True);
 }
mostCurrent._main._guser = _results.GetString2((int) (1));
mostCurrent._main._gusername = _results.GetString2((int) (2));
mostCurrent._main._gmobile = _results.GetString2((int) (3));
mostCurrent._main._grole = _results.GetString2((int) (4));
mostCurrent._main._guserid = _results.GetString2((int) (5));
mostCurrent._main._gdos1 = _results.GetString2((int) (6));
mostCurrent._main._gdos2 = _results.GetString2((int) (7));
mostCurrent._main._ghouse = _results.GetString2((int) (8));
mostCurrent._main._gstreet = _results.GetString2((int) (9));
 }else {
mostCurrent._main._gloggedin = BA.ObjectToString(Common.False);
mostCurrent._main._guser = "";
mostCurrent._main._gusername = "";
mostCurrent._main._gmobile = "";
mostCurrent._main._grole = "";
mostCurrent._main._guserid = "";
mostCurrent._main._gdos1 = "";
mostCurrent._main._gdos2 = "";
mostCurrent._main._ghouse = "";
mostCurrent._main._gstreet = "";
 }
 } 
       catch (Exception e26) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e26);
Common.LogImpl("01966113","Config>GetLogin: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Always returns an initialized record. n_ID is -1 when no row has this ID, and stays 0 if the
 * query throws before a row is read. TypeID is selected last, at index 9. n_Module is never read
 * here, so it stays "".
 */
public static dalrilor.mysurau.config._recnotification  _getnotification(BA _ba,String _id) throws Exception{
dalrilor.mysurau.config._recnotification _data = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
_data = new dalrilor.mysurau.config._recnotification();
_data.Initialize();
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery2("SELECT ID, RefID, Date, Type, Topic, Message, Link, Action, Read, TypeID FROM Notifications WHERE ID=?",new String[] {_id})));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
_data.n_ID = _results.GetInt2((int) (0));
_data.n_RefID = _results.GetInt2((int) (1));
_data.n_Date = _results.GetString2((int) (2));
_data.n_Type = _results.GetString2((int) (3));
_data.n_TypeID = _results.GetString2((int) (9));
_data.n_Topic = _results.GetString2((int) (4));
_data.n_Message = _results.GetString2((int) (5));
_data.n_Link = _results.GetString2((int) (6));
_data.n_Action = _results.GetString2((int) (7));
_data.n_Read = _results.GetString2((int) (8));
 }else {
_data.n_ID = (int) (-1);
 }
 } 
       catch (Exception e20) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e20);
Common.LogImpl("02228246","Config>GetNotification: "+Common.LastException(_ba).getMessage(),0);
 }
return _data;
}
/**
 * Same pattern as _getaidiladha, for the Ramadhan row and main._gramadhan.
 */
public static String  _getramadhan(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM Settings WHERE Parameter = 'Ramadhan'")));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
mostCurrent._main._gramadhan = _results.GetString2((int) (1));
 }else {
mostCurrent._main._gramadhan = "";
 }
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
Common.LogImpl("03014666","Config>GetRamadhan: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * The stored Value goes through _cint, so "2" gives 2 and non-numeric text gives 0. A missing row
 * or a read error falls back to 1. Every path sets the same sound file name.
 */
public static String  _getsound(BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT * FROM Settings WHERE Parameter = 'Sound'")));
if (_results.getRowCount()>0) { 
_results.setPosition((int) (0));
mostCurrent._main._gsound = _cint(_ba,_results.GetString2((int) (1)));
mostCurrent._main._gsoundname = "result-not-registered.wav";
 }else {
mostCurrent._main._gsound = (int) (1);
mostCurrent._main._gsoundname = "result-not-registered.wav";
Common.LogImpl("02818058","Sound file not in database!",0);
 }
 } 
       catch (Exception e5) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e5);
mostCurrent._main._gsound = (int) (1);
mostCurrent._main._gsoundname = "result-not-registered.wav";
Common.LogImpl("02818063","Could not read sound file from database!",0);
 }
// Runs after both the success and the failure paths, so _gsound always matches main._gsound as
// text, for example 1 becomes "1".
_gsound = BA.NumberToString(mostCurrent._main._gsound);
return "";
}
/**
 * Call this before _setbarcodelist, so the shared list and map are ready to receive entries.
 */
public static String  _initializebarcodes(BA _ba) throws Exception{
try { 
_recbarcode.Initialize();
_listofbarcodes.Initialize();
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
Common.LogImpl("02686982","Config>InitializeBarcodes: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Shrinks the view along one axis so it matches the bitmap's shape. For a 200x200 view and a
 * 400x200 bitmap, the ratio is 2, which is greater than 1. The new height is 200/400*200 = 100 and
 * the offset is (200-100)/2 = 50, so the height becomes 100 and the top moves down 50. A taller
 * bitmap takes the else branch and narrows the width in the same way.
 */
public static String  _loadimage(BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _imageview,String _path,String _filename) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
double _ratio = 0;
int _newsize = 0;
int _offset = 0;
try { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp = Common.LoadBitmap(_path,_filename);
// Shrink the view to the bitmap's aspect ratio and keep it centred
_ratio = (double)(_bmp.getWidth()*1.0/_bmp.getHeight());
if (_ratio>(double)(_imageview.getWidth()*1.0/_imageview.getHeight())) { 
_newsize = (int) ((_bmp.getHeight()*1.0/_bmp.getWidth()*_imageview.getWidth()));
_offset = (int) ((_imageview.getHeight()-_newsize)/2.0);
_imageview.setHeight(_newsize);
_imageview.setTop((int) (_imageview.getTop()+_offset));
 }else {
_newsize = (int) ((_bmp.getWidth()*1.0/_bmp.getHeight()*_imageview.getHeight()));
_offset = (int) ((_imageview.getWidth()-_newsize)/2.0);
_imageview.setWidth(_newsize);
_imageview.setLeft((int) (_imageview.getLeft()+_offset));
 }
_imageview.setGravity(Common.Gravity.FILL);
_imageview.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
 } 
       catch (Exception e26) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e26);
Common.LogImpl("01769491","Config>LoadImage: "+Common.LastException(_ba).getMessage(),0);
// On any failure, including a bitmap that cannot be loaded, the source file is deleted when it
// exists.
if (Common.File.Exists(_path,_filename)) { 
Common.File.Delete(_path,_filename);}
 }
return "";
}
/**
 * Creates the shared wrappers without initializing them; the methods that use them call Initialize
 * before filling them.
 */
public static String  _process_globals() throws Exception{
_gversion = B4AApplication.getVersionName();
_gsound = "";
_sql = new anywheresoftware.b4a.sql.SQL();
_listofbarcodes = new anywheresoftware.b4a.objects.collections.List();
_recbarcode = new anywheresoftware.b4a.objects.collections.Map();
_listofsettings = new anywheresoftware.b4a.objects.collections.List();
_recsetting = new anywheresoftware.b4a.objects.collections.Map();
_listoflogin = new anywheresoftware.b4a.objects.collections.List();
_reclogin = new anywheresoftware.b4a.objects.collections.Map();
_checkdb = "/mysurau.db";
return "";
}
/**
 * Builds a single-row list for insertmaps and reuses the same map as the update values. ID is
 * never written into the record itself, and is only used as the update condition.
 */
public static String  _savehistory(BA _ba,dalrilor.mysurau.config._rechistory _history) throws Exception{
anywheresoftware.b4a.objects.collections.List _sresult = null;
anywheresoftware.b4a.objects.collections.Map _maprecord = null;
anywheresoftware.b4a.objects.collections.Map _mapcondition = null;
_sresult = new anywheresoftware.b4a.objects.collections.List();
_maprecord = new anywheresoftware.b4a.objects.collections.Map();
try { 
_sresult.Initialize();
_maprecord.Initialize();
_maprecord.Put((Object)("Date"),(Object)(_history.h_Date));
_maprecord.Put((Object)("Remarks"),(Object)(_history.h_Remarks));
_maprecord.Put((Object)("Temp"),(Object)(_history.h_Temp));
_maprecord.Put((Object)("Synced"),(Object)(_history.h_Synced));
_maprecord.Put((Object)("Read"),(Object)(_history.h_Read));
_sresult.Add((Object)(_maprecord.getObject()));
// The || stops evaluating once h_ID is 0, so a new record skips the lookup. For example, h_ID 5
// with an existing row 5 updates WHERE ID=5, while h_ID 0 or an unknown ID inserts.
if ((_history.h_ID==0 || Common.Not(_existhistory(_ba,BA.NumberToString(_history.h_ID))))) { 
mostCurrent._dbutils._insertmaps(_ba,_sql,"History",_sresult);
 }else {
_mapcondition = new anywheresoftware.b4a.objects.collections.Map();
_mapcondition.Initialize();
_mapcondition.Put((Object)("ID"),(Object)(_history.h_ID));
mostCurrent._dbutils._updaterecord2(_ba,_sql,"History",_maprecord,_mapcondition);
 }
 } 
       catch (Exception e42) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e42);
Common.LogImpl("02359324","Config>SaveHistory: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Finds the existing row by RefID, not by ID, so saving the same RefID twice updates the first row
 * instead of adding a second. Writing Module and TypeID needs those columns, which _verifydb adds
 * to older tables.
 */
public static String  _savenotifications(BA _ba,dalrilor.mysurau.config._recnotification _note) throws Exception{
anywheresoftware.b4a.objects.collections.List _sresult = null;
anywheresoftware.b4a.objects.collections.Map _maprecord = null;
anywheresoftware.b4a.objects.collections.Map _mapcondition = null;
String _id = "";
_sresult = new anywheresoftware.b4a.objects.collections.List();
_maprecord = new anywheresoftware.b4a.objects.collections.Map();
try { 
_sresult.Initialize();
_maprecord.Initialize();
_maprecord.Put((Object)("RefID"),(Object)(_note.n_RefID));
_maprecord.Put((Object)("Date"),(Object)(_note.n_Date));
_maprecord.Put((Object)("Type"),(Object)(_note.n_Type));
_maprecord.Put((Object)("TypeID"),(Object)(_note.n_TypeID));
_maprecord.Put((Object)("Topic"),(Object)(_note.n_Topic));
_maprecord.Put((Object)("Message"),(Object)(_note.n_Message));
_maprecord.Put((Object)("Module"),(Object)(_note.n_Module));
_maprecord.Put((Object)("Link"),(Object)(_note.n_Link));
_maprecord.Put((Object)("Action"),(Object)(_note.n_Action));
_maprecord.Put((Object)("Read"),(Object)(_note.n_Read));
_sresult.Add((Object)(_maprecord.getObject()));
_id = _existnotification(_ba,BA.NumberToString(_note.n_RefID));
if ((_id).equals(BA.NumberToString(-1)) == false) { 
_mapcondition = new anywheresoftware.b4a.objects.collections.Map();
_mapcondition.Initialize();
_mapcondition.Put((Object)("ID"),(Object)(_id));
mostCurrent._dbutils._updaterecord2(_ba,_sql,"Notifications",_maprecord,_mapcondition);
 }else {
mostCurrent._dbutils._insertmaps(_ba,_sql,"Notifications",_sresult);
 }
 } 
       catch (Exception e30) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e30);
Common.LogImpl("02162722","Config>SaveNotifications: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * A missing file is built from scratch. An existing file is opened and its Version checked, and an
 * empty Version rebuilds it through _createdb, which deletes the file first, so its stored rows
 * are lost.
 */
public static String  _servicecreate(BA _ba) throws Exception{
try { 
Common.LogImpl("01507330",Common.File.getDirInternal()+_checkdb,0);
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),_checkdb))) { 
_createdb(_ba);
 }else {
_sql.Initialize(Common.File.getDirInternal(),_checkdb,Common.True);
_getlocalversion(_ba);
if (mostCurrent._main._glocalversion.equals("")) { 
_createdb(_ba);}
 }
 } 
       catch (Exception e8) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e8);
Common.LogImpl("01507344","Config>ServiceCreate: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Appends a one-key map {"Barcode": value} to _listofbarcodes; repeated barcodes are kept as
 * separate entries.
 */
public static String  _setbarcodelist(BA _ba,String _barcode) throws Exception{
try { 
_recbarcode.Initialize();
_recbarcode.Put((Object)("Barcode"),(Object)(_barcode));
_listofbarcodes.Add(_recbarcode.getObject());
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
Common.LogImpl("02752518","Config>SetBarcodeList: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Updates only an existing Version row; when that row is missing, nothing is inserted.
 */
public static String  _setlocalversion(BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapcondition = null;
try { 
_mapcondition = new anywheresoftware.b4a.objects.collections.Map();
_recsetting.Initialize();
_recsetting.Put((Object)("Value"),(Object)(mostCurrent._main._glocalversion));
_mapcondition.Initialize();
_mapcondition.Put((Object)("Parameter"),(Object)("Version"));
mostCurrent._dbutils._updaterecord2(_ba,_sql,"Settings",_recsetting,_mapcondition);
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
Common.LogImpl("01703949","Config>SetLocalVersion: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Writes main's login fields into Login rows that are currently marked LoggedIn = "NO"; _setlogout
 * is the counterpart that matches "YES" rows. main._gloggedin is text, so "true" is converted to a
 * boolean before it is compared.
 */
public static String  _setlogin(BA _ba) throws Exception{
try { 
_reclogin.Initialize();
if (BA.ObjectToBoolean(mostCurrent._main._gloggedin)==Common.True) { 
_reclogin.Put((Object)("LoggedIn"),(Object)("YES"));
 }else {
_reclogin.Put((Object)("LoggedIn"),(Object)("NO"));
 }
_reclogin.Put((Object)("UserName"),(Object)(mostCurrent._main._guser));
_reclogin.Put((Object)("FullName"),(Object)(mostCurrent._main._gusername));
_reclogin.Put((Object)("Mobile"),(Object)(mostCurrent._main._gmobile));
_reclogin.Put((Object)("Role"),(Object)(mostCurrent._main._grole));
_reclogin.Put((Object)("UserID"),(Object)(mostCurrent._main._guserid));
_reclogin.Put((Object)("Dos1"),(Object)(mostCurrent._main._gdos1));
_reclogin.Put((Object)("Dos2"),(Object)(mostCurrent._main._gdos2));
_reclogin.Put((Object)("House"),(Object)(mostCurrent._main._ghouse));
_reclogin.Put((Object)("Street"),(Object)(mostCurrent._main._gstreet));
mostCurrent._dbutils._updaterecord2(_ba,_sql,"Login",_reclogin,Common.createMap(new Object[] {(Object)("LoggedIn"),(Object)("NO")}));
 } 
       catch (Exception e25) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e25);
Common.LogImpl("01900564","Config>SetLogin: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Resets matching rows to "NO" with empty strings, except FullName, Mobile and Role, which become
 * "-".
 */
public static String  _setlogout(BA _ba) throws Exception{
try { 
_reclogin.Initialize();
_reclogin.Put((Object)("LoggedIn"),(Object)("NO"));
_reclogin.Put((Object)("UserName"),(Object)(""));
_reclogin.Put((Object)("FullName"),(Object)("-"));
_reclogin.Put((Object)("Mobile"),(Object)("-"));
_reclogin.Put((Object)("Role"),(Object)("-"));
_reclogin.Put((Object)("UserID"),(Object)(""));
_reclogin.Put((Object)("Dos1"),(Object)(""));
_reclogin.Put((Object)("Dos2"),(Object)(""));
_reclogin.Put((Object)("House"),(Object)(""));
_reclogin.Put((Object)("Street"),(Object)(""));
mostCurrent._dbutils._updaterecord2(_ba,_sql,"Login",_reclogin,Common.createMap(new Object[] {(Object)("LoggedIn"),(Object)("YES")}));
 } 
       catch (Exception e22) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e22);
Common.LogImpl("02031632","Config>SetLogout: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Updates the Value of one Settings row, for example ("Ramadhan", a "yyyy-MM-dd" date). It only
 * updates rows that _setupsettings has already seeded.
 */
public static String  _setspecialdates(BA _ba,String _parameter,String _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapcondition = null;
try { 
_mapcondition = new anywheresoftware.b4a.objects.collections.Map();
_recsetting.Initialize();
_recsetting.Put((Object)("Value"),(Object)(_value));
_mapcondition.Initialize();
_mapcondition.Put((Object)("Parameter"),(Object)(_parameter));
mostCurrent._dbutils._updaterecord2(_ba,_sql,"Settings",_recsetting,_mapcondition);
 } 
       catch (Exception e9) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e9);
Common.LogImpl("03080205","Config>SetSpecialDates: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Seeds the single Login row as logged out with every other field empty; _createdb calls it right
 * after creating the Login table.
 */
public static String  _setuplogin(BA _ba) throws Exception{
try { 
_listoflogin.Initialize();
_reclogin.Initialize();
_reclogin.Put((Object)("LoggedIn"),(Object)("NO"));
_reclogin.Put((Object)("UserName"),(Object)(""));
_reclogin.Put((Object)("FullName"),(Object)(""));
_reclogin.Put((Object)("Mobile"),(Object)(""));
_reclogin.Put((Object)("House"),(Object)(""));
_reclogin.Put((Object)("Street"),(Object)(""));
_reclogin.Put((Object)("Role"),(Object)(""));
_reclogin.Put((Object)("UserID"),(Object)(""));
_reclogin.Put((Object)("Dos1"),(Object)(""));
_reclogin.Put((Object)("Dos2"),(Object)(""));
_listoflogin.Add(_reclogin.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql,"Login",_listoflogin);
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);
Common.LogImpl("01835026","Config>SetupLogin: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Seeds five rows: Version from _gversion, Sound from _gsound, and empty Aidilfitri, Aidiladha and
 * Ramadhan dates. Initialize between rows gives _recsetting a fresh map, so each list entry keeps
 * its own Parameter and Value pair.
 */
public static String  _setupsettings(BA _ba) throws Exception{
try { 
_listofsettings.Initialize();
_recsetting.Initialize();
_recsetting.Put((Object)("Parameter"),(Object)("Version"));
_recsetting.Put((Object)("Value"),(Object)(_gversion));
_listofsettings.Add(_recsetting.getObject());
_recsetting.Initialize();
_recsetting.Put((Object)("Parameter"),(Object)("Sound"));
_recsetting.Put((Object)("Value"),(Object)(_gsound));
_listofsettings.Add(_recsetting.getObject());
_recsetting.Initialize();
_recsetting.Put((Object)("Parameter"),(Object)("Aidilfitri"));
_recsetting.Put((Object)("Value"),(Object)(""));
_listofsettings.Add(_recsetting.getObject());
_recsetting.Initialize();
_recsetting.Put((Object)("Parameter"),(Object)("Aidiladha"));
_recsetting.Put((Object)("Value"),(Object)(""));
_listofsettings.Add(_recsetting.getObject());
_recsetting.Initialize();
_recsetting.Put((Object)("Parameter"),(Object)("Ramadhan"));
_recsetting.Put((Object)("Value"),(Object)(""));
_listofsettings.Add(_recsetting.getObject());
mostCurrent._dbutils._insertmaps(_ba,_sql,"Settings",_listofsettings);
 } 
       catch (Exception e20) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e20);
Common.LogImpl("02621472","Config>SetupSettings: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Expects "yyyy-MM-dd HH:mm:ss". It first reloads the three special dates into main, then decides
 * between Friday, festive, tarawih and the regular slots. It changes the shared DateTime date
 * format and leaves it at "yyyy-MM-dd HH:mm:ss" on a normal return. Input without a space or a
 * colon throws on the array index, and the method then returns "".
 */
public static String  _solattype(BA _ba,String _datetime) throws Exception{
String _result = "";
int _tarawih = 0;
int _aidilfitri = 0;
int _aidiladha = 0;
// true when the regular prayer slots decide the result
boolean _usedefault = false;
String[] _pair = null;
String[] _timeparts = null;
b4a.example.dateutils._period _period = null;
String _startdate = "";
String _enddate = "";
String _festivestart = "";
String _festiveend = "";
String _tarawihstart = "";
String _tarawihend = "";
try { 
_period = new b4a.example.dateutils._period();
_getaidilfitri(_ba);
_getaidiladha(_ba);
_getramadhan(_ba);
_pair = Regex.Split(" ",_datetime);
_timeparts = Regex.Split(":",_pair[(int) (1)]);
// Hours is replaced later, but Minutes keeps the negated minute of the input. The later offsets
// therefore also subtract that many minutes: at 20:30 the Ramadhan start is 1 h 30 min before that
// day's midnight.
_period.Hours = (int) (Double.parseDouble("-"+_timeparts[(int) (0)]));
_period.Minutes = (int) (Double.parseDouble("-"+_timeparts[(int) (1)]));
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// Friday
if (DateTime.GetDayOfWeek(DateTime.DateParse(_datetime))==6) { 
_startdate = _pair[(int) (0)]+" 11:00:00";
_enddate = _pair[(int) (0)]+" 14:00:00";
// The window is inclusive at both ends, from 11:00:00 to 14:00:00. Fridays never look at the
// special dates.
if (DateTime.DateParse(_datetime)>=DateTime.DateParse(_startdate) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_enddate)) { 
_result = "JUMAAT";
 }else {
_result = "";
_usedefault = true;
 }
 }else { 
// Both Ramadhan and Aidilfitri must be set for the tarawih range to be checked.
if (mostCurrent._main._gramadhan.equals("") == false && mostCurrent._main._gaidilfitri.equals("") == false) { 
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_period.Hours = (int) (Double.parseDouble("-1"));
_startdate = BA.NumberToString(mostCurrent._dateutils._addperiod(_ba,DateTime.DateParse(mostCurrent._main._gramadhan+" 00:00:00"),_period));
_startdate = DateTime.Date((long) (Double.parseDouble(_startdate)));
DateTime.setDateFormat("yyyy-MM-dd");
// Under "yyyy-MM-dd", DateParse reads only the leading date and ignores the time text, so both
// sides compare as midnights. Because the start was moved back before Ramadhan's midnight, the
// range runs from the day before Ramadhan up to, but not including, the Aidilfitri date.
if (DateTime.DateParse(_datetime)>=DateTime.DateParse(_startdate) && DateTime.DateParse(_datetime)<DateTime.DateParse(mostCurrent._main._gaidilfitri)) { 
_tarawih = (int) (1);
_result = "TARAWIKH";
 }
 }
if ((mostCurrent._main._gaidilfitri).equals("") == false) { 
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_period.Hours = (int) (Double.parseDouble("-4"));
_startdate = BA.NumberToString(mostCurrent._dateutils._addperiod(_ba,DateTime.DateParse(mostCurrent._main._gaidilfitri+" 00:00:00"),_period));
_startdate = DateTime.Date((long) (Double.parseDouble(_startdate)));
// The start is 4 hours, plus the input's minutes, before Aidilfitri's midnight, on the evening
// before. There is no upper bound, so every later timestamp matches while that date is stored, and
// tarawih is switched off.
if (DateTime.DateParse(_datetime)>=DateTime.DateParse(_startdate)) { 
_tarawih = (int) (0);
_aidilfitri = (int) (1);
_result = "AIDIL FITRI";
 }
 }
if ((mostCurrent._main._gaidiladha).equals("") == false) { 
DateTime.setDateFormat("yyyy-MM-dd");
// Matches only when the calendar date equals the Aidiladha date, again comparing midnights.
if (DateTime.DateParse(_datetime)==DateTime.DateParse(mostCurrent._main._gaidiladha)) { 
_aidiladha = (int) (1);
_result = "AIDIL ADHA";
 }
 }
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
_festivestart = _pair[(int) (0)]+" 07:00:00";
_festiveend = _pair[(int) (0)]+" 09:00:00";
_tarawihstart = _pair[(int) (0)]+" 20:00:00";
_tarawihend = _pair[(int) (0)]+" 23:00:00";
// A festive result stands only from 07:00 to 09:00 on the input's own date, and TARAWIKH stands
// only from 20:00 to 23:00. Any other time falls through to the regular slots, which overwrite
// _result; on the evening before Aidilfitri at 21:00, for example, the result becomes ISYAK.
if ((_aidilfitri==1 || _aidiladha==1) && DateTime.DateParse(_datetime)>=DateTime.DateParse(_festivestart) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_festiveend)) {
_usedefault = false;
 }else if (_tarawih==1 && DateTime.DateParse(_datetime)>=DateTime.DateParse(_tarawihstart) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_tarawihend)) {
_usedefault = false;
 }else {
_usedefault = true;
 }
 }
if (_usedefault) { 
DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
// Each slot begins one second after the previous one ends, so the slots never overlap. 05:00:00
// itself is still QIYAMULLAIL, and 13:00 gives ZOHOR.
_startdate = _pair[(int) (0)]+" 05:00:01";
_enddate = _pair[(int) (0)]+" 07:15:00";
String _dhuhastart = _pair[(int) (0)]+" 07:15:01";
String _dhuhaend = _pair[(int) (0)]+" 12:30:00";
String _zohorstart = _pair[(int) (0)]+" 12:30:01";
String _zohorend = _pair[(int) (0)]+" 16:00:00";
String _asarstart = _pair[(int) (0)]+" 16:00:01";
String _asarend = _pair[(int) (0)]+" 18:45:00";
String _maghribstart = _pair[(int) (0)]+" 18:45:01";
String _maghribend = _pair[(int) (0)]+" 20:00:00";
String _isyakstart = _pair[(int) (0)]+" 20:00:01";
String _isyakend = _pair[(int) (0)]+" 23:59:59";
if (DateTime.DateParse(_datetime)>=DateTime.DateParse(_startdate) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_enddate)) { 
_result = "SUBUH";
 }else if(DateTime.DateParse(_datetime)>=DateTime.DateParse(_dhuhastart) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_dhuhaend)) { 
_result = "DHUHA";
 }else if(DateTime.DateParse(_datetime)>=DateTime.DateParse(_zohorstart) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_zohorend)) { 
_result = "ZOHOR";
 }else if(DateTime.DateParse(_datetime)>=DateTime.DateParse(_asarstart) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_asarend)) { 
_result = "ASAR";
 }else if(DateTime.DateParse(_datetime)>=DateTime.DateParse(_maghribstart) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_maghribend)) { 
_result = "MAGHRIB";
 }else if(DateTime.DateParse(_datetime)>=DateTime.DateParse(_isyakstart) && DateTime.DateParse(_datetime)<=DateTime.DateParse(_isyakend)) { 
_result = "ISYAK";
 }else {
_result = "QIYAMULLAIL";
 }
 }
 } 
       catch (Exception e199) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e199);
Common.LogImpl("03211392","Config>SolatType: "+Common.LastException(_ba).getMessage(),0);
 }
return _result;
}
/**
 * Builds the update from only the fields that are not "-1". For example, (7, "36.5", "-1", "Y")
 * writes Temp and Synced for ID 7 and leaves Read alone.
 */
public static String  _updatehistory(BA _ba,int _id,String _temp,String _read,String _synced) throws Exception{
anywheresoftware.b4a.objects.collections.Map _maprecord = null;
anywheresoftware.b4a.objects.collections.Map _mapcondition = null;
_maprecord = new anywheresoftware.b4a.objects.collections.Map();
_mapcondition = new anywheresoftware.b4a.objects.collections.Map();
try { 
_maprecord.Initialize();
// "-1" leaves the field unchanged
if ((_temp).equals("-1") == false) { 
_maprecord.Put((Object)("Temp"),(Object)(_temp));}
if ((_read).equals("-1") == false) { 
_maprecord.Put((Object)("Read"),(Object)(_read));}
if ((_synced).equals("-1") == false) { 
_maprecord.Put((Object)("Synced"),(Object)(_synced));}
_mapcondition.Initialize();
_mapcondition.Put((Object)("ID"),(Object)(_id));
mostCurrent._dbutils._updaterecord2(_ba,_sql,"History",_maprecord,_mapcondition);
 } 
       catch (Exception e30) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e30);
Common.LogImpl("02555921","Config>UpdateHistory: "+Common.LastException(_ba).getMessage(),0);
 }
return "";
}
/**
 * Probes the column with a SELECT. Any query error, including a missing column, leads to the
 * ALTER, and a failed ALTER is only logged. The exists message appears only when the table has
 * rows.
 */
public static String  _verifycolumn(BA _ba,String _tname,String _cname) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _results = null;
try { 
_results = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_results.setObject((android.database.Cursor)(_sql.ExecQuery("SELECT "+_cname+" FROM "+_tname)));
if (_results.getRowCount()>0) { 
Common.LogImpl("056754180","Column "+_cname+" exists.",0);
 }
 } 
       catch (Exception e6) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e6);
Common.LogImpl("056754183",Common.LastException(_ba).getMessage(),0);
// The column is missing, so add it
try { 
// New columns get an empty-string default, so existing rows read "" rather than null.
_sql.ExecNonQuery("ALTER TABLE "+_tname+" ADD COLUMN "+_cname+" DEFAULT ''");
Common.LogImpl("056754186","Column "+_cname+" created for table "+_tname+".",0);
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10);
Common.LogImpl("056754188","Failed to add column "+_cname+": "+Common.LastException(_ba).getMessage(),0);
 }
 }
return "";
}
/**
 * Runs fourteen independent checks; columns that already exist are left as they are, so it can be
 * called on every start.
 */
public static String  _verifydb(BA _ba) throws Exception{
_verifycolumn(_ba,"Login","UserID");
_verifycolumn(_ba,"Login","Dos1");
_verifycolumn(_ba,"Login","Dos2");
_verifycolumn(_ba,"Login","House");
_verifycolumn(_ba,"Login","Street");
_verifycolumn(_ba,"History","Temp");
_verifycolumn(_ba,"History","Synced");
_verifycolumn(_ba,"Notifications","RefID");
_verifycolumn(_ba,"Notifications","Topic");
_verifycolumn(_ba,"Notifications","Module");
_verifycolumn(_ba,"Notifications","Link");
_verifycolumn(_ba,"Notifications","Action");
_verifycolumn(_ba,"Notifications","Read");
_verifycolumn(_ba,"Notifications","TypeID");
return "";
}
/**
 * Mirrors one History row. The 0 that Initialize sets in h_ID is what _savehistory treats as a new
 * record to insert.
 */
public static class _rechistory{
public boolean IsInitialized;
public int h_ID;
public String h_Date;
public String h_Remarks;
public String h_Temp;
public String h_Synced;
public String h_Read;
public void Initialize() {
IsInitialized = true;
h_ID = 0;
h_Date = "";
h_Remarks = "";
h_Temp = "";
h_Synced = "";
h_Read = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
/**
 * Mirrors one Notifications row. _getnotification sets n_ID to -1 for not found, and n_Module is
 * written by _savenotifications but never read back here.
 */
public static class _recnotification{
public boolean IsInitialized;
public int n_ID;
public int n_RefID;
public String n_Date;
public String n_Type;
public String n_TypeID;
public String n_Topic;
public String n_Message;
public String n_Module;
public String n_Link;
public String n_Action;
public String n_Read;
public void Initialize() {
IsInitialized = true;
n_ID = 0;
n_RefID = 0;
n_Date = "";
n_Type = "";
n_TypeID = "";
n_Topic = "";
n_Message = "";
n_Module = "";
n_Link = "";
n_Action = "";
n_Read = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
