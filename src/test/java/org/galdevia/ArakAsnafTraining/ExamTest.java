/*
 * Runs the exam activity under Robolectric against a local web API started for each test, with the
 * registered student that AppRun.prepare stores. A replacement ProxySelector records every URI a
 * connection opens, so a test can check the query the app sent. Helpers answer questions by
 * clicking radio buttons on the question cards, press finish and answer the confirmation dialog,
 * and fetch the web API's record of the student to see what was reported. The tests cover loading,
 * a missing web API, unanswered questions, cancelling, passing and failing, a failed report, the
 * back button, the countdown and the result screen.
 */
package org.galdevia.ArakAsnafTraining;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    private HttpServer api;
    /**
     * The JVM's default selector, saved so that stop can put it back; otherwise the recording
     * selector would stay installed for later tests in the same JVM.
     */
    private final ProxySelector proxies = ProxySelector.getDefault();
    /** The links opened, as each connection asks which proxy to take. */
    private final List<URI> links = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        // The API starts first because prepare needs its address, which it stores in main._webapi.
        api = AppRun.startApi();
        AppRun.prepare(AppRun.address(api));
        // Java's URL connections ask the default selector which proxy to use, so every link opened
        // is added to links; returning NO_PROXY keeps each connection going directly to 127.0.0.1.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI link) {
                links.add(link);
                return List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI link, SocketAddress address, IOException e) {
            }
        });
    }

    @After
    public void stop() {
        // The selector is restored before AppRun.end stops the API and dismisses any dialog left
        // open.
        ProxySelector.setDefault(proxies);
        AppRun.end(api);
    }

    /** The registered student's record, as the web API keeps it. */
    private JSONObject student() throws Exception {
        // The codeMeli and trackId are the values that prepare inserts; the body is a JSON array,
        // and its first element is the student. This lookup also passes through the recording
        // selector, but its query has no deviceId or v, so it never matches the check on links.
        String link = AppRun.address(api) + "mode=0&codeMeli=0012345678&trackId=5521&guildGid=" + main._guidid;
        try (InputStream in = new URL(link).openStream()) {
            return new org.json.JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0);
        }
    }

    /** Checks the given answer (0 = the first) of each card; -1 leaves that card unanswered. */
    private static void answer(int... choices) {
        // Card i gets answer choices[i], counted among that card's RadioButton children only; for
        // example answer(0, -1, 0) checks the first answer of cards 0 and 2 and leaves card 1
        // unanswered.
        for (int i = 0; i < choices.length; i++)
            if (choices[i] >= 0)
                AppRun.children((ViewGroup) AppRun.cards().get(i), RadioButton.class).get(choices[i]).performClick();
    }

    /**
     * Clicks finish, answers the confirmation dialog, if one opens, with the given button and waits
     * until no dialog shows.
     */
    private static void finish(int dialogButton) {
        // Posted before the click, so it runs on a later looper pass, after the click has had a
        // chance to open a dialog. ProgressDialog is itself an AlertDialog, so it is skipped to
        // keep from pressing a button on the loading dialog.
        BA.handler.post(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            if (dialog != null && !(dialog instanceof ProgressDialog))
                dialog.getButton(dialogButton).performClick();
        });
        exam.mostCurrent._btn_finish.getObject().performClick();
        // Relies on some dialog having been shown already, since launch leaves one behind;
        // idleUntil gives up after 1000 rounds whether or not the dialog has closed.
        AppRun.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static String snackbarText(exam activity) {
        // A snackbar is taken to be the layout's last child; Button extends TextView, so buttons
        // are excluded, and anything else gives null.
        View last = activity.layout.getChildAt(activity.layout.getChildCount() - 1);
        return last instanceof TextView && !(last instanceof android.widget.Button) ? ((TextView) last).getText().toString() : null;
    }

    @Test
    public void openShowsEachQuestionWithItsAnswers() {
        exam activity = AppRun.launch();
        assertFalse(activity.isFinishing());
        assertEquals(3, AppRun.cards().size());
        ViewGroup first = (ViewGroup) AppRun.cards().get(0);
        // Child 0 of a card is the question; the answer labels are TextViews of their own,
        // separate from the radio buttons, such as child 2 here.
        assertEquals("کارت بهداشت هر چند وقت یک بار باید تمدید شود؟", ((TextView) first.getChildAt(0)).getText().toString());
        assertEquals(3, AppRun.children(first, RadioButton.class).size());
        assertEquals("هر سال", ((TextView) first.getChildAt(2)).getText().toString());
        // The third card has four answers, so cards do not all have the same number of choices.
        assertEquals(4, AppRun.children((ViewGroup) AppRun.cards().get(2), RadioButton.class).size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void openWithoutTheWebApiToastsAndFinishes() throws Exception {
        // Port 0 binds to a free port, and closing the socket leaves nothing listening there, so
        // the app's request is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            main._webapi = "http://127.0.0.1:" + closed.getLocalPort() + "/api?";
        }
        exam activity = AppRun.launch();
        assertTrue(activity.isFinishing());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void finishWithAnUnansweredQuestionAsksForAllAnswers() throws Exception {
        exam activity = AppRun.launch();
        answer(0, -1, 0);
        finish(DialogInterface.BUTTON_POSITIVE);
        // The latest alert dialog is still the loading one, so no confirmation opened for an
        // incomplete exam.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
        assertNotNull(snackbarText(activity));
        // The question list has scrolled so that the unanswered card, index 1, sits at the top.
        assertEquals(AppRun.cards().get(1).getTop(), exam.mostCurrent._sv_questions.getObject().getScrollY());
        // ExamPassed is still null in the web API's record, so nothing was reported.
        assertTrue(student().isNull("ExamPassed"));
    }

    @Test
    public void cancellingTheConfirmationSendsNothing() throws Exception {
        exam activity = AppRun.launch();
        answer(0, 0, 0);
        finish(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        assertTrue(student().isNull("ExamPassed"));
    }

    @Test
    public void twoWrongAnswersPassAndThreeFail() throws Exception {
        exam activity = AppRun.launch();
        // From the result string below, choice index k picks answer id 10*q + k + 1, and the
        // correct ids are 11, 21 and 31. So (0, 1, 1) sends 11, 22 and 32: one right and two
        // wrong, which passes.
        answer(0, 1, 1);
        finish(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertTrue(student().getBoolean("ExamPassed"));
        assertEquals(true, global._mpcurrentstudent.Get("ExamPassed"));
        assertEquals(examfinish.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(examfinish._result);
        // Only the exam's own report carries deviceId and v in its query, so this match shows that
        // the report was sent with both values.
        assertTrue(links.stream().anyMatch(link -> link.getRawQuery().matches("mode=0&.*&deviceId=\\d+&v=\\d+")));

        // prepare runs the process globals again and inserts the student once more, but the API
        // keeps its record, so the second report overwrites ExamPassed.
        AppRun.prepare(AppRun.address(api));
        activity = AppRun.launch();
        // (1, 1, 2) sends 12, 22 and 33, all wrong, so the exam fails, and ExamResult lists each
        // question as questionId|correctId|answerId followed by **.
        answer(1, 1, 2);
        finish(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertFalse(student().getBoolean("ExamPassed"));
        assertEquals("questionId=1|correctId=11|answerId=12**questionId=2|correctId=21|answerId=22**questionId=3|correctId=31|answerId=33**",
                student().getString("ExamResult"));
        assertFalse(examfinish._result);
    }

    @Test
    public void aFailedReportShowsASnackbarAndTheExamStays() {
        exam activity = AppRun.launch();
        answer(0, 0, 0);
        // The API is stopped after the questions have loaded, so only the report itself fails.
        api.stop(0);
        finish(DialogInterface.BUTTON_POSITIVE);
        assertFalse(activity.isFinishing());
        assertNotNull(snackbarText(activity));
    }

    @Test
    public void backFinishes() {
        exam activity = AppRun.launch();
        exam.mostCurrent._btn_back.getObject().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void countdownEndsTheExamOnlyWhenTheStartIsAhead() {
        exam activity = AppRun.launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(exam.mostCurrent._btn_finish.getObject().isEnabled());
        CharSequence label = exam.mostCurrent._btn_finish.getObject().getText();
        // Five minutes ahead of now, which disables finish and changes its label within two
        // seconds.
        exam._startdate = System.currentTimeMillis() + 5 * 60000;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(exam.mostCurrent._btn_finish.getObject().isEnabled());
        assertNotEquals(label, exam.mostCurrent._btn_finish.getObject().getText());
    }

    @Test
    public void resultScreenSaysPassedOrFailed() {
        // _result is read in onCreate, so it is set before each activity is built.
        examfinish._result = true;
        TextView label = Robolectric.buildActivity(examfinish.class).setup().get().findViewById(R.id.lblresult);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exam_passed), label.getText().toString());
        examfinish._result = false;
        label = Robolectric.buildActivity(examfinish.class).setup().get().findViewById(R.id.lblresult);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.exam_failed), label.getText().toString());
    }
}
