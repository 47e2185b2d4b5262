/*
 * Runs a timed multiple-choice exam screen. On creation it loads a layout, downloads questions and
 * answers over HTTP, and builds one card per question inside a scroll view, with a radio button
 * for each answer. Finishing checks that every card has a checked answer, asks for confirmation,
 * scores the checked answers and reports the outcome over HTTP before opening the result screen.
 * The Android lifecycle methods forward each callback to the static processBA, which raises the
 * underscore-prefixed subs by event name. State is shared through static fields and the static
 * mostCurrent instance, and network steps run as resumable state machines that suspend on WaitFor
 * and continue when the job completes.
 */
package org.galdevia.ArakAsnafTraining;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class exam extends Activity implements B4AActivity{
	/**
	 * Instance currently in the foreground. It is set in onCreate and onResume, cleared in
	 * onPause, and used by the static subs to reach views and the activity's BA.
	 */
	public static exam mostCurrent;
	/**
	 * Guard for WaitForLayout. It is false from onCreate until the layout first has a width, so
	 * the creation sequence runs once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and cleared after its first raise, so only the first creation in
	 * the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. onCreate finishes it when a
     * new instance starts, so two copies of this screen do not stay alive together.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached result of the lookup for an activity_keypress sub. Null means not yet checked, so the
     * lookup happens on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Start point for the period calculated in the timer tick; _process_globals leaves it at zero.
 */
public static long _startdate = 0L;
/**
 * Record of wrong answers, built by _checkpass and sent with the failing report in UpdateState. It
 * is static so it survives across the resumable subs.
 */
public static String _strexamresult = "";
public anywheresoftware.b4a.objects.collections.List _lstquestions = null;
public anywheresoftware.b4a.objects.collections.List _lstanswers = null;
public de.amberhome.objects.appcompat.ACFlatButtonWrapper _btn_back = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv_questions = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblquestion = null;
public de.amberhome.objects.appcompat.ACButtonWrapper _btn_finish = null;
public anywheresoftware.b4a.objects.Timer _timercountdown = null;
public de.amberhome.objects.SnackbarWrapper _snack = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public b4a.example.dateutils _dateutils = null;
public org.galdevia.ArakAsnafTraining.main _main = null;
public org.galdevia.ArakAsnafTraining.starter _starter = null;
public org.galdevia.ArakAsnafTraining.register _register = null;
public org.galdevia.ArakAsnafTraining.global _global = null;
public org.galdevia.ArakAsnafTraining.home _home = null;
public org.galdevia.ArakAsnafTraining.examfinish _examfinish = null;

/**
 * Delegates to the main screen's process-wide initializer by reflection. Any lookup or invocation
 * failure is rethrown unchecked, which stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static Class<?> getObject() {
		return exam.class;
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
	@Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        // A paused instance that is no longer the current one must not raise events, because
        // another instance already owns processBA.
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (exam) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
         // mostCurrent is this instance at this point, so activity_pause receives the finishing
         // flag as its argument.
         if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs return without
        // raising events.
        mostCurrent = null;
        // Only a pause that is not closing the screen leaves a reference behind for the next
        // onCreate to finish.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
         mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is created in afterFirstLayout, which raises activity_resume itself. The
        // first resume after creation therefore skips the posted message.
        if (activityBA != null) { //will skip on first activity create
            BA.handler.post(new ResumeMessage(mostCurrent));        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Posted to the main handler so activity_resume is raised after onResume returns. It keeps
      * only a weak reference and does nothing if a different instance has become current by then.
      */
     private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
               BA.LogInfo("** Activity (exam) Resume **");
              		if (mostCurrent != null)
				processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals sub, which gives each view field a fresh wrapper for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
	public void onWindowFocusChanged(boolean hasFocus) {
    	super.onWindowFocusChanged(hasFocus);
		if (processBA.subExists("activity_windowfocuschanged"))
			processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
	}
	@Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
			Object[] o;
            // A grant result of zero is PackageManager.PERMISSION_GRANTED. Every other value is
            // reported as denied, with one event raised per permission.
            if (grantResults[i] == 0)
				o = new Object[] {permissions[i], true};
            else
				o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Routes a click on an added menu item to the sub named after the item's lower-cased event
     * name plus _click, passing the item title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
    	}
    }
     @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
         boolean result = false;
         super.onCreateOptionsMenu(menu);
         // The home button is enabled through reflection only when an activity_actionbarhomeclick
         // sub exists; a failure is only printed.
         try {
		    if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
				}
		} catch (Exception e) {
			e.printStackTrace();
		}
         // A hook returning true takes over the menu, and the items collected by addMenuItem are
         // then not added.
         result = processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu});
         if (result)
			return true;
         if (menuItems == null)
			return false;
		 for (B4AMenuItem mi : menuItems) {
       		 android.view.MenuItem menuitem = menu.add(mi.title);
       		 if (mi.drawable != null) {
                    menuitem.setIcon(mi.drawable);
            }
             if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (mi.addToBar) {
					    // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM: the item is shown in the
					    // action bar when there is space.
					    android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuitem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
             }
            menuitem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(mi.eventName.toLowerCase(BA.cul)));
         }
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Items are kept until onCreateOptionsMenu builds the menu. The list is created lazily when
     * the first item arrives.
     */
    public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is handled in a posted runnable. The key is
			// consumed at once, whatever the sub later returns.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Raises activity_keypress and treats a null or true result as consumed. A false result
		 * for the back key closes the screen; false for any other key lets the system handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result from activity_keyup consumes the event.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}

