// Stand-in for the B4A runtime's PanelWrapper: a wrapper around a ViewGroup (a BALayout when made here).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    /**
     * eventName is ignored in this stub, unlike B4A, which raises the panel's Touch and Click
     * events.
     */
    public void Initialize(BA ba, String eventName) {
        setObject(new BALayout(ba.activity));
    }

    public void LoadLayout(String layout, BA ba) {
        loadLayout(getObject(), layout, ba);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
        lp.leftMargin = left;
        lp.topMargin = top;
        getObject().addView(view, lp);
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper view = new ConcreteViewWrapper();
        view.setObject(getObject().getChildAt(index));
        return view;
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }
}
