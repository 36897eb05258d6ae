/*
 * A card panel that the player drags onto a grid of slots. _initialize adds the panel, hidden, to
 * the parent at its home corner. _addslot collects the slot rectangles. _show puts up the picture
 * for the given card and raises the panel above its siblings. Touches move the panel only while
 * _slotindex is -1. On release the card docks in the first added slot that holds its centre and is
 * marked free in main._slotcards, and it then calls the sub named by _callback on _module, passing
 * itself. If no slot fits, the card goes back home.
 */
package com.SoldeLio.PokerSquares;

import anywheresoftware.b4a.BA;

/**
 * One card: it waits hidden at its home (the deck), is shown there, dragged by the player and
 * docked in a free slot, after which it stays put until it is moved home.
 */
public class clsboard {
public BA ba;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcard = null;
public java.util.ArrayList<android.graphics.Rect> _slots = null;
public Object _module = null;
public String _callback = "";
public int _homex = 0;
public int _homey = 0;
public float _downx = 0f;
public float _downy = 0f;
public int _boardnumber = 0;
public int _slotindex = 0;
public int _cardhandle = 0;
public boolean IsInitialized() {
return ba != null;
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,int _x,int _y,int _w,int _h,Object _callbackmodule) throws Exception{
ba = new BA(_ba, this);
_pnlcard = new anywheresoftware.b4a.objects.PanelWrapper();
_slots = new java.util.ArrayList<android.graphics.Rect>();
_module = _callbackmodule;
_homex = _x;
_homey = _y;
// -1 means not docked, so the card takes touches until _movetoslot records a slot.
_slotindex = -1;
// The event prefix pnlCard routes this panel's touches to _pnlcard_touch of this instance, because
// the BA made above has this object as its event target.
_pnlcard.Initialize(ba,"pnlCard");
_pnlcard.setVisible(anywheresoftware.b4a.keywords.Common.False);
_parent.AddView(_pnlcard.getObject(),_x,_y,_w,_h);
return "";
}
public String  _addslot(anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r) throws Exception{
_slots.add(_r.getObject());
return "";
}
public String  _setcallback(String _sub) throws Exception{
_callback = _sub;
return "";
}
public String  _show(String _card) throws Exception{
_pnlcard.SetBackgroundImage(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_card+".png").getObject());
// The card name must be a number, as in "17", which gives handle 17, because the same text names
// the picture file. Text that is not a number throws NumberFormatException.
_cardhandle = (int)(Double.parseDouble(_card));
_pnlcard.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnlcard.BringToFront();
return "";
}
public String  _hide() throws Exception{
_pnlcard.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * With _free the card leaves its slot and can be dragged again.
 */
public String  _move(int _x,int _y,boolean _free) throws Exception{
_pnlcard.setLeft(_x);
_pnlcard.setTop(_y);
if (_free) { 
_slotindex = -1;};
return "";
}
public String  _movetoslot(int _slot) throws Exception{
// Only the top-left corner is copied from the slot. The card keeps its own width and height.
_pnlcard.setLeft(_slots.get(_slot).left);
_pnlcard.setTop(_slots.get(_slot).top);
_slotindex = _slot;
return "";
}
public String  _pnlcard_touch(int _action,float _x,float _y) throws Exception{
int _centrex = 0;
int _centrey = 0;
// a docked card stays put
if (_slotindex>-1) { 
return "";};
if (_action==android.view.MotionEvent.ACTION_DOWN) { 
_downx = _x;
_downy = _y;
_pnlcard.BringToFront();
 }else if (_action==android.view.MotionEvent.ACTION_MOVE) { 
// x and y come relative to the panel, so the panel shifts by how far the finger is from where it
// went down. For example, down at (40, 60) and a move reported at (55, 50) shift it 15 right and
// 10 up, and the next move is measured from the new place.
_pnlcard.setLeft((int) (_pnlcard.getLeft()+_x-_downx));
_pnlcard.setTop((int) (_pnlcard.getTop()+_y-_downy));
 }else if (_action==android.view.MotionEvent.ACTION_UP) { 
// the card docks in the free slot under its centre, or goes back home
_centrex = (int) (_pnlcard.getLeft()+_pnlcard.getWidth()/(double)2);
_centrey = (int) (_pnlcard.getTop()+_pnlcard.getHeight()/(double)2);
for (int _i = 0; _i <= _slots.size()-1; _i++) {
// An occupied slot is skipped even when it holds the centre, so a drop on a taken slot falls
// through to the trip home below.
if (_slots.get(_i).contains(_centrex,_centrey) && main._slotcards[_i]==-1) { 
_movetoslot(_i);
// The callback runs after _movetoslot, so the called sub already sees this card's _slotindex and
// position.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_callback,this);
return "";
 };
 }
;
// Passing True keeps _slotindex at -1, so the card stays draggable at home.
_move(_homex,_homey,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
}
