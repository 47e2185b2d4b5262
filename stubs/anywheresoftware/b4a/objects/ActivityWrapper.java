// Stand-in for the B4A runtime's ActivityWrapper: a wrapper around an activity's BALayout.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private BA ba;

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        this.ba = ba;
        setObject((BALayout) ba.vg);
    }

    public void LoadLayout(String layout, BA ba) {
        loadLayout(getObject(), layout, ba);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
