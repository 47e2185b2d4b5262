/*
 * Shared static helpers used across the app's screens: styling views (backgrounds, tints, list
 * dividers, status bar), turning digits and dates between Latin and Persian forms and between the
 * Gregorian and Shamsi calendars, parsing JSON, and reading ids from the local SQLite database.
 * The five static collections are process-wide state that _process_globals creates, so it must run
 * before _getcitybyid or any caller uses them. The database and loading-dialog helpers reach
 * main's SQL connection and font through mostCurrent._main, so those must be ready first. Several
 * helpers catch exceptions, record them with setLastException on the process BA, and return an
 * empty string or an uninitialized wrapper instead of throwing.
 */
package org.galdevia.ArakAsnafTraining;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

public class global {
    /**
     * Single instance whose module fields are read by the static helpers, for example
     * mostCurrent._main._sql for database access and mostCurrent._main._systemfont for the loading
     * dialog.
     */
    private static global mostCurrent = new global();

    /**
     * These process-wide collections stay null until _process_globals assigns them; _cities holds
     * one map per city, each with an "id" entry that _getcitybyid compares.
     */
    public static List _transportations = null;
    public static List _cities = null;
    public static Map _currentcustomer = null;
    public static List _tripbasket = null;
    public static Map _mpcurrentstudent = null;
    
    public Common __c = null;
    public httputils2service _httputils2service = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public register _register = null;
    public home _home = null;
    public exam _exam = null;
    public examfinish _examfinish = null;

    /**
     * Always throws, because this code module has no instance object to hand out.
     */
    public static Object getObject () {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Builds a ColorDrawable with fill colour, stroke and corner radius and replaces the view's
     * whole background with it. Initialize2 takes the stroke before the radius, a different order
     * from this method's parameters. Returns "", as the other helpers without a value here do.
     */
    public static String  _changebackgroundcolor(BA ba, ConcreteViewWrapper _v,int _color,int _roundradius,int _strokewidth,int _strokecolor) throws Exception{
		anywheresoftware.b4a.objects.drawable.ColorDrawable _colordraw = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colordraw.Initialize2(_color,_strokewidth,_strokecolor,_roundradius);
_v.setBackground((android.graphics.drawable.Drawable)(_colordraw.getObject()));
return "";
}
/**
 * Parses as a double and then truncates toward zero, so "3.9" gives 3 and "-2.5" gives -2.
 * Non-numeric text throws NumberFormatException.
 */
public static int  _cint(BA ba, String _input) throws Exception{
return (int)(Double.parseDouble(_input));
}
/**
 * Replaces each ASCII digit with its Persian digit, one digit at a time; other characters are left
 * as they are. The order of the replacements does not matter, because none of the new characters
 * is an ASCII digit.
 */
public static String  _convertenglish2persian(BA ba, String _txt) throws Exception{
_txt = _txt.replace("1","۱");
_txt = _txt.replace("2","۲");
_txt = _txt.replace("3","۳");
_txt = _txt.replace("4","۴");
_txt = _txt.replace("5","۵");
_txt = _txt.replace("6","۶");
_txt = _txt.replace("7","۷");
_txt = _txt.replace("8","۸");
_txt = _txt.replace("9","۹");
_txt = _txt.replace("0","۰");
return _txt;
}
/**
 * Null gives "" rather than null, so callers can keep calling string methods on the result. Only
 * the ten Persian digit forms listed below are mapped back to ASCII.
 */
public static String  _convertpersian2english(BA ba, String _txt) throws Exception{
if (_txt== null ) { 
return "";}
_txt = _txt.replace("۱","1");
_txt = _txt.replace("۲","2");
_txt = _txt.replace("۳","3");
_txt = _txt.replace("۴","4");
_txt = _txt.replace("۵","5");
_txt = _txt.replace("۶","6");
_txt = _txt.replace("۷","7");
_txt = _txt.replace("۸","8");
_txt = _txt.replace("۹","9");
_txt = _txt.replace("۰","0");
return _txt;
}
/**
 * Formats the int with BA.NumberToString, so 5 becomes "5"; _miladitoshamsi uses the length of
 * this text to decide when to pad with a zero.
 */
public static String  _cstring(BA ba, int _input) throws Exception{
return BA.NumberToString(_input);
}
public static String  _disablehorizontalscroll(BA ba, anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_hv.getObject());
// Reflection needs the argument as a string plus its type name, so False is passed as text and
// converted to a boolean for the call.
_r.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
public static String  _encodeurl(BA ba, String _url) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
_su = new anywheresoftware.b4a.objects.StringUtils();
// Percent-encodes the text as UTF-8 bytes using StringUtils.
return _su.EncodeUrl(_url,"UTF8");
}
/**
 * Returns the strip's tab title views in the order they appear in the container. Only children
 * that are TextViews are collected, so an empty list comes back when none are. The one _v wrapper
 * is reused for every child, but the list stores each underlying view object, so the entries stay
 * distinct.
 */
public static anywheresoftware.b4a.objects.collections.List  _getalltablabels(BA ba, anywheresoftware.b4a.objects.TabStripViewPager _tab) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_tab);
// the tab labels live in the private tabsContainer of the strip
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// JavaObject reads the strip field off the pager, and Reflection then reads the container's field
// from it.
_r.Target = _jo.GetField("tabStrip");
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.setObject((android.view.ViewGroup)(_r.GetField("tabsContainer")));
_l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
final int _count = _p.getNumberOfViews();
for (_i = 0; _i < _count; _i = _i + 1) {
_v.setObject((android.view.View)(_p.GetView(_i).getObject()));
if (_v.getObjectOrNull() instanceof android.widget.TextView) { 
_l.Add(_v.getObject());
 };
 }