@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is created once per process and registers the device density for scaling;
        // later creations reuse it.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "org.galdevia.ArakAsnafTraining", "org.galdevia.ArakAsnafTraining.exam");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A previous instance that was paused without finishing is closed, so only this one
			// remains.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (exam).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must be called before setContentView, which is why the title is removed
		// here.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is scheduled here only when the starter helper returns true; wl is also
        // handed to the helper.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then pins that size in the
	 * layout params and runs the creation sequence once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and its wrapper, runs global initialization, then raises
	 * activity_create and activity_resume. It stops early if another instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "org.galdevia.ArakAsnafTraining", "org.galdevia.ArakAsnafTraining.exam");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the events are sent to the shell first, and the wrapper is then
        // reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "org.galdevia.ArakAsnafTraining.exam", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (exam) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The current instance may have changed while activity_create ran, so the check is
		// repeated before resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (exam) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection on API 11 and above, so the menu is
        // rebuilt once the subs have run.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			} 
		}
	}

/**
 * Loads the layout before fetching questions, because GetQuestions builds its cards inside the
 * scroll view that the layout provides.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
_loadlayout();
_getquestions();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btn_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _btn_finish_click() throws Exception{
// parent is null, but the resumable subs reach only static members through it. Java resolves
// static access by type, so no null dereference occurs.
ResumableSub_btn_finish_Click rsub = new ResumableSub_btn_finish_Click(null);
rsub.resume(processBA, null);
}
/**
 * Finish-button flow as a state machine. State 0 checks for unanswered cards, 3 warns and scrolls
 * to the first one, 4 asks for confirmation, 7 ends on cancel, and 8 scores and reports.
 */
