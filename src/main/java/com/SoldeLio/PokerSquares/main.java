/*
 * Runs a 5x5 poker-squares game screen on Android. The lifecycle methods forward to the BA runtime
 * through processBA. Once the first layout pass gives the screen a size, the runtime raises the
 * globals, activity_create and activity_resume events that reach the static game subs. The game
 * shuffles 25 distinct card numbers into _deck, computes 25 slot positions from the screen size
 * and deals one card at a time: a board is shown with its deck card, and when it docks,
 * _after_dock records the card in _slotcards and shows the next one. After the 25th card, five row
 * hands and five column hands are scored, the total is saved as a per-mode high score, and the
 * labels are filled in.
 */
package com.SoldeLio.PokerSquares;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds both the activity plumbing and the game state. Fields set in _process_globals keep their
 * values for the whole process, while _globals resets the rest on every activity creation. Static
 * subs reach view wrappers through mostCurrent, so they assume it is non-null.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. WaitForLayout, ResumeMessage and every
	 * game sub read it, so it must point to the live instance whenever they run.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true by WaitForLayout when it hands over to
	 * afterFirstLayout, so the hand-over happens once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised. It selects the one-time creation of
	 * processBA in onCreate, and it reaches _activity_create as _firsttime.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run the process-global subs only once per process, even when
     * the activity is recreated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only on the first onCreate and shared by every later instance. Every hook and event
	 * goes through it, so each lifecycle method depends on that first creation having happened.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime object, built in afterFirstLayout. It stays null until the first layout
     * pass, which onResume uses to tell a fresh creation from a real resume.
     */
    BA activityBA;
	ActivityWrapper _activity;
    /**
     * Filled through addMenuItem and turned into real menu entries in onCreateOptionsMenu; null
     * means nothing was added.
     */
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate: the window is made full screen and shows no title bar.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Points to an instance that paused without finishing. The next onCreate finishes it, so only
     * one instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFirst) {
			// Only the first creation builds the process-wide runtime object and loads the hook
			// subs of this class into it.
			processBA = new BA(this.getApplicationContext(), null, null, "com.SoldeLio.PokerSquares", "com.SoldeLio.PokerSquares.main");
			processBA.loadHtSubs(this.getClass());
            // The display density is passed to BALayout so that dip-based sizes scale on this
            // device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			// On a later creation, an older instance that is still alive and is not this one is
			// finished here.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView below, or Android rejects it.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }   
		mostCurrent = this;
        // The shared weak reference to the activity runtime object is cleared until
        // afterFirstLayout makes a new one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Each creation waits again for a layout pass. wl is handed to the starter helper, and the
		// first 5 ms poll is posted here only when that call returns true.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true)) {
		    BA.handler.postDelayed(wl, 5);
        }

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then calls afterFirstLayout
	 * exactly once. It stops without acting when a pause has cleared mostCurrent or the hand-over
	 * already happened. For example, a width of 0 on the first tick reposts the check, and a width
	 * of 1920 on the next tick goes on.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured pixel height and width into the layout params, so the root keeps
			// these fixed sizes from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The order here matters. initializeProcessGlobals must run before initializeGlobals, because
	 * _globals sizes its arrays by _totalcards, which stays 0 until _process_globals sets it to
	 * 25. _globals must run before activity_create, which fills those arrays.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one continues.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "com.SoldeLio.PokerSquares", "com.SoldeLio.PokerSquares.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the static ViewWrapper.lastId counter before this instance's views are made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // This branch runs only when the runtime check reports shell mode; it raises the extra
        // SHELL and CREATE events and reinitializes the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "com.SoldeLio.PokerSquares.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // activity_create gets the first-time flag; clearing isFirst afterwards makes every later
        // creation pass false.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may lead to another instance becoming current, so resume is raised only
		// while this one still is.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, invalidateOptionsMenu is called by reflection so the menu is
        // rebuilt from items added during create. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}
	}
	/**
	 * The list is made on first use. Items keep their order and duplicates are kept.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * With no items and no hook taking over, it returns false and Android shows no menu. Each item
	 * gets its title and icon, SHOW_AS_ACTION_IF_ROOM on API 11+ when addToBar is set, and a click
	 * listener. The home button is enabled by reflection only if an action-bar home-click sub
	 * exists.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over building the menu, and the stored items are then
		// skipped.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);			
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with the runtime culture, so an item named mnuNew
            // raises mnunew_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar's home item raises the home-click event instead of the normal handling.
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when its sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Returns true, so a click never falls through to onOptionsItemSelected; the item title is the
	 * event sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed by _setupslot to each board's _initialize together with the After_Dock callback name.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached results of subExists; null means not yet looked up, so each lookup is done at most
	 * once per instance.
	 */
	private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		 * A null or true result consumes the key, and a false result for Back finishes the
		 * activity. _activity_keypress returns True for every Back press, so leaving happens only
		 * through its own double-press Finish call. Other keys return False here and reach super.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	
	@Override
	public void onDestroy() {
        // Clears previousOne so a destroyed instance is no longer finished by the next creation.
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
        
	}
    /**
     * Raises activity_resume only if the instance it was made for is still current when it runs.
     * If a pause ran first, mostCurrent is null and nothing happens.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (main.mostCurrent == null || main.mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(main.mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event through processBA, which reaches _globals below and rebuilds the
	 * per-activity state.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One grey background panel per slot, created once in _setupslot.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _slotpanels = null;
/**
 * Number of slots and cards per game; _process_globals sets it to 5*5.
 */
