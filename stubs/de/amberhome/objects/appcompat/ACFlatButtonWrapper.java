// Stand-in for the AppCompat library's ACFlatButtonWrapper: a wrapper around a flat button.
package de.amberhome.objects.appcompat;

public class ACFlatButtonWrapper extends anywheresoftware.b4a.objects.TextViewWrapper<android.widget.Button> {
}