public static class ResumableSub_btn_finish_Click extends BA.ResumableSub {
public ResumableSub_btn_finish_Click(org.galdevia.ArakAsnafTraining.exam parent) {
this.parent = parent;
}
org.galdevia.ArakAsnafTraining.exam parent;
int _result = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _msgresult = 0;
boolean _examresult = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// top of the first unanswered question, or -1
_result = _checkempty();
if (true) break;

case 1:
// The default path is the confirmation at state 4; state 3 is taken only when a card without a
// checked answer was found.
this.state = 4;
if (_result!=-1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// Builds a centred white message in the system font for the snackbar, using a fixed string.
_cs.Initialize().Typeface(mostCurrent._main._systemfont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0647 \u06a9\u0644\u06cc\u0647 \u0633\u0648\u0627\u0644 \u0647\u0627 \u067e\u0627\u0633\u062e \u062f\u0647\u06cc\u062f")).PopAll();
parent.mostCurrent._snack.Initialize(mostCurrent.activityBA,"Snack",parent.mostCurrent._activity.getObject(),BA.ObjectToCharSequence(_cs.getObject()),parent.mostCurrent._snack.DURATION_LONG);
parent.mostCurrent._snack.Show();
// _result is the card's top within the scroll panel, so the view scrolls to that unanswered
// question.
parent.mostCurrent._sv_questions.ScrollToNow(_result);
// Sleep(0) suspends the sub and resumes it through the message queue, landing in state 9.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 9;
return;
// Resuming after the sleep ends the sub here, so the confirmation dialog is not shown while a card
// is unanswered.
case 9:
this.state = 4;
return;

case 4:
this.state = 5;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(mostCurrent._main._systemfont.getObject()).Append(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0646\u0633\u0628\u062a \u0628\u0647 \u0627\u062a\u0645\u0627\u0645 \u0622\u0632\u0645\u0648\u0646 \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062f\u0627\u0631\u06cc\u062f \u061f")).PopAll();
// Msgbox2 returns the pressed button directly. The first text labels the positive button, the
// third labels cancel, and no neutral button is shown because its text is empty.
_msgresult = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence(_cs.getObject()),BA.ObjectToCharSequence(""),"\u0627\u062a\u0645\u0627\u0645 \u0622\u0632\u0645\u0648\u0646","","\u0627\u0646\u0635\u0631\u0627\u0641",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (true) break;

case 5:
this.state = 8;
if (_msgresult!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 7;
}if (true) break;

// Any response other than positive hides the progress dialog and returns, leaving state 8 set but
// never run.
case 7:
this.state = 8;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return;

case 8:
this.state = -1;
// Shows the loading indicator that UpdateState hides in its final state.
parent.mostCurrent._global._showloading(mostCurrent.activityBA);
_examresult = _checkpass();
_updatestate(_examresult);
if (true) break;

            }
        }
    }
}
/**
 * Scans cards in child order and returns the pixel top of the first one with no checked radio
 * button. It returns -1 when every card has one or the panel is empty. Example: cards at 10, 330
 * and 650 dip with the second unchecked return 330 dip converted to pixels.
 */
public static int  _checkempty() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl_question = null;
boolean _checked = false;
int _j = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdo = null;
{
final int step2 = 1;
// With no children the limit is -1 and the loop does not run.
final int limit2 = (int) (mostCurrent._sv_questions.getPanel().getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_pnl_question = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_question.setObject((android.view.ViewGroup)(mostCurrent._sv_questions.getPanel().GetView(_i).getObject()));
_checked = anywheresoftware.b4a.keywords.Common.False;
{
final int step4 = 1;
final int limit4 = (int) (_pnl_question.getNumberOfViews()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
// Only radio buttons count; the question label and the answer labels in the card are skipped.
if (_pnl_question.GetView(_j).getObjectOrNull() instanceof android.widget.RadioButton) {
_rdo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rdo.setObject((android.widget.RadioButton)(_pnl_question.GetView(_j).getObject()));
if (_rdo.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_checked = anywheresoftware.b4a.keywords.Common.True;
break;}
 }
 }
};
// A card without any radio buttons also counts as unanswered here.
if (_checked==anywheresoftware.b4a.keywords.Common.False) { 
return _pnl_question.getTop();}
 }
};
return (int) (-1);
}
/**
 * Compares each checked radio button's tag, which holds the answer id, with CorrectId in the
 * card's tag map. It counts the mismatches and appends one record per mismatch to _strexamresult.
 * Unanswered cards add nothing to the count.
 */
public static boolean  _checkpass() throws Exception{
int _count = 0;
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _pnl_question = null;
int _j = 0;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdo = null;
anywheresoftware.b4a.objects.collections.Map _tag = null;
int _correctid = 0;
int _answerid = 0;
// The record is rebuilt from empty on each scoring run, so pressing finish again does not carry
// old entries.
mostCurrent._strexamresult = "";
_count = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._sv_questions.getPanel().getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_pnl_question = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_question.setObject((android.view.ViewGroup)(mostCurrent._sv_questions.getPanel().GetView((int) (_i)).getObject()));
{
final int step4 = 1;
final int limit4 = (int) (_pnl_question.getNumberOfViews()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
if (_pnl_question.GetView(_j).getObjectOrNull() instanceof android.widget.RadioButton) {
_rdo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
_rdo.setObject((android.widget.RadioButton)(_pnl_question.GetView(_j).getObject()));
if (_rdo.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_tag = new anywheresoftware.b4a.objects.collections.Map();
// The card's tag is the question map stored by _loadquestions, so CorrectId and Id come from the
// downloaded question.
_tag.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_pnl_question.getTag()));
_correctid = (int) (BA.ObjectToNumber(_tag.Get((Object)("CorrectId"))));
_answerid = (int) (BA.ObjectToNumber(_rdo.getTag()));
if (_correctid==_answerid) { 
 }else {
// Example: question 7 with correct answer 21 and chosen answer 23 appends
// questionId=7|correctId=21|answerId=23** to the record.
mostCurrent._strexamresult = mostCurrent._strexamresult+"questionId="+BA.ObjectToString(_tag.Get((Object)("Id")))+"|"+"correctId="+BA.NumberToString(_correctid)+"|"+"answerId="+BA.NumberToString(_answerid)+"**";
_count = (int) (_count+1);
 };
 };
 }
 }
};
 }
};
// at most two wrong answers pass the exam
if (_count<=2) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Filters all downloaded answers linearly and returns the maps whose QuestionId converts to the
 * given id. With no matches the result is an empty initialized list, never null. Each call scans
 * the whole answer list, so building every card costs questions times answers comparisons.
 */