return _l;
}
/**
 * Scans _cities in order and returns the first entry whose id matches, or null if none does. Each
 * id goes through ObjectToString and _cint, so a stored "12" or 12.0 both match 12. A new wrapper
 * is made for each entry, so the map returned is not overwritten later in the loop.
 */
public static Map  _getcitybyid(BA ba, int _id) throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _c = null;
{
final int step2 = 1;
final int limit2 = (int) (_cities.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_c = new anywheresoftware.b4a.objects.collections.Map();
_c.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_cities.Get(_i)));
if (_cint(ba,BA.ObjectToString(_c.Get((Object)("id"))))==_id) { 
return _c;
 };
 }
};
return null;
}
public static anywheresoftware.b4a.objects.ActivityWrapper  _getcurrentactivity(BA ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Uses the process BA when there is one, then reads the activity's "vg" layout field and wraps it
// as an ActivityWrapper.
_r.Target = _r.GetActivityBA(ba.processBA != null ? ba.processBA : ba);
return (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_r.GetField("vg")));
}
/**
 * Returns the usergid of the first row of the [default] table. The table name is bracketed because
 * default is an SQL keyword. An empty table or any exception gives "".
 */
public static String  _getcustomergid(BA ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
String _usergid = "";
try {
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject(mostCurrent._main._sql.ExecQuery("select * from [default]"));
if (_rs.getRowCount()==0) { 
_rs.Close();
return "";
 }else {
_rs.setPosition((int) (0));
_usergid = _rs.GetString("usergid");
_rs.Close();
return _usergid;
 }
 } 
       catch (Exception e) {
			if (ba.processBA != null) {
				ba = ba.processBA;
			}
			ba.setLastException(e);
 };
return "";
}
/**
 * Returns the id stored in the setting table, creating it the first time. An empty table gets a
 * row holding the current time in milliseconds as a decimal string. A row whose deviceid is null
 * gets the same kind of value through an update of every row. Later calls read the stored value
 * back, so the id stays the same across runs. Any exception gives "".
 */
