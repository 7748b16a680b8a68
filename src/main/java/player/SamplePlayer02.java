/*
 * Returns a fixed action each turn, direction RIGHT in column 0, and main runs a one-player
 * PuyoPuyo game with it.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import sp.AbstractSamplePlayer;

public class SamplePlayer02 extends AbstractSamplePlayer {

	@Override
	public Action doMyTurn() {
		int columnNum = 0;
		// Only the direction differs from the DOWN choice in SamplePlayer01.
		Action action = new Action(Puyo.PuyoDirection.RIGHT, columnNum);

		//　actionを return する
		return action;
	}

	public static void main(String[] args) {
		AbstractPlayer player1 = new SamplePlayer02();

		PuyoPuyo puyopuyo = new PuyoPuyo(player1);

		puyopuyo.puyoPuyo();
	}
}
