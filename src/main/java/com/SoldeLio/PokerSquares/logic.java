/*
 * Scores a five-card poker hand against a points table held in static fields. _process_globals
 * fills that table, and until it runs every hand scores 0. _getscore first counts ranks and checks
 * for a single suit, then derives pairs, threes, fours, the lowest and highest rank and whether
 * the hand is a straight. It then tests the hands from the best paying down and returns the first
 * one that matches.
 */
package com.SoldeLio.PokerSquares;

import anywheresoftware.b4a.BA;

public class logic {
public static int _royalflush = 0;
public static int _straightflush = 0;
public static int _fourofakind = 0;
public static int _fullhouse = 0;
public static int _flush = 0;
public static int _straight = 0;
public static int _threeofakind = 0;
public static int _twopairs = 0;
public static int _onepair = 0;
public static String  _initialize(BA _ba) throws Exception{
return "";
}
/**
 * Points of the poker hand of five cards 1..52: suit (n-1) \ 13, rank (n-1) mod 13 + 1 with 1 the
 * ace. The ace is high or low in a straight; a straight does not wrap around.
 */
public static int  _getscore(BA _ba,int[] _cards) throws Exception{
int[] _rankcount = null;
int _i = 0;
int _pairs = 0;
int _threes = 0;
int _fours = 0;
int _lowest = 0;
int _highest = 0;
boolean _isflush = false;
boolean _isstraight = false;
boolean _acehigh = false;
// 14 entries let ranks 1..13 index directly. Index 0 is never counted.
_rankcount = new int[14];
_isflush = anywheresoftware.b4a.keywords.Common.True;
// _lowest starts above every rank and _highest below every rank, so the first counted rank sets
// both.
_lowest = 14;
// Only _cards[0..4] are read, so fewer than five entries throw ArrayIndexOutOfBoundsException.
for (_i = 0; _i <= 4; _i++) {
// For example, card 27 gives rank 26 % 13 + 1 = 1 (an ace) and suit 26 / 13 = 2, and card 52 gives
// rank 13 and suit 3.
_rankcount[(_cards[_i]-1)%13+1] = _rankcount[(_cards[_i]-1)%13+1]+1;
if ((_cards[_i]-1)/13!=(_cards[0]-1)/13) { 
_isflush = anywheresoftware.b4a.keywords.Common.False;};
 }
;
for (_i = 1; _i <= 13; _i++) {
if (_rankcount[_i]==2) { 
_pairs = _pairs+1;};
if (_rankcount[_i]==3) { 
_threes = _threes+1;};
if (_rankcount[_i]==4) { 
_fours = _fours+1;};
if (_rankcount[_i]>0) { 
_lowest = Math.min(_lowest,_i);
_highest = Math.max(_highest,_i);
 };
 }
;
// five different ranks in a row, or 10 J Q K with the ace on top
if (_pairs==0 && _threes==0 && _fours==0) { 
_acehigh = _rankcount[1]==1 && _rankcount[10]==1 && _rankcount[11]==1 && _rankcount[12]==1 && _rankcount[13]==1;
_isstraight = _highest-_lowest==4 || _acehigh;
 };
// _acehigh is only set when there are no repeated ranks, so _acehigh together with a flush is
// always the 10-to-ace straight flush. 9-to-K of one suit falls to the next test instead.
if (_isflush && _acehigh) { 
return _royalflush;};
if (_isflush && _isstraight) { 
return _straightflush;};
if (_fours==1) { 
return _fourofakind;};
if (_threes==1 && _pairs==1) { 
return _fullhouse;};
if (_isflush) { 
return _flush;};
if (_isstraight) { 
return _straight;};
if (_threes==1) { 
return _threeofakind;};
if (_pairs==2) { 
return _twopairs;};
if (_pairs==1) { 
return _onepair;};
return 0;
}
public static String  _process_globals() throws Exception{
// points of each hand, the American table
_royalflush = 100;
_straightflush = 75;
_fourofakind = 50;
_fullhouse = 25;
_flush = 20;
_straight = 15;
_threeofakind = 10;
_twopairs = 5;
_onepair = 2;
return "";
}
}
