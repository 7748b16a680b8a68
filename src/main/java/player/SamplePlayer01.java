/*
 * Each turn, drops the current pair with direction DOWN into column 0, and main starts a PuyoPuyo
 * game with this as the only player.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import sp.AbstractSamplePlayer;

public class SamplePlayer01 extends AbstractSamplePlayer {

	@Override
	public Action doMyTurn() {
		// ぷよの向きと位置の指定
		int columnNum = 0;
		// The same action is built on every call, so the player keeps no state between turns.
		Action action = new Action(Puyo.PuyoDirection.DOWN, columnNum);

		//　actionを return する
		return action;
	}

	public static void main(String[] args) {
		AbstractPlayer player1 = new SamplePlayer01();

		PuyoPuyo puyopuyo = new PuyoPuyo(player1);

		puyopuyo.puyoPuyo();
	}
}