public static anywheresoftware.b4a.objects.collections.List  _getanswersofquestion(int _questionid) throws Exception{
anywheresoftware.b4a.objects.collections.List _result = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mp = null;
_result = new anywheresoftware.b4a.objects.collections.List();
_result.Initialize();
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._lstanswers.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstanswers.Get(_i)));
if (mostCurrent._global._cint(mostCurrent.activityBA,BA.ObjectToString(_mp.Get((Object)("QuestionId"))))==_questionid) { 
_result.Add(_mp.getObject());
 };
 }
};
return _result;
}
/**
 * Starts the download sub. It returns at the first WaitFor, so activity_create completes before
 * the questions arrive.
 */
public static void  _getquestions() throws Exception{
ResumableSub_GetQuestions rsub = new ResumableSub_GetQuestions(null);
rsub.resume(processBA, null);
}
/**
 * Download flow. State 0 requests the questions, 3 stores them and requests the answers, 6 stores
 * the answers and builds the cards, and 11 reports a failed question download and closes the
 * screen.
 */
public static class ResumableSub_GetQuestions extends BA.ResumableSub {
public ResumableSub_GetQuestions(org.galdevia.ArakAsnafTraining.exam parent) {
this.parent = parent;
}
org.galdevia.ArakAsnafTraining.exam parent;
anywheresoftware.b4a.sql.SQL.CursorWrapper _dt = null;
anywheresoftware.b4a.samples.httputils2.httpjob _http = null;
String _strlink = "";
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dt = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the first row of the information table for the student id. The cursor is closed before the
// request because no other column is needed later.
_dt.setObject(mostCurrent._main._sql.ExecQuery("select * from information"));
_dt.setPosition((int) (0));
parent.mostCurrent._global._showloading(mostCurrent.activityBA);
_http = new anywheresoftware.b4a.samples.httputils2.httpjob();
_http._initialize(processBA,"getQuestions",exam.getObject());
// Mode 3 request: guildGid, the student id and the device id are appended to the base web API
// address.
_strlink = mostCurrent._main._webapi+"mode=3&guildGid="+mostCurrent._main._guidid+"&studentid="+_dt.GetString("studentid")+"&deviceId="+mostCurrent._global._getdeviceid(mostCurrent.activityBA);
_dt.Close();
_http._download(_strlink);
// Suspends until the jobdone event for this job arrives. The job then comes back as result[0] in
// state 13.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_http));
this.state = 13;
return;
case 13:
this.state = 1;
_job = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
if (true) break;

case 1:
this.state = 12;
if (_job._success) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._lstquestions = mostCurrent._global._jsontolist(mostCurrent.activityBA,_job._getstring());
_strlink = mostCurrent._main._webapi+"mode=4&guildGid="+mostCurrent._main._guidid+"&deviceId="+mostCurrent._global._getdeviceid(mostCurrent.activityBA);
// The same job object is reused for the answers request, which is again waited on through jobdone.
_http._download(_strlink);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_http));
this.state = 14;
return;
case 14:
this.state = 4;
_job = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_job._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
parent.mostCurrent._lstanswers = mostCurrent._global._jsontolist(mostCurrent.activityBA,_job._getstring());
// Cards are built only after both lists are in place, because each card looks up its answers in
// _lstanswers.
_loadquestions();
 if (true) break;

// A failed answers download leaves the screen without cards, and the sub ends with no message.
case 8:
this.state = 9;
 if (true) break;

