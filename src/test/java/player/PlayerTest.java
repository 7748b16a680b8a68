/*
 * Tests the players of the player package. The whole-game checks go through the PuyoPuyo host. The
 * rest seat a player at a built field with fixed pairs through Fields.seat and call doMyTurn
 * directly, with no host between calls, so they read the player's choice before anything is
 * placed.
 */
package player;

import static jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Fields.field;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Fields.pair;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Fields.seat;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class PlayerTest {
	/** Columns 0 to 4 one short of the top row, no two neighbours alike; column 5 empty. */
	static final Field NEARLY_FULL = field("BGRYBGRYBGRY", "GRYBGRYBGRYB", "RYBGRYBGRYBG", "YBGRYBGRYBGR",
			"BGRYBGRYBGRY");

	/** A field with one v3 (column 0), one h3 (row 1), one L (the G's) and one isolated B. */
	static final Field SHAPES = field("RRRB", "GG", "GY", "BY", "BY");

	@Test
	public void samplePlayer02KeepsEveryPuyoInColumnsZeroAndOne() {
		SamplePlayer02 player = new SamplePlayer02();
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.offVisual();
		puyopuyo.puyoPuyo();
		Field field = player.getMyBoard().getField();
		for (int x = 2; x < field.getWidth(); x++) {
			assertNull(field.getTopPoint(x));
		}
		// Together with the loop above, this means every puyo is in column 0 or 1 and at least one
		// landed.
		assertTrue(field.getTop(0) + field.getTop(1) > 0);
	}

	@Test
	public void samplePlayer03RunsThroughTheColumnsAndBackToZero() {
		SamplePlayer03 player = new SamplePlayer03();
		seat(player, field(), "RB", "RB", "RB");
		// Seven turns give columns 0 to 5 in order and then wrap back to 0.
		for (int column : new int[] { 0, 1, 2, 3, 4, 5, 0 }) {
			assertEquals(column, player.doMyTurn().getColmNumber());
		}
	}

	@Test
	public void samplePlayer04PicksOnlyColumnsThreeToFive() {
		SamplePlayer04 player = new SamplePlayer04();
		seat(player, field(), "RB", "RB", "RB");
		for (int i = 0; i < 60; i++) {
			int column = player.doMyTurn().getColmNumber();
			assertTrue(column >= 3 && column <= 5);
		}
	}

	@Test
	public void samplePlayer06FollowsAMatchingTopElseTheLowestColumn() {
		SamplePlayer06 player = new SamplePlayer06();
		// The column tops are Y, Y and R, and columns 3 to 5 are empty, so the R of the RB pair
		// matches column 2's top and the pair goes there upright.
		seat(player, field("GY", "BYGY", "GR"), "RB", "RB", "RB");
		Action action = player.doMyTurn();
		assertEquals(Puyo.PuyoDirection.UP, action.getDirection());
		assertEquals(2, action.getColmNumber());
		// No top is purple, so the choice falls to the lowest column, and among the empty columns
		// 3 to 5 the leftmost, 3, is expected.
		seat(player, field("GY", "BYGY", "GR"), "PP", "PP", "PP");
		assertEquals(3, player.doMyTurn().getColmNumber());
	}

	/**
	 * Columns 0 to 4 each hold twelve puyos, so anything landing there fills row 12 and kills the
	 * field. Only an upright or downward pair in column 5 survives, and purple, absent from the
	 * field, cannot start a chain.
	 */
	private static void assertSurvives(AbstractPlayer player) {
		Board board = seat(player, NEARLY_FULL, "PP", "PP", "PP");
		Action action = player.doMyTurn();
		Puyo puyo = board.getCurrentPuyo();
		// getNextField reads the direction from the pair itself, so the direction is set before
		// the drop.
		puyo.setDirection(action.getDirection());
		assertFalse(NEARLY_FULL.getNextField(puyo, action.getColmNumber()).isDead());
	}

	@Test
	public void someoneAvoidsAPlacementThatKillsTheField() {
		assertSurvives(new Someone());
	}

	@Test
	public void someone2AvoidsAPlacementThatKillsTheField() {
		assertSurvives(new Someone2());
	}

	@Test
	public void parameterizerCountsShapesIsolationSurfaceAndClears() {
		Parameterizer parameterizer = new Parameterizer();
		assertEquals(1, parameterizer.getIsolatedPuyoNum(SHAPES));
		assertEquals(8, parameterizer.getSurfaceArea(SHAPES));
		assertEquals(1, parameterizer.getShapeNum("v3", SHAPES));
		assertEquals(1, parameterizer.getShapeNum("h3", SHAPES));
		assertEquals(1, parameterizer.getShapeNum("L", SHAPES));
		// PP in empty column 5 clears nothing and gives -2, while YY at column 4 facing right
		// brings the row-1 yellows to four and clears them, giving 2.
		assertEquals(-2, parameterizer.getDeletedPuyoNum(SHAPES, pair("PP"), 5, Puyo.PuyoDirection.UP));
		assertEquals(2, parameterizer.getDeletedPuyoNum(SHAPES, pair("YY"), 4, Puyo.PuyoDirection.RIGHT));
		// LEFT from column 0 puts the second puyo off the field, which gives a failed placement
		// and -1000.
		assertEquals(-1000, parameterizer.getDeletedPuyoNum(SHAPES, pair("PP"), 0, Puyo.PuyoDirection.LEFT));
	}
}
