/*
 * Helpers for the players: one tells whether a puyo type is a colored puyo, and one turns an int
 * move code into a drop direction using only its remainder mod 4.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Puyolib {
	public boolean isColorPuyo(PuyoType puyo){
		if(puyo==null||puyo==PuyoType.OJAMA_PUYO)return false;
		else return true;
	}
	
	public Puyo.PuyoDirection convertInttoPuyodir(int x){
		Puyo.PuyoDirection tmp = null;
		// A negative x gives a negative remainder, which matches no case, so null is returned.
		switch(x%4){
		case 0:
			tmp = Puyo.PuyoDirection.DOWN;
			break;
		case 1:
			tmp = Puyo.PuyoDirection.UP;
			break;
		case 2:
			tmp = Puyo.PuyoDirection.LEFT;
			break;
		case 3:
			tmp = Puyo.PuyoDirection.RIGHT;
			break;
		}
		return tmp;
	}
}