public static String  _getdeviceid(BA ba) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneId _pp = null;
String _deviceid = "";
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
long _dt = 0L;
try {
_pp = new anywheresoftware.b4a.phone.Phone.PhoneId();
_pp.GetDeviceId();
// the hardware id is discarded; a timestamp kept in the setting table serves as the id
_deviceid = "";
if ((_deviceid).equals("")) { 
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs.setObject(mostCurrent._main._sql.ExecQuery("select * from setting"));
if (_rs.getRowCount()==0) { 
_dt = DateTime.getNow();
_deviceid = BA.NumberToString(_dt);
mostCurrent._main._sql.ExecNonQuery("insert into setting (deviceid) values ('"+_deviceid+"')");
_rs.Close();
 }else {
_rs.Close();
// The cursor was closed above, so the query is run again before the first row is read.
_rs.setObject(mostCurrent._main._sql.ExecQuery("select * from setting"));
_rs.setPosition((int) (0));
_deviceid = _rs.GetString("deviceid");
_rs.Close();
if (_deviceid== null) { 
_dt = DateTime.getNow();
_deviceid = BA.NumberToString(_dt);
mostCurrent._main._sql.ExecNonQuery("update setting set deviceid='"+_deviceid+"'");
 };
 };
 };
return _deviceid;
 } 
       catch (Exception e) {
			if (ba.processBA != null) {
				ba = ba.processBA;
			}
			ba.setLastException(e);
 };
return "";
}
public static String  _getfilename(BA ba, String _fullpath) throws Exception{
// lastIndexOf gives -1 when there is no slash, so the +1 makes the whole string come back. A
// trailing slash gives "".
return _fullpath.substring((int) (_fullpath.lastIndexOf("/")+1));
}
public static String  _gettodaydate(BA ba) throws Exception{
anywheresoftware.b4a.student.PersianDate _per = null;
String _d = "";
anywheresoftware.b4a.objects.collections.List _spl = null;
String _m = "";
String _dd = "";
_per = new anywheresoftware.b4a.student.PersianDate();
// Zero offsets ask for today; the result is year, month and day joined by "/".
_d = _per.getDate(0,0,0,"/");
_spl = new anywheresoftware.b4a.objects.collections.List();
_spl = global._split(ba,_d,"/");
_m = BA.ObjectToString(_spl.Get((int) (1)));
_dd = BA.ObjectToString(_spl.Get((int) (2)));
// Month and day are padded to two digits, so month 7 becomes 07 and day 5 becomes 05; the year is
// passed through unchanged.
if (_m.length()==1) { 
_m = "0"+_m;};
if (_dd.length()==1) { 
_dd = "0"+_dd;};
return BA.ObjectToString(_spl.Get((int) (0)))+"/"+_m+"/"+_dd;
}
/**
 * Changes the caller's _bmp wrapper in place. The bitmap is first scaled to the ImageView's
 * current width and height without filtering, then its corners are rounded with the given radius
 * in pixels. The same wrapper is shown in the view and returned.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _image_roundcorners(BA ba, anywheresoftware.b4a.objects.ImageViewWrapper _iv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _radius) throws Exception{
com.rootsoft.imageprocessing.RSImageEffects _re = null;
com.rootsoft.imageprocessing.RSImageProcessing _ip = null;
_re = new com.rootsoft.imageprocessing.RSImageEffects();
_ip = new com.rootsoft.imageprocessing.RSImageProcessing();
_ip.Initialize();
_bmp.setObject(_ip.createScaledBitmap(_bmp.getObject(),_iv.getWidth(),_iv.getHeight(),anywheresoftware.b4a.keywords.Common.False));
_bmp.setObject(_re.RoundCorner(_bmp.getObject(),_radius));
_iv.setBitmap((android.graphics.Bitmap)(_bmp.getObject()));
return _bmp;
}
/**
 * Parses a JSON array. On malformed input the error is logged and a List wrapping null comes back,
 * so callers can detect failure because the list is not initialized.
 */