public static int _totalcards = 0;
/**
 * One board per dealt card, indexed by deal order, not by the slot where the card lands.
 */
public com.SoldeLio.PokerSquares.clsboard[] _slotboards = null;
/**
 * Card number held by each slot index row*5+col, or -1 for an empty slot.
 */
public static int[] _slotcards = null;
/**
 * Index into _deck and _slotboards of the card being dealt; it equals _totalcards once all 25 have
 * docked.
 */
public static int _dealindex = 0;
/**
 * Pixel size of the card art (255 x 380, set in _globals); only the ratio and the screen height
 * matter for the display size.
 */
public static int _card_w = 0;
public static int _card_h = 0;
/**
 * Per slot, {top, left} in pixels, filled by _calculate_slots.
 */
public static int[][] _slotpositions = null;
/**
 * 25 distinct card numbers in the range 1..52, refilled by _shuffledeck.
 */
public static int[] _deck = null;
public static int _carddisplaywidth = 0;
public static int _carddisplayheight = 0;
/**
 * Top-left point of the deck pile, where undealt and returned boards sit.
 */
public static int _deck_x = 0;
public static int _deck_y = 0;
/**
 * Back presses counted toward the double-press exit, and the time in ms of the press that started
 * the count.
 */
public static int _backpresscount = 0;
public static long _lastbackpresstime = 0L;
public anywheresoftware.b4a.objects.LabelWrapper _lblrowscore1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrowscore2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrowscore3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrowscore4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblrowscore5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolscore1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolscore2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolscore3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolscore4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcolscore5 = null;
/**
 * 0 after _globals, 1 for the plain game and 2 for the diagonal game; it picks the high-score
 * file.
 */
