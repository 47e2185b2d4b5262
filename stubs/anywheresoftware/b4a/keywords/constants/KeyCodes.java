// Stand-in for the B4A runtime's keywords.constants.KeyCodes: the key codes that subs compare with.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