case 9:
this.state = 12;
;
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0634\u0628\u06a9\u0647 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Closing the screen after the toast means a failed question download never shows an empty exam.
parent.mostCurrent._activity.Finish();
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Target name for the jobdone events; the resumable subs receive the results through WaitFor.
 */
public static void  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
}
/**
 * Raised on each creation. It gives every view field a new wrapper and clears the wrong-answer
 * record, while _startdate keeps the value set by _process_globals.
 */
public static String  _globals() throws Exception{
mostCurrent._lstquestions = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lstanswers = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._btn_back = new de.amberhome.objects.appcompat.ACFlatButtonWrapper();
mostCurrent._sv_questions = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._lblquestion = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_finish = new de.amberhome.objects.appcompat.ACButtonWrapper();
mostCurrent._timercountdown = new anywheresoftware.b4a.objects.Timer();
mostCurrent._snack = new de.amberhome.objects.SnackbarWrapper();
_strexamresult = "";
return "";
}
public static String  _loadlayout() throws Exception{
mostCurrent._activity.LoadLayout("exam",mostCurrent.activityBA);
// Removes the back button's padding after the layout has applied its own.
mostCurrent._btn_back.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
return "";
}
/**
 * Rebuilds the scroll panel from the two downloaded lists: one card per question, then one radio
 * button and label per answer. It then sizes the panel to fit, starts the countdown timer and
 * hides the loading dialog.
 */
