// Stand-in for the B4A runtime's keywords.Common: the language's built-in constants and calls.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * Density stays 1 in this stub, so DipToCurrent returns its argument unchanged; in B4A it is
     * the display's scale factor, so 10 dip becomes 20 pixels on a density-2 screen.
     */
    public static float Density = 1;
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int White = 0xFFFFFFFF;
        public static final int Black = 0xFF000000;
    }

    public static class Gravity {
        public static final int RIGHT = android.view.Gravity.RIGHT;
        public static final int CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL;
    }

    public static class DialogResponse {
        public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
        public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
        public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    /** Percent of the activity's width. */
    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getWidth() * percent / 100);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void StartActivity(BA ba, Object activity) {
        // Only a module's Class is taken here; B4A's StartActivity also accepts an activity name
        // as a string or an Intent.
        Intent intent = new Intent(BA.applicationContext, (Class<?>) activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BA.applicationContext.startActivity(intent);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub sub, Object sender) {
        ba.waitFor(event, sub, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub sub, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                sub.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = new ProgressDialog(ba.activity);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = null;
    }

    public static void LogImpl(String id, String message, int color) {
        Log.i("B4A", message);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /**
     * Modal: shows the dialog with the buttons whose text isn't "" and runs the main looper's
     * messages until a button closes it; returns the DialogResponse of that button.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) throws Exception {
        int[] result = {DialogResponse.CANCEL};
        DialogInterface.OnClickListener listener = (dialog, which) -> result[0] = which;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.activity).setMessage(message).setTitle(title).setCancelable(false);
        if (positive.length() > 0)
            builder.setPositiveButton(positive, listener);
        if (cancel.length() > 0)
            builder.setNeutralButton(cancel, listener);
        if (negative.length() > 0)
            builder.setNegativeButton(negative, listener);
        if (icon != null)
            builder.setIcon(new BitmapDrawable(ba.activity.getResources(), icon));
        AlertDialog dialog = builder.show();
        MessageQueue queue = Looper.myQueue();
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        while (dialog.isShowing()) {
            if (queue.isIdle()) {
                Thread.sleep(5);
                continue;
            }
            Message msg = (Message) next.invoke(queue);
            msg.getTarget().dispatchMessage(msg);
        }
        return result[0];
    }
}