public static anywheresoftware.b4a.objects.collections.List  _jsontolist(BA ba, String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
try {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_json);
return _jp.NextArray();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("72228241",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Works like _jsontolist but expects a JSON object and returns a Map, with an uninitialized Map on
 * failure.
 */
public static anywheresoftware.b4a.objects.collections.Map  _jsontomap(BA ba, String _json) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
try {
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_json);
return _jp.NextObject();
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("72293767",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Converts a Gregorian year, month and day to a "y/mm/dd" Shamsi string. It counts the day of the
 * Gregorian year, shifts it by 79 days to the Shamsi new year, then splits the result into six
 * 31-day months followed by 30-day months.
 */
public static String  _miladitoshamsi(BA ba, int _y,int _m,int _d) throws Exception{
String _res = "";
int _shamsiyear = 0;
int _shortshamsiyear = 0;
int _leap = 0;
int _shamsimonth = 0;
int _shamsiday = 0;
_res = "";
// all parts zero means today
if (_y==0 && _m==0 && _d==0) { 
_y = DateTime.GetYear(DateTime.getNow());
_m = DateTime.GetMonth(DateTime.getNow());
_d = DateTime.GetDayOfMonth(DateTime.getNow());
 };
_shortshamsiyear = (int) ((_y-622)%100);
if (_y%1000%100==_shortshamsiyear || _y%1000%100==(_shortshamsiyear+1)) { 
_res = BA.ObjectToString(new String[]{BA.NumberToString(_y%1000%100+1300),BA.NumberToString(_m),BA.NumberToString(_d)});
 }else {
// Every year divisible by 4 counts as leap, so for example 2024 gives 1.
if ((_y%4==0)) { 
_leap = (int) (1);}
else {
_leap = (int) (0);};
// day of the Gregorian year
switch (_m) {
case 1: {
 break; }
// February adds only January's 31 days; the leap day is counted from March onward.
case 2: {
_d = (int) (_d+31);
 break; }
case 3: {
_d = (int) (31+28+_d+_leap);
 break; }
case 4: {
_d = (int) (31+28+31+_d+_leap);
 break; }
case 5: {
_d = (int) (31+28+31+30+_d+_leap);
 break; }
case 6: {
_d = (int) (31+28+31+30+31+_d+_leap);
 break; }
case 7: {
_d = (int) (31+28+31+30+31+30+_d+_leap);
 break; }
case 8: {
_d = (int) (31+28+31+30+31+30+31+_d+_leap);
 break; }
case 9: {
_d = (int) (31+28+31+30+31+30+31+31+_d+_leap);
 break; }
case 10: {
_d = (int) (31+28+31+30+31+30+31+31+30+_d+_leap);
 break; }
case 11: {
_d = (int) (31+28+31+30+31+30+31+31+30+31+_d+_leap);
 break; }
case 12: {
_d = (int) (31+28+31+30+31+30+31+31+30+31+30+_d+_leap);
 break; }
// A month outside 1 to 12 replaces the day with _shortshamsiyear instead of raising an error.
default: {
_d = _shortshamsiyear;
 break; }
}
;
_shamsiyear = (int) (_y-622);
// day of the Shamsi year, which starts about March 21
if (_d>79) { 
_shamsiyear = (int) (_shamsiyear+1);
_d = (int) (_d-79);}
else {
// Before the new year the date falls late in the previous Shamsi year; January 1 (day 1) becomes
// day 287, or 288 when the previous Gregorian year was a leap year.
_d = (int) (286+(((_y-1)%4==0) ? 1 : 0)+_d);};
// the first six Shamsi months have 31 days, the rest 30
if (_d<=186) { 
// Worked example for d=62: 62/31+1 truncates to 3, and because 62%31 is 0 the month drops to 2 and
// the day becomes 31. So the last day of a month is not pushed into the next month.
_shamsimonth = (int) (_d/(double)31+1);
if (_d%31==0) { 
_shamsimonth = (int) (_shamsimonth-1);};
_shamsiday = (int) (_d%31);
if (_shamsiday==0) { 
_shamsiday = (int) (31);};
}else {
// Worked example for d=187: 7+1/30 truncates to 7, giving day 1. For d=216: 7+30/30 is 8, but the
// remainder is 0, so the result is month 7, day 30.
_shamsimonth = (int) (7+(_d-186)/(double)30);
if ((_d-186)%30==0) { 
_shamsimonth = (int) (_shamsimonth-1);};
if (_shamsimonth>12) { 
_shamsimonth = (int) (12);};
_shamsiday = (int) ((_d-186)%30);
if (_shamsiday==0) { 
_shamsiday = (int) (30);};
 };
// Month and day get a leading zero when their text form is one character long.
_res = _cstring(ba,_shamsiyear)+"/";
if (_cstring(ba,_shamsimonth).length()==1) { 
_res = _res+"0"+BA.NumberToString(_shamsimonth);}
else {
_res = _res+BA.NumberToString(_shamsimonth);};
_res = _res+"/";
if (_cstring(ba,_shamsiday).length()==1) { 
_res = _res+"0"+BA.NumberToString(_shamsiday);}
else {
_res = _res+BA.NumberToString(_shamsiday);};
 };
return _res;
}
/**
 * Replaces the five shared collections with new wrappers; it needs to run once per process before
 * any helper reads them.
 */
public static String  _process_globals() throws Exception{
_transportations = new anywheresoftware.b4a.objects.collections.List();
_cities = new anywheresoftware.b4a.objects.collections.List();
_currentcustomer = new anywheresoftware.b4a.objects.collections.Map();
_tripbasket = new anywheresoftware.b4a.objects.collections.List();
_mpcurrentstudent = new anywheresoftware.b4a.objects.collections.Map();
return "";
}
/**
 * Gives a CompoundButton three colours through a ColorStateList: one for checked, one for enabled
 * and one for not enabled. A view without setButtonTintList makes the call fail, and that error is
 * only logged.
 */
public static String  _setcolortintlist(BA ba, ConcreteViewWrapper _view,int _colorchecked,int _colorunchecked,int _colordisabled) throws Exception{
int[][] _states = null;
int[] _colors = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _joview = null;
try {
_states = new int[3][];
{
final int d0 = _states.length;
for (int i0 = 0;i0 < d0;i0++) {
_states[i0] = new int[1];
}
}
;
// The rows are tried in order and the first match wins, so a checked but disabled button still
// gets the checked colour. A negative attribute id matches when that state is absent.
_states[0][0] = android.R.attr.state_checked;
_states[1][0] = android.R.attr.state_enabled;
_states[2][0] = -android.R.attr.state_enabled;
_colors = new int[3];
{
final int d0 = _colors.length;
for (int i0 = 0;i0 < d0;i0++) {
_colors[i0] = 0;
}
}
;
_colors[0] = _colorchecked;
_colors[1] = _colorunchecked;
_colors[2] = _colordisabled;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_states),(Object)(_colors)});
_joview = new anywheresoftware.b4j.object.JavaObject();
_joview.setObject(_view.getObject());
_joview.RunMethod("setButtonTintList",new Object[]{(Object)(_jo.getObject())});
 } 
       catch (Exception e) {
			(ba.processBA == null ? ba : ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("73145746",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 };
return "";
}
/**
 * Sets the ListView's divider to a plain colour and its height in pixels. The height is set after
 * the divider because setDivider resets the height to the drawable's intrinsic height.
 */
public static String  _setdivider(BA ba, anywheresoftware.b4a.objects.ListViewWrapper _l,int _color,int _height) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _rf = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _color_drawable = null;
_rf = new anywheresoftware.b4a.agraham.reflection.Reflection();
_rf.Target = (Object)(_l.getObject());
_color_drawable = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_color_drawable.Initialize(_color,(int) (0));
_rf.RunMethod4("setDivider",new Object[]{(Object)(_color_drawable.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_rf.RunMethod2("setDividerHeight",BA.NumberToString(_height),"java.lang.int");
return "";
}
/**
 * Starts the resumable sub. It runs at once up to its Sleep, so this method can return before the
 * light status bar flag is applied.
 */
public static void  _setstatusbarcolor(BA ba, int _clr,anywheresoftware.b4a.objects.ActivityWrapper _act) throws Exception{
ResumableSub_SetStatusBarColor rsub = new ResumableSub_SetStatusBarColor(null,ba,_clr,_act);
rsub.resume(ba.processBA != null ? ba.processBA : ba, null);
}
/**
 * State machine for the status bar. State 0 creates the Phone and state 1 checks for API 21 or
 * later. State 3 colours the window and state 4 checks for API 23 or later. State 6 sleeps, state
 * 8 sets the light status bar flag, and state 7 ends the sub.
 */
public static class ResumableSub_SetStatusBarColor extends BA.ResumableSub {
public ResumableSub_SetStatusBarColor(global parent,BA ba,int _clr,anywheresoftware.b4a.objects.ActivityWrapper _act) {
this.parent = parent;
this.ba = ba;
this._clr = _clr;
this._act = _act;
}
global parent;
BA ba;
Phone _p = null;
int _clr;
anywheresoftware.b4a.objects.ActivityWrapper _act;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _window = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_p = new Phone();
break;

case 1:
this.state = 4;
if (_p.getSdkVersion()>=21) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_jo = new anywheresoftware.b4j.object.JavaObject();
// The window comes from the context JavaObject, not from _act; _act is used only for the light
// status bar flag.
_jo.InitializeContext(this.ba.processBA == null ? this.ba : this.ba.processBA);
_window = new anywheresoftware.b4j.object.JavaObject();
_window = _jo.RunMethodJO("getWindow",(java.lang.Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The window must draw system bar backgrounds, and translucent status must be cleared, for
// setStatusBarColor to take effect.
_window.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_window.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_window.RunMethod("setStatusBarColor",new Object[]{(Object)(_clr)});
break;

case 4:
this.state = 7;
if (_p.getSdkVersion()>=23) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Sleep(0) hands control back to the message loop; resume re-enters at state 8 after pending UI
// events have run.
anywheresoftware.b4a.keywords.Common.Sleep(this.ba,this,(int) (0));
this.state = 8;
return;

case 7:
this.state = -1;
break;

case 8:
this.state = 7;
_jo.setObject(_act.getObject());
// setSystemUiVisibility replaces the whole flag set with only the light-status-bar flag, which
// makes the status bar icons dark.
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)});
break;

            }
        }
    }
}
/**
 * Accepts "-" or "/" as the separator and reads the first three parts as year, month and day; any
 * parts after the third are ignored. The Gregorian result from ManamPersianDate is returned with
 * ASCII digits.
 */
