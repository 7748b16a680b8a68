/*
 * Each turn, drops the pair with direction DOWN into a random column, after printing every
 * column's getTop value to standard output for debugging; main runs it as the only player in a
 * PuyoPuyo game.
 */
package player;

import java.util.Random;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;

import sp.AbstractSamplePlayer;

/**
 * ランダムな列にぷよを落とすプレイヤ
 *
 */
public class SamplePlayer04 extends AbstractSamplePlayer {

	/**
	 * One generator is kept across turns, so successive calls draw from a single random sequence.
	 */
	Random rand = new Random();

	@Override
	public Action doMyTurn() {
		Field field = getMyBoard().getField();

		// デバッグ用出力
		// 8×8 フィールドの場合は width = 8
		for(int i = 0; i < field.getWidth(); i++) {
			System.out.println(i + ":" + field.getTop(i));
		}
		// 上記を出力したら、間に空行を入れる
		System.out.println();

		// field.getWidth()/2: 4
		// nextInt(4): 0, 1, 2, 3
		// nextInt(4) + 3: 3, 4, 5, 6

		int columnNum =  rand.nextInt(field.getWidth()/2) + 3;
		// The chosen column lies in 3 to width/2+2; a field narrower than 2 makes nextInt's bound
		// 0, which throws IllegalArgumentException.
		Action action = new Action(Puyo.PuyoDirection.DOWN, columnNum);

		//　actionを return する
		return action;
	}

	public static void main(String[] args) {


		AbstractPlayer player1 = new SamplePlayer04();

		PuyoPuyo puyopuyo = new PuyoPuyo(player1);

		puyopuyo.puyoPuyo();
	}
}
