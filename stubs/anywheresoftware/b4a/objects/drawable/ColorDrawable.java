// Stand-in for the B4A runtime's ColorDrawable: a GradientDrawable of one color, with rounded
// corners and an optional border. Initialize2 takes its arguments in the order the app passes them.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class ColorDrawable extends anywheresoftware.b4a.AbsObjectWrapper<Drawable> {
    public void Initialize(int color, int cornerRadius) {
        Initialize2(color, 0, 0, cornerRadius);
    }

    public void Initialize2(int color, int borderWidth, int borderColor, int cornerRadius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(borderWidth, borderColor);
        setObject(drawable);
    }
}