public static String  _shamsitomiladi(BA ba, String _date) throws Exception{
String _normalized = "";
int _y = 0;
int _m = 0;
int _d = 0;
_normalized = _date.replace("-","/");
_y = (int) (BA.ObjectToNumber(_split(ba,_normalized,"/").Get((int) (0))));
_m = (int) (BA.ObjectToNumber(_split(ba,_normalized,"/").Get((int) (1))));
_d = (int) (BA.ObjectToNumber(_split(ba,_normalized,"/").Get((int) (2))));
return _convertpersian2english(ba,new ManamPersianDate().PersianToGregorian(_y,_m,_d));
}
public static String  _showloading(BA ba) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _sb = null;
_sb = new anywheresoftware.b4a.objects.CSBuilder();
// The message is drawn in black using main's system font, so _main._systemfont must already be
// set.
_sb.Initialize().Typeface((android.graphics.Typeface)(mostCurrent._main._systemfont.getObject())).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Append(BA.ObjectToCharSequence("چند لحظه صبر کنید")).PopAll();
// False makes the dialog impossible to cancel, so it stays up until the code dismisses it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence(_sb.getObject()),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Splits on the delimiter as literal text, not as a regex, and keeps empty pieces. For example
 * "a//b" split on "/" gives "a", "", "b", and a trailing delimiter adds a final "". The list
 * always has at least one element, the text left after the last delimiter.
 */
public static anywheresoftware.b4a.objects.collections.List  _split(BA ba, String _text,String _delimiter) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
int _pos = 0;
String _word = "";
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
// The loop runs again only while the previous search found a delimiter.
while (_pos>-1) {
_pos = _text.indexOf(_delimiter);
if (_pos>-1) { 
_word = _text.substring((int) (0),_pos);
// advances past the whole delimiter
_pos = (int) (_pos+_delimiter.length());
_text = _text.substring(_pos);
_lst.Add((Object)(_word));
 };
 }
;
_lst.Add((Object)(_text));
return _lst;
}
}
