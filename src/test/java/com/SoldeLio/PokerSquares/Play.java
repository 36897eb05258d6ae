/*
 * Test helpers that drive main as a player would. start builds and sets up the activity, then
 * pumps the main looper. touch sends real motion events through the window's decor view, so they
 * reach the card panels by normal dispatch. Positions are exchanged as {left, top} in the
 * coordinates of the game's layout. slot reads main._slotpositions, which stores each slot's top
 * first and its left second.
 */
package com.SoldeLio.PokerSquares;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.BA;

/** Drives main as a player would: start, drag cards with touches, click, answer the message box. */
class Play {
	static ActivityController<main> start() {
		ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
		idle();
		return controller;
	}

	static void idle() {
		// The main looper's clock runs only when pumped. This runs everything due within the next
		// 20 ms, such as work posted by a touch or a click.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
	}

	static View card(int board) {
		return main.mostCurrent._slotboards[board]._pnlcard.getObject();
	}

	static String text(int id) {
		return ((TextView) main.mostCurrent.findViewById(id)).getText().toString();
	}

	/** A view's place in the game's layout: left, top. */
	static int[] place(View card) {
		return new int[] {card.getLeft(), card.getTop()};
	}

	static int[] slot(int slot) {
		// _slotpositions stores {top, left}, so the pair is swapped to match place.
		return new int[] {main._slotpositions[slot][1], main._slotpositions[slot][0]};
	}

	static void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant. The coordinates are window coordinates,
		// which decides which view receives the event.
		main.mostCurrent.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
		idle();
	}

	/** Drags the card by its centre, and lets go with that centre at x, y of the game's layout. */
	static void drag(View card, int x, int y) {
		int[] at = new int[2];
		// Touches need window coordinates, so the card's and its parent's window offsets turn
		// layout positions into window ones.
		card.getLocationInWindow(at);
		int[] layout = new int[2];
		((View) card.getParent()).getLocationInWindow(layout);
		// Pressing at the card's centre means the panel follows the finger with that offset, so
		// after the move the card's centre lands on the target x, y.
		touch(MotionEvent.ACTION_DOWN, at[0] + card.getWidth() / 2f, at[1] + card.getHeight() / 2f);
		touch(MotionEvent.ACTION_MOVE, layout[0] + x, layout[1] + y);
		touch(MotionEvent.ACTION_UP, layout[0] + x, layout[1] + y);
	}

	static void dropOnSlot(View card, int slot) {
		// The target is the slot's corner plus half the card's size, which is where the card's
		// centre sits once it is docked there.
		drag(card, slot(slot)[0] + card.getWidth() / 2, slot(slot)[1] + card.getHeight() / 2);
	}

	/** Puts the deck in main._deck, and at the deck the card that it deals next. */
	static void stack(int... deck) throws Exception {
		// Only the first deck.length entries are replaced. The rest of main._deck stays as dealt.
		System.arraycopy(deck, 0, main._deck, 0, deck.length);
		// The waiting card already shows the old deck's card, so it is shown again to pick up the
		// new picture and _cardhandle.
		main.mostCurrent._slotboards[main._dealindex]._show(BA.NumberToString(main._deck[main._dealindex]));
	}

	/** Deals the rest of the game: each card to the next free slot. */
	static void playOut() {
		// Slots are filled in index order. The card dropped is always board _dealindex, because
		// board i holds deck card i.
		for (int slot = 0; slot < 25; slot++)
			if (main._slotcards[slot] == -1)
				dropOnSlot(card(main._dealindex), slot);
	}

	/** Clicks Restart with the next thing to happen waiting on the main thread: the box is modal. */
	static void restart(Runnable next) {
		// Msgbox2 runs the main queue until the box closes, so a runnable posted before the click
		// runs inside that loop.
		BA.handler.post(next);
		main.mostCurrent.findViewById(R.id.btnrestart).performClick();
		idle();
	}

	/** Clicks Restart and answers the box with the button. */
	static void restart(int button) {
		restart(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick());
	}
}
