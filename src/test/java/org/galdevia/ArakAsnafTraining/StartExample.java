package org.galdevia.ArakAsnafTraining;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, with Robolectric as its host; run by name (see README), not by the test run,
 * with the stand-in web API running where the webapi setting points. Stores a registered student,
 * launches exam and prints each question card as the screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        // Null keeps the address from the webapi setting.
        AppRun.prepare(null);
        AppRun.launch();
        assertFalse("no questions shown: is the stand-in web API running at " + main._webapi + " ?", AppRun.cards().isEmpty());
        for (View card : AppRun.cards()) {
            ViewGroup views = (ViewGroup) card;
            System.out.println(((TextView) views.getChildAt(0)).getText());
            for (View answer : AppRun.children(views, TextView.class))
                if (answer != views.getChildAt(0) && !(answer instanceof RadioButton))
                    System.out.println("  ( ) " + ((TextView) answer).getText());
        }
    }
}
