// Stand-in for the game host's move; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

public class Action {
	private final Puyo.PuyoDirection direction;
	private final int column;

	/** column is the first puyo's column. */
	public Action(Puyo.PuyoDirection dir, int column) {
		this.direction = dir;
		this.column = column;
	}

	public Puyo.PuyoDirection getDirection() {
		return direction;
	}

	public int getColmNumber() {
		return column;
	}
}