public static int _gamemode = 0;
public anywheresoftware.b4a.objects.LabelWrapper _lblhiscore = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radmode1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _radmode2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblscore = null;
public com.SoldeLio.PokerSquares.logic _pokerlogic = null;
/**
 * The order matters. _calculate_slots needs the activity height, _deck_x and _deck_y read
 * _slotpositions, and _setupslot needs the display sizes and deck point. The first game after a
 * creation always starts in mode 1 with board 0, even when the second radio button is checked.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
mostCurrent._pokerlogic._initialize(mostCurrent.activityBA);
_calculate_slots();
_shuffledeck();
// scale the card size so that six card heights fit the screen height
_carddisplaywidth = (int) ((_card_w*(mostCurrent._activity.getHeight()/(double)(_card_h*6))*0.95));
// Example: for an activity height of 1200, the scale is 1200/2280 = 0.526. The height is
// 380*0.526*0.95 = 190, and the width is 255*0.526*0.95 = 127.5, truncated to 127.
_carddisplayheight = (int) ((_card_h*(mostCurrent._activity.getHeight()/(double)(_card_h*6))*0.95));
// the deck sits to the right of the last slot
_deck_x = (int) (_slotpositions[24][1]+_carddisplaywidth+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (7),mostCurrent.activityBA));
// Slot 24 is the bottom-right slot; the deck's top is level with the middle of that slot's card.
_deck_y = (int) (_slotpositions[24][0]+_carddisplayheight/(double)2);
{
final int step29 = 1;
final int limit29 = (int) (_totalcards-1);
// Every board receives all 25 slot rectangles in slot order and a board number from 1 to 25.
for (int _index = (int) (0); (step29 > 0 && _index <= limit29) || (step29 < 0 && _index >= limit29); _index = ((int)(0 + _index + step29)) ) {
_setupslot(mostCurrent._slotboards[_index]);
mostCurrent._slotboards[_index]._boardnumber = (int) (_index+1);
 }
};
_dealindex = (int) (0);
mostCurrent._slotboards[_dealindex]._show(BA.NumberToString(_deck[_dealindex]));
_gamemode = (int) (1);
_clear_scores();
return "";
}
/**
 * Example: a first press at 0 ms sets the count to 1 and shows the toast. A second press at 2000
 * ms is within 3000 ms, so the count becomes 0 and the activity finishes. A second press at 5000
 * ms instead restarts the count at 1 with a new time and toast, and the last check does not
 * finish.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
// Back has to be pressed twice within three seconds to leave
_backpresscount = (int) (_backpresscount+1);
if (_backpresscount==1) { 
_lastbackpresstime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Press Back again to exit",anywheresoftware.b4a.keywords.Common.False);
 };
if (_backpresscount==2) { 
if (anywheresoftware.b4a.keywords.Common.DateTime.getNow()>_lastbackpresstime+3000) { 
_backpresscount = (int) (1);
_lastbackpresstime = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Press Back again to exit",anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (_backpresscount==2) { 
_backpresscount = (int) (0);
mostCurrent._activity.Finish();
 };
 break; }
default: {
// Any key other than Back returns False, so runDirectly reports it unhandled and onKeyDown passes
// it to super.
if (true) return anywheresoftware.b4a.keywords.Common.False;
 break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The grey panels are shared by all boards, so only the first call creates them and adds them to
 * the activity. Each call adds the 25 rectangles to the board it is given, so a board's slot order
 * matches the _slotcards index row*5+col.
 */
public static String  _setupslot(com.SoldeLio.PokerSquares.clsboard _board) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int _row = 0;
int _col = 0;
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_row = 0;
_col = 0;
{
final int step6 = 1;
final int limit6 = (int) (_totalcards-1);
for (int _index = (int) (0); (step6 > 0 && _index <= limit6) || (step6 < 0 && _index >= limit6); _index = ((int)(0 + _index + step6)) ) {
// _row and _col hold pixel values (top and left), not grid indices.
_row = _slotpositions[_index][(int) (0)];
_col = _slotpositions[_index][(int) (1)];
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._slotpanels[_index].IsInitialized())) { 
mostCurrent._slotpanels[_index].Initialize(mostCurrent.activityBA,"");
// ARGB(128, 128, 128, 128) is a half-transparent grey.
mostCurrent._slotpanels[_index].setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB(128,(int) (128),(int) (128),(int) (128)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._slotpanels[_index].getObject()),_col,_row,_carddisplaywidth,_carddisplayheight);
 };
if (anywheresoftware.b4a.keywords.Common.Not(_board.IsInitialized())) { 
// The board is initialized only once, with the activity as parent view, the deck point, the card
// display size and this class for the callback.
_board._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),_deck_x,_deck_y,_carddisplaywidth,_carddisplayheight,getObject());
 };
_rect.Initialize(_col,_row,(int) (_col+_carddisplaywidth),(int) (_row+_carddisplayheight));
_board._addslot(_rect);
 }
};
// After_Dock is called back by name once a card has docked
_board._setcallback("After_Dock");
return "";
}
/**
 * Example: when the 25th card docks, _dealindex goes from 24 to 25, so no further card is shown
 * and scoring starts. Until then, each dock shows the next board with its deck card.
 */
public static String  _after_dock(com.SoldeLio.PokerSquares.clsboard _board) throws Exception{
// The board reports which slot it landed on through _slotindex, and its card number through
// _cardhandle.
_slotcards[(int) (_board._slotindex)] = _board._cardhandle;
_dealindex = (int) (_dealindex+1);
if (_dealindex<_totalcards) { 
mostCurrent._slotboards[_dealindex]._show(BA.NumberToString(_deck[_dealindex]));
 }else {
// In the second mode, the five hidden diagonal cards are shown before scoring.
if (mostCurrent._radmode2.getChecked()) { 
mostCurrent._slotboards[(int) (0)]._show(BA.NumberToString(_deck[(int) (0)]));
mostCurrent._slotboards[(int) (1)]._show(BA.NumberToString(_deck[(int) (1)]));
mostCurrent._slotboards[(int) (2)]._show(BA.NumberToString(_deck[(int) (2)]));
mostCurrent._slotboards[(int) (3)]._show(BA.NumberToString(_deck[(int) (3)]));
mostCurrent._slotboards[(int) (4)]._show(BA.NumberToString(_deck[(int) (4)]));
 };
_updatescores();
 };
return "";
}
/**
 * Asks for confirmation only while cards remain to deal; after a finished game it restarts at
 * once. The cancel button text is empty, so only Yes and No are offered.
 */
