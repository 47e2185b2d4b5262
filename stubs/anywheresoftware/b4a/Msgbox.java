// Stand-in for the B4A runtime's Msgbox: the state of its modal dialogs (Common.Msgbox2 is modal).
package anywheresoftware.b4a;

public class Msgbox {
    public static boolean isDismissing;

    /**
     * The body is empty in this stub, unlike B4A, whose dismiss closes the open message boxes.
     */
    public static void dismiss(boolean onlyMessageBoxes) {
    }
}
