// Stand-in for the game host's player base class; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public abstract class AbstractPlayer {
	final String name;
	GameInfo gameInfo;
	Board myBoard;
	Board enemyBoard;

	public AbstractPlayer(String name) {
		this.name = name;
	}

	public abstract Action doMyTurn();

	public abstract void initialize();

	public abstract void inputResult();

	public GameInfo getGameInfo() {
		return gameInfo;
	}

	public Board getMyBoard() {
		return myBoard;
	}

	/** The opponent's board; null in a one-player game. */
	public Board getEnemyBoard() {
		return enemyBoard;
	}
}