public static String  _btnrestart_click() throws Exception{
int _result = 0;
_result = 0;
if (_dealindex<_totalcards) { 
_result = anywheresoftware.b4a.keywords.Common.Msgbox2("Are You Sure?","Re-Start?","Yes","","No",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
 }else {
_result = anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE;
 };
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_resetgame();};
return "";
}
/**
 * Example with height 1200, width 1920 and density 1: slot 7 (row 1, column 2) has top 1200/6*1+30
 * = 230 and left 0.10*1920*2+50 = 434. Rows are spaced one sixth of the height apart and columns
 * 10% of the width. It also marks every slot empty with -1.
 */
public static String  _calculate_slots() throws Exception{
int _pos = 0;
_pos = (int) (0);
// 5x5 grid of slots, stored row by row as (top, left)
{
final int step4 = 1;
final int limit4 = (int) (4);
for (int _row = (int) (0); (step4 > 0 && _row <= limit4) || (step4 < 0 && _row >= limit4); _row = ((int)(0 + _row + step4)) ) {
{
final int step5 = 1;
final int limit5 = (int) (4);
for (int _col = (int) (0); (step5 > 0 && _col <= limit5) || (step5 < 0 && _col >= limit5); _col = ((int)(0 + _col + step5)) ) {
_slotpositions[_pos][(int) (0)] = (int) ((mostCurrent._activity.getHeight()/(double)6*_row+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))));
_slotpositions[_pos][(int) (1)] = (int) ((0.10*mostCurrent._activity.getWidth()*_col+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
_pos = (int) (_pos+1);
 }
};
 }
};
{
final int step18 = 1;
final int limit18 = (int) (_totalcards-1);
for (int _index = (int) (0); (step18 > 0 && _index <= limit18) || (step18 < 0 && _index >= limit18); _index = ((int)(0 + _index + step18)) ) {
_slotcards[_index] = (int) (-1);
 }
};
return "";
}
public static String  _clear_scores() throws Exception{
int _label_w = 0;
int _label_h = 0;
int _edge = 0;
int _offset = 0;
// the score labels are created once, beside each row and below each column
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._lblrowscore1.IsInitialized())) { 
_label_w = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70));
_label_h = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40));
_edge = (int) (0);
// _offset centres a label on a card's height; _edge, the row labels' left, is 10 dip right of column 4.
_offset = (int) ((_carddisplayheight/(double)2-_label_h/(double)2));
_edge = (int) (_slotpositions[(int) (4)][(int) (1)]+_carddisplaywidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lblrowscore1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblrowscore1.setTextSize((float) (28));
mostCurrent._lblrowscore1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Slots 4, 9, 14, 19 and 24 are the last slot of each row, so each row label lines up with its
// row.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblrowscore1.getObject()),_edge,(int) (_slotpositions[(int) (4)][(int) (0)]+_offset),_label_w,_label_h);
mostCurrent._lblrowscore2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblrowscore2.setTextSize((float) (28));
mostCurrent._lblrowscore2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblrowscore2.getObject()),_edge,(int) (_slotpositions[(int) (9)][(int) (0)]+_offset),_label_w,_label_h);
mostCurrent._lblrowscore3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblrowscore3.setTextSize((float) (28));
mostCurrent._lblrowscore3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblrowscore3.getObject()),_edge,(int) (_slotpositions[(int) (14)][(int) (0)]+_offset),_label_w,_label_h);
mostCurrent._lblrowscore4.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblrowscore4.setTextSize((float) (28));
mostCurrent._lblrowscore4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblrowscore4.getObject()),_edge,(int) (_slotpositions[(int) (19)][(int) (0)]+_offset),_label_w,_label_h);
mostCurrent._lblrowscore5.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblrowscore5.setTextSize((float) (28));
mostCurrent._lblrowscore5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblrowscore5.getObject()),_edge,(int) (_slotpositions[(int) (24)][(int) (0)]+_offset),_label_w,_label_h);
// Now _offset centres a label on a card's width; _edge, the column labels' top, is 10 dip below the last row.
_offset = (int) ((_carddisplaywidth/(double)2-_label_w/(double)2));
_edge = (int) (_slotpositions[(int) (20)][(int) (0)]+_carddisplayheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
mostCurrent._lblcolscore1.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcolscore1.setTextSize((float) (28));
mostCurrent._lblcolscore1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblcolscore1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
// Slots 20 to 24 form the bottom row, so each column label sits under its column.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblcolscore1.getObject()),(int) (_offset+_slotpositions[(int) (20)][(int) (1)]),_edge,_label_w,_label_h);
mostCurrent._lblcolscore2.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcolscore2.setTextSize((float) (28));
mostCurrent._lblcolscore2.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblcolscore2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblcolscore2.getObject()),(int) (_offset+_slotpositions[(int) (21)][(int) (1)]),_edge,_label_w,_label_h);
mostCurrent._lblcolscore3.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcolscore3.setTextSize((float) (28));
mostCurrent._lblcolscore3.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblcolscore3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblcolscore3.getObject()),(int) (_offset+_slotpositions[(int) (22)][(int) (1)]),_edge,_label_w,_label_h);
mostCurrent._lblcolscore4.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcolscore4.setTextSize((float) (28));
mostCurrent._lblcolscore4.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblcolscore4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblcolscore4.getObject()),(int) (_offset+_slotpositions[(int) (23)][(int) (1)]),_edge,_label_w,_label_h);
mostCurrent._lblcolscore5.Initialize(mostCurrent.activityBA,"");
mostCurrent._lblcolscore5.setTextSize((float) (28));
mostCurrent._lblcolscore5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._lblcolscore5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lblcolscore5.getObject()),(int) (_offset+_slotpositions[(int) (24)][(int) (1)]),_edge,_label_w,_label_h);
 };
