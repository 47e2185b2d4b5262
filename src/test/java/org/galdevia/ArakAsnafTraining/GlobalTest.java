/*
 * Calls global's static helpers through a BA built for that module, covering dates in the
 * Gregorian and Persian calendars, digit and string conversion, JSON parsing into B4A lists and
 * maps, ids kept in the app database, and view styling. Setup starts the web API and runs prepare,
 * so the process globals and the database tables exist before each test. Tests that need a themed
 * Context or an activity launch exam first and pass its activityBA where the helper needs an
 * activity.
 */
package org.galdevia.ArakAsnafTraining;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.*;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GlobalTest {
    private HttpServer api;
    private BA ba;

    @Before
    public void start() throws Exception {
        api = AppRun.startApi();
        AppRun.prepare(AppRun.address(api));
        // With no layout and no process BA, this BA holds no activity, because the application
        // context is not an Activity.
        ba = new BA(BA.applicationContext, null, null, "org.galdevia.ArakAsnafTraining", "org.galdevia.ArakAsnafTraining.global");
    }

    @After
    public void stop() {
        AppRun.end(api);
    }

    @Test
    public void dates() throws Exception {
        // Month and day come out zero-padded: 2023/3/21 becomes 1402/01/01.
        assertEquals("1402/01/01", global._miladitoshamsi(ba, 2023, 3, 21));
        // 9/22 is day 31 of month 6, and the next day starts month 7, so months 1 to 6 have 31
        // days.
        assertEquals("1402/06/31", global._miladitoshamsi(ba, 2023, 9, 22));
        assertEquals("1402/07/01", global._miladitoshamsi(ba, 2023, 9, 23));
        // January 1 falls in the previous Persian year, 1401 in 2023 and 1402 in 2024.
        assertEquals("1401/10/11", global._miladitoshamsi(ba, 2023, 1, 1));
        assertEquals("1402/10/11", global._miladitoshamsi(ba, 2024, 1, 1));
        // 2024/3/20 is already 1403/01/01, while 2025/3/20 is day 30 of month 12, so the Gregorian
        // date of the new year moves between years.
        assertEquals("1403/01/01", global._miladitoshamsi(ba, 2024, 3, 20));
        assertEquals("1403/12/30", global._miladitoshamsi(ba, 2025, 3, 20));
        Calendar today = Calendar.getInstance();
        // Passing 0, 0, 0 gives the same result as today's date.
        assertEquals(global._miladitoshamsi(ba, today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)),
                global._miladitoshamsi(ba, 0, 0, 0));
        // The reverse conversion gives unpadded month and day, and it also accepts '-' as the
        // separator.
        assertEquals("2023/3/21", global._shamsitomiladi(ba, "1402/01/01"));
        assertEquals("2023/9/22", global._shamsitomiladi(ba, "1402-06-31"));
        String todayShamsi = global._gettodaydate(ba);
        assertTrue(todayShamsi, todayShamsi.matches("14\\d\\d/\\d\\d/\\d\\d"));
        // _gettodaydate pads month and day, so removing "/0" turns for example 1402/07/05 into
        // 1402/7/5, PersianDate's unpadded form.
        assertEquals(new anywheresoftware.b4a.student.PersianDate().getDate(0, 0, 0, "/"), todayShamsi.replace("/0", "/"));
    }

    @Test
    public void text() throws Exception {
        assertEquals("۱۴۰۲/۰۷/۰۵", global._convertenglish2persian(ba, "1402/07/05"));
        assertEquals("1402/07/05", global._convertpersian2english(ba, "۱۴۰۲/۰۷/۰۵"));
        // A null input gives an empty string rather than an exception.
        assertEquals("", global._convertpersian2english(ba, null));
        assertEquals(Arrays.asList("1402", "7", "5"), global._split(ba, "1402/7/5", "/").getObject());
        // A trailing separator leaves an empty last piece, and a separator may be longer than one
        // character.
        assertEquals(Arrays.asList("a", ""), global._split(ba, "a/", "/").getObject());
        assertEquals(Arrays.asList("a", "b"), global._split(ba, "a--b", "--").getObject());
        // The name after the last '/', or the whole string when there is none.
        assertEquals("b.jpg", global._getfilename(ba, "/sdcard/a/b.jpg"));
        assertEquals("b.jpg", global._getfilename(ba, "b.jpg"));
        // '=' becomes %3D and '|' becomes %7C, while '*' stays as it is, as with
        // java.net.URLEncoder.
        assertEquals("questionId%3D1%7CanswerId%3D2**", global._encodeurl(ba, "questionId=1|answerId=2**"));
        // 12.7 is truncated to 12, not rounded.
        assertEquals(12, global._cint(ba, "12.7"));
        assertEquals("7", global._cstring(ba, 7));
    }

    @Test
    public void json() throws Exception {
        anywheresoftware.b4a.objects.collections.List list = global._jsontolist(ba, "[1,{\"a\":[2,3]}]");
        assertEquals(1, list.Get(0));
        // A nested JSON object becomes a Map.MyMap, and its inner array compares equal to a plain
        // Java list.
        assertEquals(Arrays.asList(2, 3), ((Map.MyMap) list.Get(1)).get("a"));
        assertEquals("c", ((Map.MyMap) global._jsontomap(ba, "{\"a\":{\"b\":\"c\"}}").Get("a")).get("b"));
        // Invalid JSON gives a wrapper with no object instead of throwing.
        assertNull(global._jsontolist(ba, "{").getObjectOrNull());
        assertNull(global._jsontomap(ba, "[").getObjectOrNull());
    }

    @Test
    public void localIds() throws Exception {
        String id = global._getdeviceid(ba);
        assertFalse(id.isEmpty());
        // Later calls return the same stored id.
        assertEquals(id, global._getdeviceid(ba));
        // With the stored value cleared, a new id is made instead of the text null, and the new
        // one is then stable too.
        AppRun.execute("update setting set deviceid = null");
        String renewed = global._getdeviceid(ba);
        assertNotEquals("null", renewed);
        assertEquals(renewed, global._getdeviceid(ba));

        // An empty [default] table gives an empty string; after an insert, the stored usergid is
        // returned.
        assertEquals("", global._getcustomergid(ba));
        AppRun.execute("insert into [default] (usergid) values (?)", "u-42");
        assertEquals("u-42", global._getcustomergid(ba));

        Map.MyMap city = new Map.MyMap();
        city.put("id", "3");
        global._cities.Initialize();
        global._cities.Add(city);
        // The city's id is stored as the text 3, but looking up the number 3 still finds it, and
        // the wrapper holds the same map; an unknown id gives null.
        assertSame(city, global._getcitybyid(ba, 3).getObject());
        assertNull(global._getcitybyid(ba, 9));
    }

    @Test
    public void viewStyles() throws Exception {
        // Launched to get a themed activity Context for the new views.
        exam activity = AppRun.launch();
        ConcreteViewWrapper view = new ConcreteViewWrapper();
        view.setObject(new TextView(activity));
        // Arguments are fill color, corner radius 8, border width 2 and border color; the
        // background becomes a GradientDrawable.
        global._changebackgroundcolor(ba, view, Color.RED, 8, 2, Color.BLUE);
        assertEquals(Color.RED, ((GradientDrawable) view.getObject().getBackground()).getColor().getDefaultColor());
        assertEquals(8f, ((GradientDrawable) view.getObject().getBackground()).getCornerRadius(), 0);

        RadioButton radio = new RadioButton(activity);
        view.setObject(radio);
        global._setcolortintlist(ba, view, Color.GREEN, Color.GRAY, Color.LTGRAY);
        int checked = android.R.attr.state_checked, enabled = android.R.attr.state_enabled;
        // The three colors are for checked and enabled, enabled only, and any other state.
        assertEquals(Color.GREEN, radio.getButtonTintList().getColorForState(new int[] {checked, enabled}, 0));
        assertEquals(Color.GRAY, radio.getButtonTintList().getColorForState(new int[] {enabled}, 0));
        assertEquals(Color.LTGRAY, radio.getButtonTintList().getColorForState(new int[] {}, 0));

        ListViewWrapper list = new ListViewWrapper();
        list.setObject(new ListView(activity));
        global._setdivider(ba, list, Color.BLUE, 5);
        assertEquals(5, list.getObject().getDividerHeight());
        assertEquals(Color.BLUE, ((GradientDrawable) list.getObject().getDivider()).getColor().getDefaultColor());

        HorizontalScrollViewWrapper scroll = new HorizontalScrollViewWrapper();
        scroll.setObject(new HorizontalScrollView(activity));
        global._disablehorizontalscroll(ba, scroll);
        assertFalse(scroll.getObject().isHorizontalScrollBarEnabled());
    }

    @Test
    public void activityViews() throws Exception {
        exam activity = AppRun.launch();
        // _getcurrentactivity wraps the activity's root layout.
        assertSame(activity.layout, global._getcurrentactivity(activity.activityBA).getObject());

        global._setstatusbarcolor(activity.activityBA, Color.MAGENTA, global._getcurrentactivity(activity.activityBA));
        // The main looper is idled before the window is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.MAGENTA, activity.getWindow().getStatusBarColor());
        int light = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Besides the color, the light status bar flag is set on the layout.
        assertEquals(light, activity.layout.getSystemUiVisibility() & light);

        global._showloading(activity.activityBA);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The loading dialog is a ProgressDialog that cannot be cancelled.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());

        TabStripViewPager tabs = new TabStripViewPager();
        LinearLayout container = new LinearLayout(activity);
        container.addView(new TextView(activity));
        container.addView(new ImageView(activity));
        container.addView(new TextView(activity));
        // tabStrip is private, so reflection is used to place a container of two TextViews around
        // an ImageView.
        Field strip = TabStripViewPager.class.getDeclaredField("tabStrip");
        strip.setAccessible(true);
        ((TabStripViewPager.TabStrip) strip.get(tabs)).tabsContainer = container;
        // Only the TextView children, indices 0 and 2, are returned as tab labels.
        assertEquals(Arrays.asList(container.getChildAt(0), container.getChildAt(2)), global._getalltablabels(ba, tabs).getObject());

        PanelWrapper panel = new PanelWrapper();
        panel.Initialize(activity.activityBA, "");
        ImageViewWrapper image = new ImageViewWrapper();
        image.setObject(new ImageView(activity));
        // The view is laid out at 40 by 30, smaller than the 100 by 80 bitmap.
        panel.AddView(image.getObject(), 0, 0, 40, 30);
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        bitmap.setObject(Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888));
        Bitmap shown = global._image_roundcorners(ba, image, bitmap, 6).getObject();
        // The rounded bitmap takes the view's size, not the source bitmap's, and is set as the
        // view's drawable.
        assertEquals(40, shown.getWidth());
        assertEquals(30, shown.getHeight());
        assertSame(shown, ((BitmapDrawable) image.getObject().getDrawable()).getBitmap());
    }
}
