/*
 * Tests the solraNo players and their parts. The match tests play each player against UsuiPlayer_2
 * through the PuyoPuyo host and compare the winner from GameInfo with winlog.txt. The other tests
 * set a player's plan fields or win counts by hand and call its methods without the host. They
 * then check Parameterizer, Searcher, Evaluator, Strategy and SuccessiveActor on fields built with
 * Fields.
 */
package solraNo;

import static jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Fields.field;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Fields.pair;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Fields.seat;
import static jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Fields.wins;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import UsuiPlayer.UsuiPlayer_2;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.GameInfo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

public class SolraNoTest {
	static final Path WINLOG = Path.of("winlog.txt");
	/** The weights VSMode gives. */
	static final int[] WEIGHTS = { -68, -42, 60, 66, -13, 6, 54, -60, -68, 22, 13, -34, 42, 35 };

	/** Plays a match against the stand-in opponent and returns the winner's number by GameInfo. */
	private static String match(AbstractPlayer player) throws IOException {
		// The log is deleted first so that a file left by an earlier test cannot match.
		Files.deleteIfExists(WINLOG);
		PuyoPuyo puyopuyo = new PuyoPuyo(player, new UsuiPlayer_2("Usui"));
		puyopuyo.offVisual();
		puyopuyo.puyoPuyo();
		int win1 = player.getGameInfo().getNumberOfWinning(GameInfo.PlayerNumber.PLAYER1);
		int win2 = player.getGameInfo().getNumberOfWinning(GameInfo.PlayerNumber.PLAYER2);
		// Confirms that the host played until one side reached two wins.
		assertEquals(2, Math.max(win1, win2));
		return win1 == 2 ? "1" : "2";
	}

	@Test
	public void childrenPlaysAMatchAndLogsItsWinner() throws IOException {
		// readString compares the whole file, so the log must hold only the digit.
		assertEquals(match(new Children(WEIGHTS)), Files.readString(WINLOG));
	}

	@Test
	public void version1PlaysAMatchAndLogsItsWinner() throws IOException {
		assertEquals(match(new Version1(WEIGHTS)), Files.readString(WINLOG));
	}

	@Test
	public void sunadaPlaysAMatchAndLogsItsWinner() throws IOException {
		assertEquals(match(new Sunada(WEIGHTS)), Files.readString(WINLOG));
	}

	@Test
	public void testPlayerPlaysAMatchToItsEnd() throws IOException {
		// Only the two-win check inside match applies here, because the log is not read.
		match(new solraNo.Test(WEIGHTS));
	}

	@Test
	public void aPlanCutOffByTheGamesEndDoesNotCarryIntoTheNextGame() {
		Version2 version2 = new Version2(WEIGHTS);
		Version1 version1 = new Version1(WEIGHTS);
		Sunada sunada = new Sunada(WEIGHTS);
		Children children = new Children(WEIGHTS);
		solraNo.Test test = new solraNo.Test(WEIGHTS);
		// Each player starts as if one step of a plan had been used when the last game ended.
		// initialize must clear this, since no plan is stored and doMyTurn must still give a move.
		version2.counter = 1;
		version1.counter = 1;
		sunada.counter = 1;
		children.counter = 1;
		test.counter = 1;
		for (AbstractPlayer player : new AbstractPlayer[] { version2, version1, sunada, children, test }) {
			seat(player, field(), "RB", "GY", "PR");
			player.initialize();
			assertNotNull(player.doMyTurn());
		}
	}

	@Test
	public void anOjamaClearThatCutsInDropsThePlanInProgress() {
		Action stale = new Action(Puyo.PuyoDirection.UP, 5);
		Action[] plan = { stale, stale, stale };
		Version2 version2 = new Version2(WEIGHTS);
		Version1 version1 = new Version1(WEIGHTS);
		Sunada sunada = new Sunada(WEIGHTS);
		Children children = new Children(WEIGHTS);
		solraNo.Test test = new solraNo.Test(WEIGHTS);
		// One array is shared by all five: Version2, Version1 and Sunada keep their plan in
		// actionList, and Children and Test keep theirs in action3.
		version2.actionList = version1.actionList = sunada.actionList = children.action3 = test.action3 = plan;
		version2.counter = version1.counter = sunada.counter = children.counter = test.counter = 1;
		for (AbstractPlayer player : new AbstractPlayer[] { version2, version1, sunada, children, test }) {
			// Column 0 holds G, R, R, R and columns 1 to 5 hold four ojama each. An upright R on
			// column 0 would clear four reds and three ojama beside them, so the stale column-5
			// move must not be returned.
			seat(player, field("GRRR", "OOOO", "OOOO", "OOOO", "OOOO", "OOOO"), "RB", "GY", "PR");
			assertNotSame(stale, player.doMyTurn());
			seat(player, field(), "RB", "GY", "PR");
			assertNotSame(stale, player.doMyTurn());
		}
	}

