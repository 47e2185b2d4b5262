package org.galdevia.ArakAsnafTraining;

import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app as its launcher does, with a registered student, against a web API. */
class AppRun {
    /**
     * Port 0 lets the system pick a free port; address reads back the one it got.
     */
    static HttpServer startApi() throws Exception {
        return examapi.ExamWebApi.start(0, Path.of("stubs/examapi/exam-data.tsv"));
    }

    /** Stops the web API and closes a dialog left open, before Robolectric resets its windows. */
    static void end(HttpServer api) {
        api.stop(0);
        if (ShadowDialog.getLatestDialog() != null)
            ShadowDialog.getLatestDialog().dismiss();
    }

    static String address(HttpServer api) {
        // Ends in "?" so callers append the query parameters directly.
        return "http://127.0.0.1:" + api.getAddress().getPort() + "/api?";
    }

    /** Runs the process globals in this run's files folder and stores the registered student. */
    static void prepare(String webapi) throws Exception {
        exam.processBA = null;
        BA.applicationContext = RuntimeEnvironment.getApplication();
        // initializeProcessGlobals runs the globals only the first time in a process, so they are
        // run again here to reopen the database in this run's files folder.
        main.initializeProcessGlobals();
        main._process_globals();
        global._process_globals();
        exam._process_globals();
        // With null, the address from the webapi setting is kept.
        if (webapi != null)
            main._webapi = webapi;
        // Each call adds a row; codemeli and trackid must match the ones ExamTest.student asks the
        // web API for.
        execute("insert into information (studentid, codemeli, trackid) values (?, ?, ?)", "1001", "0012345678", "5521");
    }

    /** Runs a statement on the database that main opened, as another part of the app would. */
    static void execute(String sql, Object... args) {
        // Same folder and file name as main's database.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(new File(BA.applicationContext.getFilesDir(), "arakasnaf.db"), null);
        db.execSQL(sql, args);
        db.close();
    }

    /** Launches exam and runs the main looper until its questions are shown or it finishes. */
    static exam launch() {
        exam activity = Robolectric.buildActivity(exam.class).setup().get();
        idleUntil(() -> activity.isFinishing() || cards().size() > 0);
        // Extra looper time lets work posted after the first cards appear finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    static void idleUntil(BooleanSupplier done) {
        // At most 1000 rounds of 10 ms looper time each. The real sleep gives the web API's thread
        // time to answer. If the condition never holds, this returns after the last round without
        // failing.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static ArrayList<View> children(ViewGroup group, Class<?> type) {
        ArrayList<View> views = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++)
            if (type.isInstance(group.getChildAt(i)))
                views.add(group.getChildAt(i));
        return views;
    }

    static ArrayList<View> cards() {
        // No exam yet, or its scroll view is not set, counts as no cards.
        if (exam.mostCurrent == null || exam.mostCurrent._sv_questions.getObjectOrNull() == null)
            return new ArrayList<>();
        return children(exam.mostCurrent._sv_questions.getPanel().getObject(), ViewGroup.class);
    }
}
