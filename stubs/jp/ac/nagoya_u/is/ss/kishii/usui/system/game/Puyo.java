// Stand-in for the game host's falling pair; the real host is not in this repository.
package jp.ac.nagoya_u.is.ss.kishii.usui.system.game;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Puyo {
	public enum PuyoDirection { UP, DOWN, LEFT, RIGHT }

	public enum PuyoNumber { FIRST, SECOND }

	final PuyoType first;
	final PuyoType second;
	PuyoDirection direction = PuyoDirection.UP;

	Puyo(PuyoType first, PuyoType second) {
		this.first = first;
		this.second = second;
	}

	public PuyoType getPuyoType(PuyoNumber n) {
		return n == PuyoNumber.FIRST ? first : second;
	}

	public void setDirection(PuyoDirection d) {
		direction = d;
	}
}