	@Test
	public void aPlayerThatOnceWonTwoToNilWritesALaterTwoToOne() throws IOException {
		Version2 player = new Version2(WEIGHTS);
		seat(player, field(), "RB", "GY", "PR");
		wins(player, 2, 0);
		player.inputResult();
		assertEquals("1", Files.readString(WINLOG));
		// After initialize, a 1-2 result must leave exactly 2 in the log, so the file is replaced,
		// not appended to.
		player.initialize();
		wins(player, 1, 2);
		player.inputResult();
		assertEquals("2", Files.readString(WINLOG));
	}

	@Test
	public void parameterizerCountsShapesIsolationSurfaceAndClears() {
		Field shapes = field("RRRB", "GG", "GY", "BY", "BY");
		Parameterizer parameterizer = new Parameterizer();
		assertEquals(1, parameterizer.getIsolatedPuyoNum(shapes));
		assertEquals(8, parameterizer.getSurfaceArea(shapes));
		assertEquals(1, parameterizer.getShapeNum("v3", shapes));
		assertEquals(1, parameterizer.getShapeNum("h3", shapes));
		assertEquals(1, parameterizer.getShapeNum("L", shapes));
		assertEquals(-2, parameterizer.getDeletedPuyoNum(shapes, pair("PP"), 5, Puyo.PuyoDirection.UP));
		assertEquals(2, parameterizer.getDeletedPuyoNum(shapes, pair("YY"), 4, Puyo.PuyoDirection.RIGHT));
	}

	@Test
	public void chainSearchNeedsMinToDeleteAndPlansThreeMoves() {
		// Column 0 holds P under three reds, so with the RR pair the reds can reach a group of
		// five.
		Field field = field("PRRR");
		Puyo[] pairs = { pair("GY"), pair("BP"), pair("RR") };
		Searcher searcher = new Searcher(new Evaluator(WEIGHTS));
		searcher.setPurpose("chain");
		searcher.setMinToDelete(4);
		assertNull(searcher.search(field, pairs[0], pairs[1], pairs[2]));
		searcher.setMinToDelete(3);
		Action[] plan = searcher.search(field, pairs[0], pairs[1], pairs[2]);
		for (int i = 0; i < 3; i++) {
			pairs[i].setDirection(plan[i].getDirection());
			field = field.getNextField(pairs[i], plan[i].getColmNumber());
		}
		int puyos = 0;
		for (int x = 0; x < field.getWidth(); x++) {
			puyos += field.getTop(x);
		}
		// Four puyos on the field plus six placed, less five cleared, gives 5, so the plan must
		// clear exactly five, as the three reds and the RR pair do together.
		assertEquals(4 + 6 - 5, puyos);
	}

	@Test
	public void evaluatorWeighsItsFactorsAndGivesADeadField20000Below() {
		int[] weights = new int[14];
		weights[1] = 1; // surface area
		weights[6] = 3; // coloured puyos
		Evaluator evaluator = new Evaluator(weights);
		// With every other weight zero, an upright RB in empty column 0 scores 9: surface area 3
		// times 1, plus two coloured puyos times 3.
		assertEquals(3 + 3 * 2, evaluator.getEval(field(), pair("RB"), 0, Puyo.PuyoDirection.UP));
		// LEFT from column 0 puts the second puyo off the field, which gives a dead field and the
		// fixed -20000.
		assertEquals(-20000, evaluator.getEval(field(), pair("RB"), 0, Puyo.PuyoDirection.LEFT));
	}

	@Test
	public void deleteOjamaPuyoMaxNeedsMoreThanMinOjamaCleared() {
		// Upright at column 0, the first R joins the three reds and clears them. With them go the
		// ojama at rows 1 to 3 of column 1, while the row-0 ojama touches only the G and stays.
		Strategy strategy = new Strategy(seat(new Version2(WEIGHTS), field("GRRR", "OOOO"), "RB", "GY", "PR"));
		Action action = strategy.deleteOjamaPuyoMax(2);
		assertEquals(Puyo.PuyoDirection.UP, action.getDirection());
		assertEquals(0, action.getColmNumber());
		// The three ojama that move clears are not more than 3, so no action is returned.
		assertNull(strategy.deleteOjamaPuyoMax(3));
	}

	@Test
	public void successiveActorHandsOutEachActionOnceThenNull() {
		Action first = new Action(Puyo.PuyoDirection.UP, 1);
		Action second = new Action(Puyo.PuyoDirection.DOWN, 2);
		SuccessiveActor actor = new SuccessiveActor();
		actor.setActionList(new Action[] { first, second });
		assertEquals(first, actor.returnAction());
		assertEquals(second, actor.returnAction());
		assertNull(actor.returnAction());
	}
}