public static String  _loadquestions() throws Exception{
int _top = 0;
int _height = 0;
int _i = 0;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _rdo_top = 0;
anywheresoftware.b4a.objects.collections.List _lstanswerofquestion = null;
int _j = 0;
anywheresoftware.b4a.objects.collections.Map _mp2 = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rdo = null;
anywheresoftware.b4a.objects.LabelWrapper _lblanswer = null;
_top = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10));
// Every card has the same fixed height of 300 dip, regardless of how many answers it holds.
_height = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
mostCurrent._sv_questions.getPanel().RemoveAllViews();
mostCurrent._sv_questions.getPanel().setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))});
{
final int step8 = 1;
final int limit8 = (int) (mostCurrent._lstquestions.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_mp = new anywheresoftware.b4a.objects.collections.Map();
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(mostCurrent._lstquestions.Get(_i)));
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
// Each card loads item_question, after which _lblquestion is filled and placed for this question's
// label.
_pnl.Initialize(mostCurrent.activityBA,"pnl_question");
_pnl.LoadLayout("item_question",mostCurrent.activityBA);
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_pnl.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// The card's tag holds the question map, which _checkpass later reads for Id and CorrectId.
_pnl.setTag(_mp.getObject());
mostCurrent._lblquestion.setText(BA.ObjectToCharSequence(_mp.Get((Object)("Question"))));
mostCurrent._lblquestion.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._lblquestion.setTextSize((float) (14));
// The card spans the full screen width at the running top offset.
mostCurrent._sv_questions.getPanel().AddView((android.view.View)(_pnl.getObject()),(int) (0),_top,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
mostCurrent._lblquestion.setLeft(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
mostCurrent._lblquestion.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lblquestion.setTypeface((android.graphics.Typeface)(mostCurrent._main._systemboldfont.getObject()));
// The width is read after AddView because the card's width is known only once it has been added.
mostCurrent._lblquestion.setWidth((int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
// Example: with three questions the cards start at 10, 330 and 650 dip. _top ends at 970 dip,
// which becomes the scroll panel's height.
_top = (int) (_top+_height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
// Answers start directly below the question label and step down 40 dip each.
_rdo_top = (int) (mostCurrent._lblquestion.getTop()+mostCurrent._lblquestion.getHeight());
_lstanswerofquestion = new anywheresoftware.b4a.objects.collections.List();
_lstanswerofquestion = _getanswersofquestion((int) (BA.ObjectToNumber(_mp.Get((Object)("Id")))));
{
final int step19 = 1;
final int limit19 = (int) (_lstanswerofquestion.getSize()-1);
_j = (int) (0) ;
for (;_j <= limit19 ;_j = _j + step19 ) {
_mp2 = new anywheresoftware.b4a.objects.collections.Map();
_mp2.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstanswerofquestion.Get(_j)));
_rdo = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
// All radio buttons share the rdoAnswers event name. Buttons in the same parent panel are
// exclusive, so each card allows one checked answer.
_rdo.Initialize(mostCurrent.activityBA,"rdoAnswers");
// the tag holds the answer id
_rdo.setTag(_mp2.Get((Object)("Id")));
// The radio button sits in a 50 dip square at the card's right edge.
_pnl.AddView((android.view.View)(_rdo.getObject()),(int) (_pnl.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),_rdo_top,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
_lblanswer = new anywheresoftware.b4a.objects.LabelWrapper();
_lblanswer.Initialize(mostCurrent.activityBA,"");
_lblanswer.setGravity((int) (anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
_lblanswer.setTypeface((android.graphics.Typeface)(mostCurrent._main._systemfont.getObject()));
_lblanswer.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblanswer.setText(BA.ObjectToCharSequence(_mp2.Get((Object)("Answer"))));
if (mostCurrent._global._cint(mostCurrent.activityBA,BA.ObjectToString(_mp2.Get((Object)("Id"))))==mostCurrent._global._cint(mostCurrent.activityBA,BA.ObjectToString(_mp.Get((Object)("CorrectId"))))) { 
 };
_lblanswer.setTextSize((float) (16));
// The answer label fills the width to the left of the radio button. It starts 8 dip lower so its
// 30 dip height lines up with the 50 dip button.
_pnl.AddView((android.view.View)(_lblanswer.getObject()),(int) (0),(int) (_rdo_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))),_rdo.getLeft(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
_rdo_top = (int) (_rdo_top+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40)));
 }
};
 }
};
// The panel height must be set explicitly so the scroll view can reach every card.
mostCurrent._sv_questions.getPanel().setHeight(_top);
// Raises _timercountdown_tick once per second.
mostCurrent._timercountdown.Initialize(processBA,"timerCountdown",(long) (1000));
mostCurrent._timercountdown.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Hides the loading dialog shown when the download started.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
public static String  _process_globals() throws Exception{
_startdate = 0L;
return "";
}
/**
 * Once per second computes the period from _startdate to now and formats it as minutes:seconds.
 * When the minutes are negative it stops the timer and disables the finish button with a fixed
 * message. Any exception is stored and logged, and the timer keeps running.
 */
public static String  _timercountdown_tick() throws Exception{
b4a.example.dateutils._period _period = null;
String _strtime = "";
try {
DateTime.setDateFormat("yyMMddHHmm");
_period = new b4a.example.dateutils._period();
_period = mostCurrent._dateutils._periodbetween(mostCurrent.activityBA,_startdate,DateTime.getNow());
_strtime = BA.NumberToString(_period.Minutes)+":"+BA.NumberToString(_period.Seconds);
if (_period.Minutes<0) { 
mostCurrent._timercountdown.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_finish.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btn_finish.setText(BA.ObjectToCharSequence("\u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646 \u0628\u0647 \u067e\u0627\u06cc\u0627\u0646 \u0631\u0633\u06cc\u062f"));
 };
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("74784144",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static void  _updatestate(boolean _result) throws Exception{
ResumableSub_UpdateState rsub = new ResumableSub_UpdateState(null,_result);
rsub.resume(processBA, null);
}
/**
 * Report flow. State 0 sends the pass or fail report, 9 fetches the student record again, and 12
 * stores it and opens the result screen. States 14 and 17 show network errors, and 18 closes the
 * cursor and hides the progress dialog.
 */
public static class ResumableSub_UpdateState extends BA.ResumableSub {
public ResumableSub_UpdateState(org.galdevia.ArakAsnafTraining.exam parent,boolean _result) {
this.parent = parent;
this._result = _result;
}
org.galdevia.ArakAsnafTraining.exam parent;
boolean _result;
anywheresoftware.b4a.sql.SQL.CursorWrapper _dt = null;
String _strlink = "";
anywheresoftware.b4a.samples.httputils2.httpjob _http = null;
anywheresoftware.b4a.samples.httputils2.httpjob _job = null;
anywheresoftware.b4a.objects.collections.List _lstdata = null;
anywheresoftware.b4a.objects.collections.Map _mp = null;
anywheresoftware.b4a.objects.CSBuilder _cs = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_dt = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor stays open across both requests because the later record request reads codemeli and
// trackid from it; state 18 closes it.
_dt.setObject(parent.mostCurrent._main._sql.ExecQuery("select * from information"));
_dt.setPosition((int) (0));
_strlink = "";
// mode 5 reports a pass, mode 6 a fail together with the wrong answers
_strlink = BA.ObjectToString((_result==anywheresoftware.b4a.keywords.Common.True)?(parent.mostCurrent._main._webapi+"mode=5&studentId="+_dt.GetString("studentid")+"&guildGid="+parent.mostCurrent._main._guidid+"&deviceId="+parent.mostCurrent._global._getdeviceid(parent.mostCurrent.activityBA)):(parent.mostCurrent._main._webapi+"mode=6&studentId="+_dt.GetString("studentid")+"&guildGid="+parent.mostCurrent._main._guidid+"&deviceId="+parent.mostCurrent._global._getdeviceid(parent.mostCurrent.activityBA)+"&examResult="+parent.mostCurrent._global._encodeurl(parent.mostCurrent.activityBA,parent._strexamresult)));
_http = new anywheresoftware.b4a.samples.httputils2.httpjob();
_http._initialize(processBA,"studentState",parent.getObject());
_http._download(_strlink);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_http));
this.state = 19;
return;
case 19:
this.state = 7;
_job = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
if (true) break;

case 7:
this.state = 18;
if (_job._success) { 
this.state = 9;
}else {
this.state = 17;
}if (true) break;

case 9:
this.state = 10;
_http = new anywheresoftware.b4a.samples.httputils2.httpjob();
_http._initialize(processBA,"checkRegistered",parent.getObject());
// Mode 0 request keyed by codeMeli and trackId. Adding the current time as v makes each request
// URL different.
_strlink = parent.mostCurrent._main._webapi+"mode=0&codeMeli="+_dt.GetString("codemeli")+"&trackId="+_dt.GetString("trackid")+"&guildGid="+parent.mostCurrent._main._guidid+"&deviceId="+parent.mostCurrent._global._getdeviceid(parent.mostCurrent.activityBA)+"&v="+BA.NumberToString(DateTime.getNow());
_http._download(_strlink);
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_http));
this.state = 20;
return;
case 20:
this.state = 10;
_job = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
;
if (true) break;

case 10:
this.state = 15;
if (_job._success) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_lstdata = new anywheresoftware.b4a.objects.collections.List();
_lstdata = parent.mostCurrent._global._jsontolist(parent.mostCurrent.activityBA,_job._getstring());
_mp = new anywheresoftware.b4a.objects.collections.Map();
// Only the first element of the returned list is kept as the current student.
_mp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstdata.Get((int) (0))));
parent.mostCurrent._global._mpcurrentstudent = _mp;
// The pass flag is stored in the result screen's _result field before that screen is started.
parent.mostCurrent._examfinish._result = _result;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(parent.mostCurrent._examfinish.getObject()));
parent.mostCurrent._activity.Finish();
 if (true) break;

