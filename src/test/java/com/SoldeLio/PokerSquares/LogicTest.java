/*
 * Checks logic._getscore on one hand for each row of the points table, and then on straights with
 * the ace low, high and wrapped around. _process_globals runs once before the tests, because
 * without it every hand scores 0.
 */
package com.SoldeLio.PokerSquares;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** The hand rules, through logic._getscore as main calls it. Card n: suit (n-1) / 13, rank (n-1) % 13 + 1. */
public class LogicTest {
	@BeforeClass
	public static void processGlobals() throws Exception {
		logic._process_globals();
	}

	private static int score(int... cards) throws Exception {
		// _getscore never reads its BA, so null is enough here.
		return logic._getscore(null, cards);
	}

	@Test
	public void eachHandOfTheTable() throws Exception {
		// Cards 10, 11, 12, 13 and 1 are 10-J-Q-K-A of suit 0.
		assertEquals(100, score(10, 11, 12, 13, 1));
		assertEquals(75, score(18, 19, 20, 21, 22));
		// Cards 5, 18, 31 and 44 are all rank 5, one of each suit.
		assertEquals(50, score(5, 18, 31, 44, 2));
		assertEquals(25, score(5, 18, 31, 2, 15));
		assertEquals(20, score(27, 29, 33, 36, 39));
		assertEquals(15, score(2, 16, 30, 44, 6));
		assertEquals(10, score(5, 18, 31, 2, 16));
		assertEquals(5, score(5, 18, 2, 15, 40));
		assertEquals(2, score(5, 18, 2, 16, 40));
		assertEquals(0, score(1, 16, 30, 44, 8));
	}

	@Test
	public void theAceIsHighOrLowButAStraightDoesNotWrap() throws Exception {
		assertEquals("A-2-3-4-5", 15, score(1, 15, 29, 43, 5));
		assertEquals("10-J-Q-K-A", 15, score(10, 24, 38, 52, 14));
		assertEquals("A-2-3-4-5 of one suit", 75, score(1, 2, 3, 4, 5));
		// Cards 12, 26, 27, 41 and 3 are Q, K, A, 2 and 3. The span from 1 to 13 is no run, and
		// there is no 10 or J for the ace-high case.
		assertEquals("Q-K-A-2-3", 0, score(12, 26, 27, 41, 3));
		assertEquals("9-10-J-Q-K of one suit is no royal flush", 75, score(9, 10, 11, 12, 13));
	}
}
