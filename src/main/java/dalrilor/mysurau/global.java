/*
 * Holds two static routines that swap characters between a plain table and a cipher table of equal
 * length, 63 characters each, along with null references to the app's other modules and the usual
 * code-module stubs. The routines share no state, and each call returns a new string.
 */
package dalrilor.mysurau;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class global {
/**
 * Its fields are only ever set to null in this file.
 */
private static global mostCurrent = new global();

public Common __c = null;
public dateutils _dateutils = null;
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
public dalrilor.mysurau.history _history = null;
public dalrilor.mysurau.invitation _invitation = null;
public dalrilor.mysurau.test _test = null;
public dalrilor.mysurau.verification _verification = null;
public dalrilor.mysurau.notifications _notifications = null;
public dalrilor.mysurau.httputils2service _httputils2service = null;
public dalrilor.mysurau.xuiviewsutils _xuiviewsutils = null;

/**
 * Calling this always throws, so no instance object can be fetched through it.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

public static String  _decrypt(anywheresoftware.b4a.BA _ba,String _encrypted) throws Exception{
String _normal = "";
String _nrange = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ";
String _erange = "\u20ac\u00bc\u00d1\u00ed\u00f7\u00fc\u00e4\u00e8\u00e9\u00cc\u00d8\u00af\u00ba\u00c0\u2026\u017d\u2013\u0178\u00e6\u00fe\u00e1\u00ce\u00c4\u00e2\u00f3\u00f5\u00d5\u00d3\u00c8\u00b3\u00a5\u00b6\u00a8\u00a2\u0153\u0160\u00ef\u00db\u00ca\u00f1\u00f9\u00b8\u00be\u2018\u201a\u2122\u00ad\u00c6\u00da\u00df\u00eb\u00f6\u00f4\u00e7\u00cb\u00d7\u00ab\u00ec\u0081\u0090\u00ae\u00b0 ";
int _length = 0;
int _i = 0;
// Length comes from the trimmed text, but indexing uses the untrimmed text, so " ab " reads only '
// ' and 'a'. Non-blank input with more than 63 characters after trimming makes charAt throw on the
// tables.
_length = _encrypted.trim().length();
// each character is only compared with the cipher character at the same position
while (_i<_length) {
// A match substitutes the plain-table character at that index, and anything else passes through
// unchanged.
if (_encrypted.charAt(_i)==_erange.charAt(_i)) { 
_normal = _normal+BA.ObjectToString(_nrange.charAt(_i));
 }else {
_normal = _normal+BA.ObjectToString(_encrypted.charAt(_i));
 };
_i = (int) (_i+1);
 }
;
return _normal;
}
public static String  _encrypt(anywheresoftware.b4a.BA _ba,String _normal) throws Exception{
String _encrypted = "";
String _nrange = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ";
String _erange = "\u20ac\u00bc\u00d1\u00ed\u00f7\u00fc\u00e4\u00e8\u00e9\u00cc\u00d8\u00af\u00ba\u00c0\u2026\u017d\u2013\u0178\u00e6\u00fe\u00e1\u00ce\u00c4\u00e2\u00f3\u00f5\u00d5\u00d3\u00c8\u00b3\u00a5\u00b6\u00a8\u00a2\u0153\u0160\u00ef\u00db\u00ca\u00f1\u00f9\u00b8\u00be\u2018\u201a\u2122\u00ad\u00c6\u00da\u00df\u00eb\u00f6\u00f4\u00e7\u00cb\u00d7\u00ab\u00ec\u0081\u0090\u00ae\u00b0 ";
int _length = 0;
int _i = 0;
// Empty or all-space input skips the loop and returns "".
_length = _normal.trim().length();
// each character is only compared with the plain character at the same position
while (_i<_length) {
// For "0A", '0' matches the plain-table character at index 0 and becomes the cipher character at
// index 0. 'A' differs from '1' at index 1, so it is copied unchanged.
if (_normal.charAt(_i)==_nrange.charAt(_i)) { 
_encrypted = _encrypted+BA.ObjectToString(_erange.charAt(_i));
 }else {
_encrypted = _encrypted+BA.ObjectToString(_normal.charAt(_i));
 };
_i = (int) (_i+1);
 }
;
return _encrypted;
}
/**
 * Returns "" because there are no globals to initialise.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
