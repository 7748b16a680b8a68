/*
 * Scores one candidate placement by simulating it with getNextField and combining shape counts,
 * surface area, isolated puyos and the tallest column into one integer; higher means better.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Evaluator {
	static Coordinate coordinate;
	static Parameterizer parameterizer;
	public Evaluator(){
		coordinate = new Coordinate();
		parameterizer = new Parameterizer();
	}
	// 候補の中でどのようなぷよの置き方をするとどれくらいいい評価が貰えるかを一つだけ算出
	public int getEval(Field field,Puyo puyo, int x, Puyo.PuyoDirection dir){
		puyo.setDirection(dir);		//タイルを置くときの方角が決まる
		Field nextField = field.getNextField(puyo, x);
		int eval;
		int iso = parameterizer.getIsolatedPuyoNum(nextField);
		int maxheight = 0;
		for(int i=0; i<nextField.getWidth(); i++) {
		    if(maxheight < nextField.getTop(i)){
		      maxheight = nextField.getTop(i);
		    }
		}
		// Worked example: with v3=1, h3=2, L=0, surface area 12, 3 isolated puyos and a max height
		// of 5, the score is 8+0+2+6+8+0-3-5 = 16. The L count carries a total weight of 7, and
		// the surface term is divided by 6 with integer division.
		int score = parameterizer.getShapeNum("v3", nextField)*parameterizer.getShapeNum("h3", nextField)*4 + parameterizer.getShapeNum("L", nextField) + parameterizer.getSurfaceArea(nextField)/6
				+  parameterizer.getShapeNum("v3", nextField)*6 +parameterizer.getShapeNum("h3", nextField)*4 + parameterizer.getShapeNum("L", nextField)*6 - iso - maxheight;

		// A tallest column above 11 costs 300, while a dead field replaces the whole score.
		if(maxheight > 11){
			score = score -300;
		}
				
		if(nextField.isDead() == true)
			score=-20000;		//cant set field
		eval=score;
	    return eval;
	}
}
