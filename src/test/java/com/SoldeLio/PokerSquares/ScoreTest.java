/*
 * Plays whole games with stacked decks through main and checks the ten line labels (rows, then
 * columns), the score and high-score texts and the high-score files in the app's files folder.
 * "score" holds the normal mode's best and "score2" the hidden mode's. Play.playOut fills slots
 * 0..24 in order, so a stacked deck lays out row by row.
 */
package com.SoldeLio.PokerSquares;

import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.objects.LabelWrapper;

/** Score, high score and the hidden diagonal: whole games through main as the host runs it. */
@RunWith(RobolectricTestRunner.class)
public class ScoreTest {
	private static int[] labels() {
		main m = main.mostCurrent;
		LabelWrapper[] labels = {m._lblrowscore1, m._lblrowscore2, m._lblrowscore3, m._lblrowscore4, m._lblrowscore5,
				m._lblcolscore1, m._lblcolscore2, m._lblcolscore3, m._lblcolscore4, m._lblcolscore5};
		int[] scores = new int[10];
		for (int i = 0; i < 10; i++)
			scores[i] = Integer.parseInt(labels[i].getObject().getText().toString());
		return scores;
	}

	private static File stored(String name) {
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	@Test
	public void aFullGridScoresEachLineAndTheBestIsKept() throws Exception {
		Play.start();
		// rows: royal flush, straight flush, four of a kind, full house, flush;
		// columns: two pairs, nothing, one pair, one pair, straight
		Play.stack(13, 1, 12, 11, 10, 15, 16, 18, 17, 19, 8, 20, 33, 46, 7, 2, 22, 28, 35, 48, 52, 41, 44, 50, 47);
		Play.playOut();
		assertArrayEquals(new int[] {100, 75, 50, 25, 20, 5, 0, 2, 2, 15}, labels());
		assertEquals("Your Score: 294", Play.text(R.id.lblscore));
		assertEquals("High Score: 294", Play.text(R.id.lblhiscore));
		assertEquals("294", Files.readAllLines(stored("score").toPath()).get(0));
		// An empty runnable is enough because a full grid restarts without showing the box.
		Play.restart(() -> {});
		assertNull("a full grid restarts without asking", ShadowDialog.getLatestDialog());
		assertEquals("", Play.text(R.id.lblscore));
		// This deck scores 66, below 294, so the high score keeps its earlier value.
		Play.stack(1, 2, 7, 8, 10, 11, 12, 13, 15, 16, 17, 18, 19, 20, 22, 28, 33, 35, 41, 44, 46, 47, 48, 50, 52);
		Play.playOut();
		// Row 1 is 1, 2, 7, 8 and 10, all of suit 0, so it scores a flush for 20.
		assertArrayEquals(new int[] {20, 0, 20, 2, 20, 0, 0, 2, 2, 0}, labels());
		assertEquals("Your Score: 66", Play.text(R.id.lblscore));
		assertEquals("High Score: 294", Play.text(R.id.lblhiscore));
	}

	@Test
	public void hiddenModeDealsTheDiagonalFaceDownAndKeepsItsOwnBest() throws Exception {
		// A best of 999 for the normal mode shows that the hidden mode keeps a separate best,
		// which is untouched below.
		Files.write(stored("score").toPath(), "999\n".getBytes());
		Play.start();
		main.mostCurrent.findViewById(R.id.radmode2).performClick();
		assertFalse(((RadioButton) main.mostCurrent.findViewById(R.id.radmode1)).isChecked());
		// The new mode takes effect on the restart that follows, answered Yes.
		Play.restart(DialogInterface.BUTTON_POSITIVE);
		int[] diagonal = {0, 6, 12, 18, 24};
		for (int i = 0; i < 5; i++) {
			assertArrayEquals(Play.slot(diagonal[i]), Play.place(Play.card(i)));
			assertEquals(View.GONE, Play.card(i).getVisibility());
			// The first five deck cards go face down, with the panel gone, to slots 0, 6, 12, 18
			// and 24, where slot i * 6 is row i, column i.
			assertEquals(main._deck[i], main._slotcards[diagonal[i]]);
		}
		// Board 5 is the first card the player places.
		assertEquals(View.VISIBLE, Play.card(5).getVisibility());
		assertEquals(main._deck[5], main.mostCurrent._slotboards[5]._cardhandle);
		Play.playOut();
		for (int i = 0; i < 5; i++)
			assertEquals(View.VISIBLE, Play.card(i).getVisibility());
		int total = 0;
		for (int score : labels())
			total += score;
		assertEquals("Your Score: " + total, Play.text(R.id.lblscore));
		assertEquals("High Score: " + total, Play.text(R.id.lblhiscore));
		assertEquals(String.valueOf(total), Files.readAllLines(stored("score2").toPath()).get(0));
		assertEquals("999", Files.readAllLines(stored("score").toPath()).get(0));
	}
}
