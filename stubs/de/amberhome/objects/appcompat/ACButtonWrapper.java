// Stand-in for the AppCompat library's ACButtonWrapper: a wrapper around a button.
package de.amberhome.objects.appcompat;

public class ACButtonWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.Button> {
}
