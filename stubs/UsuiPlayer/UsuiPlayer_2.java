// Stand-in for an opponent player of the game host: drops each pair into its lowest column.
package UsuiPlayer;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class UsuiPlayer_2 extends AbstractPlayer {
	public UsuiPlayer_2(String name) {
		super(name);
	}

	/** Faces DOWN into the lowest column, the leftmost on ties. */
	@Override
	public Action doMyTurn() {
		Field field = getMyBoard().getField();
		int col = 0;
		for (int x = 1; x < field.getWidth(); x++) {
			if (field.getTop(x) < field.getTop(col)) {
				col = x;
			}
		}
		return new Action(Puyo.PuyoDirection.DOWN, col);
	}

	@Override
	public void initialize() {
	}

	@Override
	public void inputResult() {
	}
}
