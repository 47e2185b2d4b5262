// Stand-in for the B4A runtime's ViewWrapper: the base of the view wrappers. Left, top, width and
// height are the view's layout params (a BALayout child's margins), so they read back at once.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private ViewGroup.MarginLayoutParams margins() {
        return (ViewGroup.MarginLayoutParams) getObject().getLayoutParams();
    }

    private ViewGroup.LayoutParams params() {
        return getObject().getLayoutParams();
    }

    public int getLeft() {
        return params() == null ? getObject().getLeft() : margins().leftMargin;
    }

    public int getTop() {
        return params() == null ? getObject().getTop() : margins().topMargin;
    }

    public int getWidth() {
        return params() == null || params().width < 0 ? getObject().getWidth() : params().width;
    }

    public int getHeight() {
        return params() == null || params().height < 0 ? getObject().getHeight() : params().height;
    }

    public void setLeft(int left) {
        margins().leftMargin = left;
        getObject().requestLayout();
    }

    public void setTop(int top) {
        margins().topMargin = top;
        getObject().requestLayout();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void setBackground(android.graphics.drawable.Drawable drawable) {
        getObject().setBackground(drawable);
    }

    /** Left, top, right, bottom. */
    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    /**
     * Inflates res/layout/name into the parent, binds each view that has an id to the module's
     * field _id and raises id_click on a click when the module has that sub.
     */
    static void loadLayout(ViewGroup parent, String name, BA ba) {
        Context context = parent.getContext();
        int first = parent.getChildCount();
        // Inflates an Android layout resource named name; B4A's LoadLayout instead reads a
        // designer .bal file from the assets.
        LayoutInflater.from(context).inflate(context.getResources().getIdentifier(name, "layout", context.getPackageName()), parent, true);
        for (int i = first; i < parent.getChildCount(); i++)
            bind(parent.getChildAt(i), ba);
    }

    @SuppressWarnings("unchecked")
    private static void bind(View view, BA ba) {
        if (view.getId() != View.NO_ID) {
            String id = view.getResources().getResourceEntryName(view.getId()).toLowerCase(BA.cul);
            try {
                for (Field field : ba.activity.getClass().getFields())
                    if (field.getName().equals("_" + id)) {
                        if (field.get(ba.activity) == null)
                            field.set(ba.activity, field.getType().getConstructor().newInstance());
                        ((AbsObjectWrapper<View>) field.get(ba.activity)).setObject(view);
                    }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
            if (ba.subExists(id + "_click"))
                view.setOnClickListener(v -> ba.raiseEvent(v, id + "_click"));
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba);
    }
}
