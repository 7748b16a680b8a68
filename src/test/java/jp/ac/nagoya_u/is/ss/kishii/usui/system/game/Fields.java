package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

/**
 * Builds the fields, pairs and boards that the tests need, through the host's own constructors
 * and getNextField. Letters B G P R Y stand for the colours, O for ojama.
 */
public class Fields {
	public static Puyo pair(String letters) {
		// The letter string must follow PuyoType's declaration order; an unknown letter gives
		// index -1 and throws.
		return new Puyo(PuyoType.values()["BGPRYO".indexOf(letters.charAt(0))],
				PuyoType.values()["BGPRYO".indexOf(letters.charAt(1))]);
	}

	/** Each column's letters, bottom first and of even length, dropped as upright pairs. */
	public static Field field(String... columns) {
		Field field = new Field();
		for (int x = 0; x < columns.length; x++) {
			// Steps of two; an odd-length column makes substring throw on its last letter.
			for (int y = 0; y < columns[x].length(); y += 2) {
				field = field.getNextField(pair(columns[x].substring(y, y + 2)), x);
			}
		}
		return field;
	}

	/**
	 * Seats the player at a board of the field and three pairs, facing an empty board, as the host
	 * does before a game.
	 */
	public static Board seat(AbstractPlayer player, Field field, String current, String next, String nextNext) {
		player.gameInfo = new GameInfo();
		player.myBoard = new Board(field, pair(current), pair(next), pair(nextNext));
		// The enemy sees the same three pairs on an empty field.
		player.enemyBoard = new Board(new Field(), pair(current), pair(next), pair(nextNext));
		return player.myBoard;
	}

	public static void wins(AbstractPlayer player, int win1, int win2) {
		// Writes into the GameInfo that seat created, so seat must be called first.
		player.gameInfo.wins[0] = win1;
		player.gameInfo.wins[1] = win2;
	}
}