case 14:
this.state = 15;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(parent.mostCurrent._main._systemfont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0634\u0628\u06a9\u0647 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")).PopAll();
// Both failure paths show the same fixed, centred message in a long snackbar and leave the exam
// screen open, so finish can be pressed again.
parent.mostCurrent._snack.Initialize(parent.mostCurrent.activityBA,"Snack",parent.mostCurrent._activity.getObject(),BA.ObjectToCharSequence(_cs.getObject()),parent.mostCurrent._snack.DURATION_LONG);
parent.mostCurrent._snack.Show();
 if (true) break;

case 15:
this.state = 18;
;
 if (true) break;

case 17:
this.state = 18;
_cs = new anywheresoftware.b4a.objects.CSBuilder();
_cs.Initialize().Typeface(parent.mostCurrent._main._systemfont.getObject()).Alignment(BA.getEnumFromString(android.text.Layout.Alignment.class,"ALIGN_CENTER")).Color(anywheresoftware.b4a.keywords.Common.Colors.White).Append(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0634\u0628\u06a9\u0647 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")).PopAll();
parent.mostCurrent._snack.Initialize(parent.mostCurrent.activityBA,"Snack",parent.mostCurrent._activity.getObject(),BA.ObjectToCharSequence(_cs.getObject()),parent.mostCurrent._snack.DURATION_LONG);
parent.mostCurrent._snack.Show();
 if (true) break;

// Every path ends here, so the cursor is closed and the progress dialog hidden exactly once per
// run.
case 18:
this.state = -1;
;
_dt.Close();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
if (true) break;

            }
        }
    }
}
}
