/*
 * Robolectric tests that start the main activity through Play and check the first deal, the
 * docking rules, the Restart box, the double Back press and the lifecycle. They read main's static
 * fields (_deck, _slotcards, _dealindex, _slotpositions) together with the views of
 * main.mostCurrent. Those static fields outlive an activity instance, which the last test relies
 * on. Each test begins with Play.start, so each works on a freshly created activity.
 */
package com.SoldeLio.PokerSquares;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, placing a card, Restart, Back and the lifecycle: main as the host runs it. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	@Test
	public void startDealsTheFirstCardBesideAnEmptyGrid() {
		Play.start();
		assertTrue(Play.text(R.id.lblhelp).startsWith("Drag each card"));
		assertEquals("Restart", Play.text(R.id.btnrestart));
		assertTrue(((RadioButton) main.mostCurrent.findViewById(R.id.radmode1)).isChecked());
		assertFalse(main.mostCurrent._radmode2.getChecked());
		assertEquals("", Play.text(R.id.lblscore));
		assertEquals("", Play.text(R.id.lblhiscore));
		assertEquals("", main.mostCurrent._lblrowscore1.getObject().getText().toString());
		View help = main.mostCurrent.findViewById(R.id.lblhelp);
		// The help label starts at 65 % of the activity's width, truncated to whole pixels.
		assertEquals((int) (0.65 * main.mostCurrent._activity.getWidth()), help.getLeft());
		HashSet<Integer> lefts = new HashSet<>(), tops = new HashSet<>();
		// Each of the 25 slot panels sits at its _slotpositions place. Five distinct lefts and
		// five distinct tops make a 5 × 5 grid.
		for (int slot = 0; slot < 25; slot++) {
			View panel = main.mostCurrent._slotpanels[slot].getObject();
			assertArrayEquals(Play.slot(slot), Play.place(panel));
			lefts.add(panel.getLeft());
			tops.add(panel.getTop());
			assertEquals(-1, main._slotcards[slot]);
		}
		assertEquals(5, lefts.size());
		assertEquals(5, tops.size());
		HashSet<Integer> deck = new HashSet<>();
		for (int card : main._deck) {
			assertTrue(card >= 1 && card <= 52);
			deck.add(card);
		}
		// 25 distinct values within 1..52 show that a game never deals the same card twice.
		assertEquals(25, deck.size());
		// Only the card to deal next is shown. Board i carries deck card i, as the _cardhandle
		// check below confirms.
		assertEquals(View.VISIBLE, Play.card(0).getVisibility());
		assertEquals(View.GONE, Play.card(1).getVisibility());
		assertArrayEquals(new int[] {main._deck_x, main._deck_y}, Play.place(Play.card(0)));
		assertEquals(main._deck[0], main.mostCurrent._slotboards[0]._cardhandle);
	}

	@Test
	public void aCardDocksOnlyInAFreeSlot() {
		Play.start();
		int first = main._deck[0];
		Play.dropOnSlot(Play.card(0), 7);
		assertArrayEquals(Play.slot(7), Play.place(Play.card(0)));
		assertEquals(first, main._slotcards[7]);
		// Docking a card deals the next one: board 1 appears with deck card 1.
		assertEquals(View.VISIBLE, Play.card(1).getVisibility());
		assertEquals(main._deck[1], main.mostCurrent._slotboards[1]._cardhandle);
		int[] deck = {main._deck_x, main._deck_y};
		// The drag is ignored because a docked card returns early from its touch handler.
		Play.drag(Play.card(0), 5, 5);
		assertArrayEquals("a docked card stays put", Play.slot(7), Play.place(Play.card(0)));
		// Slot 7 is taken, so card 1 goes back to the deck. _dealindex stays 1 because no card
		// docked.
		Play.dropOnSlot(Play.card(1), 7);
		assertArrayEquals(deck, Play.place(Play.card(1)));
		// Point (2, 2) lies in no slot, so the card returns home again.
		Play.drag(Play.card(1), 2, 2);
		assertArrayEquals(deck, Play.place(Play.card(1)));
		assertEquals(1, main._dealindex);
		int recorded = 0;
		for (int card : main._slotcards)
			recorded += card == -1 ? 0 : 1;
		assertEquals(1, recorded);
	}

	@Test
	public void restartMidGameAsksFirst() {
		Play.start();
		Play.dropOnSlot(Play.card(0), 3);
		int card = main._slotcards[3];
		// The box is modal, so the No click is posted beforehand and runs inside the box's message
		// loop.
		Play.restart(DialogInterface.BUTTON_NEGATIVE);
		AlertDialog box = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Re-Start?", shadowOf(box).getTitle());
		assertEquals("Are You Sure?", shadowOf(box).getMessage());
		assertEquals("Yes", box.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("No", box.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// Answering No leaves the game untouched: the card stays in slot 3 and nothing more is
		// dealt.
		assertFalse(box.isShowing());
		assertEquals(card, main._slotcards[3]);
		assertEquals(1, main._dealindex);
		assertArrayEquals(Play.slot(3), Play.place(Play.card(0)));
		Play.restart(DialogInterface.BUTTON_POSITIVE);
		for (int slot = 0; slot < 25; slot++)
			assertEquals(-1, main._slotcards[slot]);
		assertEquals(0, main._dealindex);
		assertEquals(View.GONE, Play.card(1).getVisibility());
		assertEquals(View.VISIBLE, Play.card(0).getVisibility());
		assertArrayEquals(new int[] {main._deck_x, main._deck_y}, Play.place(Play.card(0)));
		assertEquals(main._deck[0], main.mostCurrent._slotboards[0]._cardhandle);
		Play.dropOnSlot(Play.card(0), 3);
		assertEquals("a card sent home is dealt again", main._deck[0], main._slotcards[3]);
	}

	private static void back(main game) {
		// A Back press is sent as a key-down and a key-up. idle then runs whatever they post, such
		// as the toast.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		Play.idle();
	}

	@Test
	public void backTwiceWithinThreeSecondsCloses() throws InterruptedException {
		main game = Play.start().get();
		// Keys other than Back return false, so Android handles them.
		assertFalse(game.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		back(game);
		assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
		ShadowToast.reset();
		// With the stub's DateTime.getNow reading the wall clock, 3.1 s of real waiting takes the
		// next press outside the three-second window, so that press counts as the first again.
		Thread.sleep(3100);
		back(game);
		assertEquals("Press Back again to exit", ShadowToast.getTextOfLatestToast());
		assertFalse(game.isFinishing());
		// This press comes within three seconds of the previous one, so the activity finishes.
		back(game);
		assertTrue(game.isFinishing());
	}

	@Test
	public void pauseDismissesTheBoxAndANewInstanceStartsANewGame() {
		ActivityController<main> first = Play.start();
		int[] processGlobals = main._slotcards;
		Play.dropOnSlot(Play.card(0), 0);
		// Pausing while the box is up dismisses it and ends its loop without an answer.
		// main.mostCurrent is null while paused, and _dealindex 1 shows no restart took place.
		Play.restart(first::pause);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertNull(main.mostCurrent);
		assertEquals(1, main._dealindex);
		first.resume();
		Play.idle();
		assertSame(first.get(), main.mostCurrent);
		first.pause().stop();
		// A new instance finishes the stopped one and starts a new game in the same process-wide
		// array, now cleared.
		main second = Play.start().get();
		assertTrue(first.get().isFinishing());
		assertSame(second, main.mostCurrent);
		assertSame(processGlobals, main._slotcards);
		assertEquals(-1, main._slotcards[0]);
		assertEquals(0, main._dealindex);
		assertEquals(View.VISIBLE, Play.card(0).getVisibility());
	}
}