// Every call blanks all row, column and total texts, including calls from _resetgame.
mostCurrent._lblrowscore1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblrowscore2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblrowscore3.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblrowscore4.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblrowscore5.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblcolscore1.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblcolscore2.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblcolscore3.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblcolscore4.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblcolscore5.setText(BA.ObjectToCharSequence(""));
mostCurrent._lblscore.setText(BA.ObjectToCharSequence(""));
return "";
}
/**
 * Reads only the first line of the mode's file. If the file does not exist, the high-score label
 * is left as it is.
 */
public static String  _loadhighscore() throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
String _number = "";
String _filename = "";
_number = "";
// each game mode keeps its own high score file
_filename = "score";
if (_gamemode==2) { 
_filename = "score2";};
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_textreader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename).getObject()));
_number = _textreader.ReadLine();
_textreader.Close();
mostCurrent._lblhiscore.setText(BA.ObjectToCharSequence("High Score: "+_number));
 };
return "";
}
/**
 * Arrays are sized by _totalcards, so _process_globals must have run first. Each slot gets a fresh
 * panel, board and position pair, and the view wrappers are replaced with new, uninitialized
 * objects.
 */
public static String  _globals() throws Exception{
mostCurrent._slotpanels = new anywheresoftware.b4a.objects.PanelWrapper[_totalcards];
{
int d0 = mostCurrent._slotpanels.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._slotpanels[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._slotboards = new com.SoldeLio.PokerSquares.clsboard[_totalcards];
{
int d0 = mostCurrent._slotboards.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._slotboards[i0] = new com.SoldeLio.PokerSquares.clsboard();
}
}
;
_slotpositions = new int[_totalcards][];
{
int d0 = _slotpositions.length;
for (int i0 = 0;i0 < d0;i0++) {
_slotpositions[i0] = new int[(int) (2)];
}
}
;
// The deck holds a card for every slot, since several loops mix the two bounds.
_deck = new int[_totalcards];
mostCurrent._lblrowscore1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrowscore2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrowscore3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrowscore4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblrowscore5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcolscore1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcolscore2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcolscore3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcolscore4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblcolscore5 = new anywheresoftware.b4a.objects.LabelWrapper();
_gamemode = 0;
mostCurrent._lblhiscore = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._radmode1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._radmode2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._lblscore = new anywheresoftware.b4a.objects.LabelWrapper();
_card_w = (int) (255);
_card_h = (int) (380);
_carddisplaywidth = 0;
_carddisplayheight = 0;
_deck_x = 0;
_deck_y = 0;
_backpresscount = 0;
_lastbackpresstime = 0L;
return "";
}
public static boolean isAnyActivityVisible() {
    boolean vis = false;
// True exactly when an instance is current, that is, created or resumed and not yet paused.
vis = vis | (main.mostCurrent != null);return vis;}
/**
 * Runs the process globals of this class and of logic once. Any exception is rethrown as an
 * unchecked RuntimeException.
 */
public static void initializeProcessGlobals() {
            if (processGlobalsRun == false) {
	            processGlobalsRun = true;
		try {
                main._process_globals();
logic._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
/**
 * _slotcards is allocated only here, once per process; its entries stay 0 until _calculate_slots
 * sets them to -1.
 */
public static String  _process_globals() throws Exception{
_totalcards = (int) (5*5);
_slotcards = new int[_totalcards];
;
_dealindex = (int) (0);
return "";
}
/**
 * Example: mid-game with _dealindex 7, board 7 is hidden, and boards 6 down to 0 are moved back to
 * the deck point and hidden. After a full game, board 24 is hidden and all 25 boards return. The
 * mode is then read from the radio button.
 */
public static String  _resetgame() throws Exception{
// With every card placed, board 24 is the last one. Otherwise the board at _dealindex is
// showing but not yet docked, so it is only hidden.
if (_dealindex==_totalcards) { 
mostCurrent._slotboards[24]._hide();
 }else {
mostCurrent._slotboards[_dealindex]._hide();
 };
// From here on, _dealindex is the last dealt board, so the loop counts down to 0 and covers every
// dealt card.
_dealindex = (int) (_dealindex-1);
// send every dealt card back to the deck
{
final int step5 = -1;
final int limit5 = (int) (0);
for (int _c = (int) (_dealindex); (step5 > 0 && _c <= limit5) || (step5 < 0 && _c >= limit5); _c = ((int)(0 + _c + step5)) ) {
mostCurrent._slotboards[_c]._move(_deck_x,_deck_y,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._slotboards[_c]._hide();
 }
};
{
final int step11 = 1;
final int limit11 = (int) (_totalcards-1);
for (int _index = (int) (0); (step11 > 0 && _index <= limit11) || (step11 < 0 && _index >= limit11); _index = ((int)(0 + _index + step11)) ) {
_slotcards[_index] = (int) (-1);
 }
};
_shuffledeck();
_clear_scores();
_dealindex = (int) (0);
_gamemode = (int) (1);
// second mode: the first five cards are pre-placed on the diagonal
if (mostCurrent._radmode2.getChecked()) { 
// Boards 0 to 4 go to slots 0, 6, 12, 18 and 24, since row equals column there and row*5+col =
// 6*k. Their cards are written into _slotcards directly.
mostCurrent._slotboards[(int) (0)]._movetoslot((int) (0));
mostCurrent._slotboards[(int) (0)]._cardhandle = _deck[(int) (0)];
_slotcards[(int) (0)] = mostCurrent._slotboards[(int) (0)]._cardhandle;
mostCurrent._slotboards[(int) (1)]._movetoslot((int) (6));
mostCurrent._slotboards[(int) (1)]._cardhandle = _deck[(int) (1)];
_slotcards[(int) (6)] = mostCurrent._slotboards[(int) (1)]._cardhandle;
mostCurrent._slotboards[(int) (2)]._movetoslot((int) (12));
mostCurrent._slotboards[(int) (2)]._cardhandle = _deck[(int) (2)];
_slotcards[(int) (12)] = mostCurrent._slotboards[(int) (2)]._cardhandle;
mostCurrent._slotboards[(int) (3)]._movetoslot((int) (18));
mostCurrent._slotboards[(int) (3)]._cardhandle = _deck[(int) (3)];
_slotcards[(int) (18)] = mostCurrent._slotboards[(int) (3)]._cardhandle;
mostCurrent._slotboards[(int) (4)]._movetoslot((int) (24));
mostCurrent._slotboards[(int) (4)]._cardhandle = _deck[(int) (4)];
_slotcards[(int) (24)] = mostCurrent._slotboards[(int) (4)]._cardhandle;
// Dealing goes on from deck card 5, and mode 2 selects the second score file.
_dealindex = (int) (5);
_gamemode = (int) (2);
 };
// Shows the first card to be dealt: deck card 0 in the plain game, or deck card 5 in the diagonal
// game.
mostCurrent._slotboards[_dealindex]._show(BA.NumberToString(_deck[_dealindex]));
return "";
}
/**
 * The file is rewritten, not appended, with the larger of the stored and new scores. Example:
 * stored 120 and score 95 write 120 back; a score of 130 replaces it. The stored line is parsed as
 * a double and truncated to int.
 */
public static String  _savehighscore(int _score) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _textwriter = null;
String _filename = "";
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _textreader = null;
int _number = 0;
_textwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
_filename = "score";
if (_gamemode==2) { 
_filename = "score2";};
// keep the stored score if it is not beaten
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename)) { 
_textreader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_textreader.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename).getObject()));
_number = (int) (Double.parseDouble(_textreader.ReadLine()));
_textreader.Close();
if (_score<=_number) { 
_score = _number;};
 };
