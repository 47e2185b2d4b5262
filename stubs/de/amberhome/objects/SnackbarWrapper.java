// Stand-in for the Snackbar library: a bar with the text at the bottom of the given view, which
// goes after its duration.
package de.amberhome.objects;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class SnackbarWrapper {
    public static final int DURATION_LONG = 2750;
    private ViewGroup parent;
    private TextView bar;
    private int duration;

    public void Initialize(BA ba, String eventName, View parent, CharSequence text, int duration) {
        this.parent = (ViewGroup) parent;
        this.duration = duration;
        bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setGravity(Gravity.CENTER);
        bar.setBackgroundColor(0xFF323232);
    }

    /**
     * Show adds and later removes a plain view with no slide animation or swipe to dismiss, unlike
     * Android's Snackbar, which animates in.
     */
    public void Show() {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Common.DipToCurrent(48));
        lp.topMargin = parent.getHeight() - lp.height;
        parent.addView(bar, lp);
        TextView shown = bar;
        BA.handler.postDelayed(() -> parent.removeView(shown), duration);
    }
}
