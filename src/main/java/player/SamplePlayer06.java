/*
 * Scans columns from left to right and acts on the first column whose top puyo matches a color of
 * the current pair: UP for a FIRST match, DOWN for a SECOND match. If no column matches, or the
 * first match has a getTop value over 10, it falls back to the column with the smallest getTop
 * value.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.FieldPoint;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

import sp.AbstractSamplePlayer;

public class SamplePlayer06 extends AbstractSamplePlayer {

	@Override
	public Action doMyTurn() {

		Action action = null;

		Field field = getMyBoard().getField();
		Puyo  puyo = getMyBoard().getCurrentPuyo();

		for(int i=0; i<field.getWidth(); i++) {
			FieldPoint point = field.getTopPoint(i);

			// An empty column has no top point, so it is skipped.
			if(point==null) {
				continue;
			}
			PuyoType puyoType = field.getPuyoType(point);

			if(puyoType == puyo.getPuyoType(Puyo.PuyoNumber.FIRST)) {

				// This break leaves action null and stops the scan, so later columns are never
				// tried and the fallback is used.
				if(field.getTop(i)>10) {
					break;
				}

				action = new Action(Puyo.PuyoDirection.UP,i);
				break;
			}else if(puyoType == puyo.getPuyoType(Puyo.PuyoNumber.SECOND)){

				if(field.getTop(i)>10) {
					break;
				}
				action = new Action(Puyo.PuyoDirection.DOWN,i);
				break;
			}
		}



		if(action!=null) {
			return action;
		}

		action = getDefaultAction();

		return action;
	}

	Action getDefaultAction() {
		Field field = getMyBoard().getField();
		// Starting min at 100 lets the first column's value win. Because the test is strict, ties
		// keep the leftmost column: with tops 3,1,1 the result is col 1.
		int min=100;
		int col=0;

		for(int i=0; i<field.getWidth(); i++) {
			if(min>field.getTop(i)) {
				min=field.getTop(i);
				col=i;
			}
		}

		Action action = new Action(Puyo.PuyoDirection.DOWN,col);
		return action;

	}

	public static void main(String[] args) {
		AbstractPlayer player1 = new SamplePlayer06();

		PuyoPuyo puyopuyo = new PuyoPuyo(player1);

		puyopuyo.puyoPuyo();
	}
}