_textwriter.Initialize((java.io.OutputStream)(anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False).getObject()));
_textwriter.WriteLine(BA.NumberToString(_score));
_textwriter.Close();
mostCurrent._lblhiscore.setText(BA.ObjectToCharSequence("High Score: "+BA.NumberToString(_score)));
return "";
}
/**
 * Called only from _after_dock once all 25 slots are filled. It scores ten five-card hands with
 * _getscore, fills each label and adds them into the total. It then saves the total as a high
 * score, reloads it and shows the total.
 */
public static String  _updatescores() throws Exception{
int _i = 0;
int _score = 0;
int[] _hand = null;
int _rowscore1 = 0;
int _rowscore2 = 0;
int _rowscore3 = 0;
int _rowscore4 = 0;
int _rowscore5 = 0;
int _columnscore1 = 0;
int _columnscore2 = 0;
int _columnscore3 = 0;
int _columnscore4 = 0;
int _columnscore5 = 0;
_i = 0;
_score = 0;
// One five-element array is refilled before each _getscore call.
_hand = new int[(int) (5)];
;
_rowscore1 = 0;
_rowscore2 = 0;
_rowscore3 = 0;
_rowscore4 = 0;
_rowscore5 = 0;
_columnscore1 = 0;
_columnscore2 = 0;
_columnscore3 = 0;
_columnscore4 = 0;
_columnscore5 = 0;
{
final int step11 = 1;
final int limit11 = (int) (_hand.length-1);
for (_i = (int) (0); (step11 > 0 && _i <= limit11) || (step11 < 0 && _i >= limit11); _i = ((int)(0 + _i + step11)) ) {
// Row r uses slots 5r to 5r+4; this first row uses slots 0 to 4.
_hand[_i] = _slotcards[_i];
 }
};
_rowscore1 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblrowscore1.setText(BA.NumberToString(_rowscore1));
_score = (int) (_score+_rowscore1);
{
final int step14 = 1;
final int limit14 = (int) (_hand.length-1);
for (_i = (int) (0); (step14 > 0 && _i <= limit14) || (step14 < 0 && _i >= limit14); _i = ((int)(0 + _i + step14)) ) {
_hand[_i] = _slotcards[(int) (_i+5)];
 }
};
_rowscore2 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblrowscore2.setText(BA.NumberToString(_rowscore2));
_score = (int) (_score+_rowscore2);
{
final int step20 = 1;
final int limit20 = (int) (_hand.length-1);
for (_i = (int) (0); (step20 > 0 && _i <= limit20) || (step20 < 0 && _i >= limit20); _i = ((int)(0 + _i + step20)) ) {
_hand[_i] = _slotcards[(int) (_i+10)];
 }
};
_rowscore3 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblrowscore3.setText(BA.NumberToString(_rowscore3));
_score = (int) (_score+_rowscore3);
{
final int step26 = 1;
final int limit26 = (int) (_hand.length-1);
for (_i = (int) (0); (step26 > 0 && _i <= limit26) || (step26 < 0 && _i >= limit26); _i = ((int)(0 + _i + step26)) ) {
_hand[_i] = _slotcards[(int) (_i+15)];
 }
};
_rowscore4 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblrowscore4.setText(BA.NumberToString(_rowscore4));
_score = (int) (_score+_rowscore4);
{
final int step32 = 1;
final int limit32 = (int) (_hand.length-1);
for (_i = (int) (0); (step32 > 0 && _i <= limit32) || (step32 < 0 && _i >= limit32); _i = ((int)(0 + _i + step32)) ) {
_hand[_i] = _slotcards[(int) (_i+20)];
 }
};
_rowscore5 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblrowscore5.setText(BA.NumberToString(_rowscore5));
_score = (int) (_score+_rowscore5);
// columns: every fifth card starting at the column index
{
final int step38 = 1;
final int limit38 = (int) (_hand.length-1);
for (_i = (int) (0); (step38 > 0 && _i <= limit38) || (step38 < 0 && _i >= limit38); _i = ((int)(0 + _i + step38)) ) {
// Example: column 3 uses slots 2, 7, 12, 17 and 22.
_hand[_i] = _slotcards[(int) (_i*5)];
 }
};
_columnscore1 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblcolscore1.setText(BA.NumberToString(_columnscore1));
_score = (int) (_score+_columnscore1);
{
final int step44 = 1;
final int limit44 = (int) (_hand.length-1);
for (_i = (int) (0); (step44 > 0 && _i <= limit44) || (step44 < 0 && _i >= limit44); _i = ((int)(0 + _i + step44)) ) {
_hand[_i] = _slotcards[(int) ((_i*5)+1)];
 }
};
_columnscore2 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblcolscore2.setText(BA.NumberToString(_columnscore2));
_score = (int) (_score+_columnscore2);
{
final int step50 = 1;
final int limit50 = (int) (_hand.length-1);
for (_i = (int) (0); (step50 > 0 && _i <= limit50) || (step50 < 0 && _i >= limit50); _i = ((int)(0 + _i + step50)) ) {
_hand[_i] = _slotcards[(int) ((_i*5)+2)];
 }
};
_columnscore3 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblcolscore3.setText(BA.NumberToString(_columnscore3));
_score = (int) (_score+_columnscore3);
{
final int step56 = 1;
final int limit56 = (int) (_hand.length-1);
for (_i = (int) (0); (step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56); _i = ((int)(0 + _i + step56)) ) {
_hand[_i] = _slotcards[(int) ((_i*5)+3)];
 }
};
_columnscore4 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblcolscore4.setText(BA.NumberToString(_columnscore4));
_score = (int) (_score+_columnscore4);
{
final int step62 = 1;
final int limit62 = (int) (_hand.length-1);
for (_i = (int) (0); (step62 > 0 && _i <= limit62) || (step62 < 0 && _i >= limit62); _i = ((int)(0 + _i + step62)) ) {
_hand[_i] = _slotcards[(int) ((_i*5)+4)];
 }
};
_columnscore5 = mostCurrent._pokerlogic._getscore(mostCurrent.activityBA,_hand);
mostCurrent._lblcolscore5.setText(BA.NumberToString(_columnscore5));
_score = (int) (_score+_columnscore5);
// The save must come before the load, so the label shows the high score just stored.
_savehighscore(_score);
_loadhighscore();
mostCurrent._lblscore.setText(BA.ObjectToCharSequence("Your Score: "+BA.NumberToString(_score)));
return "";
}
/**
 * Every entry is zeroed first so cards from the last game are not counted as duplicates; 0 is
 * never drawn, so the zeros never clash. Each draw rescans the whole deck, and with 25 of the 52
 * numbers needed, a draw repeats until it finds an unused number.
 */
public static String  _shuffledeck() throws Exception{
int _i = 0;
int _card = 0;
boolean _dupe = false;
int _ii = 0;
_i = 0;
_card = 0;
_dupe = false;
{
final int step3 = 1;
final int limit3 = (int) (_deck.length-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_deck[_i] = (int) (0);
 }
};
// draw random cards 1..52 until one is found that is not already in the deck
{
final int step6 = 1;
final int limit6 = (int) (_deck.length-1);
for (_i = (int) (0); (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_dupe = anywheresoftware.b4a.keywords.Common.True;
while (_dupe) {
_card = anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (53));
_dupe = anywheresoftware.b4a.keywords.Common.False;
{
final int step13 = 1;
final int limit13 = (int) (_deck.length-1);
for (_ii = (int) (0); (step13 > 0 && _ii <= limit13) || (step13 < 0 && _ii >= limit13); _ii = ((int)(0 + _ii + step13)) ) {
if (_deck[_ii]==_card) { 
_dupe = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
 }
;
_deck[_i] = _card;
 }
};
return "";
}
}
