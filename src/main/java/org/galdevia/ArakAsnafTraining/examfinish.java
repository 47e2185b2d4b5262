/*
 * Shows the exam result screen: onCreate loads the examfinish layout and sets lblresult to the
 * passed or failed string, chosen by the static _result flag.
 */
package org.galdevia.ArakAsnafTraining;

import android.app.Activity;
import android.widget.TextView;

public class examfinish extends Activity {
/**
 * Read only in onCreate, so it must be set before the activity is started; left at its default of
 * false, the screen shows the failed text.
 */
public static boolean _result = false;

public static Class<?> getObject() {
    return examfinish.class;
}
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.examfinish);
    ((TextView) findViewById(R.id.lblresult)).setText(_result ? R.string.exam_passed : R.string.exam_failed);
}
}
