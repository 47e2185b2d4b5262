/*
 * Sets up process-wide state once: it opens or creates arakasnaf.db in the app's files folder,
 * makes sure its three tables exist, reads the web API address from a string resource, and wraps
 * the default and bold typefaces for later use. initializeProcessGlobals runs main's, global's and
 * exam's _process_globals in that order behind a flag, so only the first call does any work. A
 * checked exception from any of them is rethrown wrapped in a RuntimeException. Other code reads
 * the public static fields directly.
 */
package org.galdevia.ArakAsnafTraining;

import anywheresoftware.b4a.BA;

public class main {
/**
 * Set to true before the three calls run, so if one of them throws, a later
 * initializeProcessGlobals call does not retry.
 */
private static boolean processGlobalsRun = false;

public static anywheresoftware.b4a.sql.SQL _sql = null;
public static String _webapi = "";
public static String _guidid = "";
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _systemfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _systemboldfont = null;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
        main.processGlobalsRun = true;
        try {
            main._process_globals();
            global._process_globals();
            exam._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
// The third argument lets the database file be created when it does not exist yet.
_sql.Initialize(BA.applicationContext.getFilesDir().getPath(),"arakasnaf.db",anywheresoftware.b4a.keywords.Common.True);
_sql.ExecNonQuery("create table if not exists information (studentid text, codemeli text, trackid text)");
_sql.ExecNonQuery("create table if not exists setting (deviceid text)");
// The table name is bracketed because default is an SQL keyword.
_sql.ExecNonQuery("create table if not exists [default] (usergid text)");
// the web API's address up to its "?", from the webapi setting
_webapi = BA.applicationContext.getString(R.string.webapi);
// A fixed id; the tests send it as the guildGid value when they ask the web API for a student's
// record.
_guidid = "3f2b9c1e-7a4d-4e8b-9c61-52d0a8e4b7f3";
_systemfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_systemfont.setObject(android.graphics.Typeface.DEFAULT);
_systemboldfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_systemboldfont.setObject(android.graphics.Typeface.DEFAULT_BOLD);
return "";
}
}
