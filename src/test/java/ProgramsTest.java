/*
 * Runs whole games through the PuyoPuyo host with its display off and checks what they leave
 * behind. It also checks two static helpers of Learning. The match tests share winlog.txt in the
 * working directory, and each deletes it first, so only what that run writes can satisfy the
 * check.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;
import player.SamplePlayer01;
import solraNo.Version2;

public class ProgramsTest {
	static final Path WINLOG = Path.of("winlog.txt");

	@Test
	public void mainClassGameEndsDeadWithEveryPuyoInColumnZero() {
		SamplePlayer01 player = new SamplePlayer01();
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.offVisual();
		puyopuyo.puyoPuyo();
		Field field = player.getMyBoard().getField();
		assertTrue(field.isDead());
		for (int x = 1; x < field.getWidth(); x++) {
			assertNull(field.getTopPoint(x));
		}
	}

	@Test
	public void vsModePlaysItsMatchUntilOneSideHasTwoWins() throws IOException {
		Files.deleteIfExists(WINLOG);
		VSMode.main(new String[0]);
		// matches needs the whole file to be the single digit 1 or 2, so a trailing newline would
		// fail here, while the Version2 test below reads only the first line and so allows one.
		assertTrue(Files.readString(WINLOG).matches("[12]"));
	}

	@Test
	public void aMatchOfTwoVersion2PlayersLeavesItsWinnerForLearning() throws IOException {
		Files.deleteIfExists(WINLOG);
		Version2 first = new Version2(new int[] { -77, -38, 60, 58, -18, 12, 67, -84, -70, 18, 61, -2, -84, 8 });
		Version2 second = new Version2(new int[] { -81, -30, 63, 43, -19, 16, 74, -83, -73, 50, 82, 53, 91, -24 });
		PuyoPuyo puyopuyo = new PuyoPuyo(first, second);
		puyopuyo.offVisual();
		puyopuyo.puyoPuyo();
		// A match stops once a side has two wins, so PLAYER1 holding two means player 1 took the
		// match.
		int win1 = first.getGameInfo().getNumberOfWinning(GameInfo.PlayerNumber.PLAYER1);
		assertEquals(win1 == 2 ? "1" : "2", Files.readAllLines(WINLOG).get(0));
	}

	@Test
	public void crossoverGivesTheTruncatedMean() {
		// The first gene is (5 + -2) / 2 = 1, and the second is (-3 + 0) / 2 = -1, not -2, because
		// Java integer division truncates toward zero.
		assertArrayEquals(new int[] { 1, -1, 3 }, Learning.crossover(new int[] { 5, -3, 3 }, new int[] { -2, 0, 4 }));
	}

	@Test
	public void areSameComparesEveryGene() {
		assertTrue(Learning.areSame(new int[] { 1, 2, 3 }, new int[] { 1, 2, 3 }));
		assertFalse(Learning.areSame(new int[] { 1, 2, 3 }, new int[] { 1, 2, 4 }));
		// A difference in the first gene alone must also count, so the comparison cannot skip
		// index 0.
		assertFalse(Learning.areSame(new int[] { 0, 2, 3 }, new int[] { 1, 2, 3 }));
	}
}
