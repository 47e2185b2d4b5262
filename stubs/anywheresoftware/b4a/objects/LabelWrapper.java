// Stand-in for the B4A runtime's LabelWrapper: a wrapper around a TextView.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class LabelWrapper extends TextViewWrapper<TextView> {
    /**
     * eventName is ignored here, unlike B4A, which raises the label's Click and LongClick events.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new TextView(ba.activity));
    }
}
