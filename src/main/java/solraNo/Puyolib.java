/*
 * Helpers that tell whether a cell type is a color and decode a move code into a pair direction.
 */
package solraNo;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Puyolib {
	Puyolib(){
		
	}
	
	public boolean isColorPuyo(PuyoType puyo){
		if(puyo==null||puyo==PuyoType.OJAMA_PUYO)return false;
		else return true;
	}
	
	/**
	 * Uses only x%4, so the column part of a move code is ignored; a negative x gives a negative
	 * remainder and returns null.
	 */
	public Puyo.PuyoDirection convertInttoPuyodir(int x){
		Puyo.PuyoDirection tmp = null;
		switch (x%4) {
		case 0:
			tmp=Puyo.PuyoDirection.DOWN;			
			break;
		case 1:
			tmp=Puyo.PuyoDirection.UP;
			break;
		case 2:
			tmp=Puyo.PuyoDirection.LEFT;
			break;
		case 3:
			tmp=Puyo.PuyoDirection.RIGHT;
			break;
		default:
			break;
		}
		return tmp;
	}

}
