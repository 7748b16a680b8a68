/*
 * Drops each pair with direction DOWN, moving one column right after every turn and wrapping to
 * column 0 after the last column; main runs it as the sole player.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import sp.AbstractSamplePlayer;

/**
 * 左の列から順番にぷよを置いていくプレイヤ
 *
 */
public class SamplePlayer03 extends AbstractSamplePlayer {

	/**
	 * Column for the next action; it is kept between turns.
	 */
	int columnNum = 0;
	boolean toRight = true;

	@Override
	public Action doMyTurn() {
		int width = getMyBoard().getField().getWidth();

		// The action uses the column before it is advanced, so the first turn drops in column 0.
		Action action = new Action(Puyo.PuyoDirection.DOWN, columnNum);

		if(toRight) {
			columnNum++;
			// With width 8, column 7 becomes 8 and wraps to 0, so drops cycle through columns 0 to
			// 7.
			columnNum=columnNum%width;
		}else {
			columnNum--;
			columnNum=columnNum%width;
		}

		//　actionを return する
		return action;
	}

	public static void main(String[] args) {
		AbstractPlayer player1 = new SamplePlayer03();

		PuyoPuyo puyopuyo = new PuyoPuyo(player1);

		puyopuyo.puyoPuyo();
	}
}
