// Stand-in for the game host's match record; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public class GameInfo {
	/** PLAYER1 is the first player given to PuyoPuyo, for both players alike. */
	public enum PlayerNumber { PLAYER1, PLAYER2 }

	final int[] wins = new int[2];

	public int getNumberOfWinning(PlayerNumber p) {
		return wins[p.ordinal()];
	}
}
