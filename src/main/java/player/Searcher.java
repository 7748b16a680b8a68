/*
 * Tries every placement of the current pair and then of the next pair. For each result, it scores
 * every placement of the pair after that and returns the three actions of the best sequence. A
 * move is an int code from 0 to 23, giving column code/4 and a direction from code%4. The purpose
 * string picks the measure: Evaluator.getEval for "score", or Parameterizer.getDeletedPuyoNum for
 * "chain". In "chain" mode the result is null when the best count is below mintodelete.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;

public class Searcher {
	/**
	 * Every field is static, so each constructor call replaces the helpers and settings seen by
	 * all Searcher instances.
	 */
	static Puyolib puyolib;
	static Evaluator evaluator;
	static Parameterizer parameterizer;
	static int mintodelete;
	static String purpose; 
	//score:スコア最大化
	//chain:mintodelete個以上消せる手順がなければnull
	
	public Searcher(int min,String p) {
		puyolib=new Puyolib();
		evaluator=new Evaluator();
		parameterizer=new Parameterizer();
		mintodelete=min;
		purpose=p;
	}
	
	public Action[] search(Field field,Puyo puyo,Puyo nextpuyo,Puyo nextnextpuyo) {
		Field nextField = null,nextnextField = null;
		// route stays 0,0,0 until some candidate beats the starting max or max2.
		int max=-100000;
		int max2=-10;
		int[] route=new int[3];
		for(int i1=0;i1<24;i1++) {
			// Codes 2 (column 0, LEFT) and 23 (column 5, RIGHT) are skipped. That leaves 22 codes
			// per level and 22*22*22 = 10648 sequences.
			if(i1==2||i1==23)continue;
			// setDirection changes the caller's Puyo object, so afterwards it keeps the last
			// direction tried.
			puyo.setDirection(puyolib.convertInttoPuyodir(i1));
			nextField=field.getNextField(puyo, i1/4);
			for(int i2=0;i2<24;i2++) {
				if(i2==2||i2==23)continue;
				nextpuyo.setDirection(puyolib.convertInttoPuyodir(i2));
				
				nextnextField=nextField.getNextField(nextpuyo, i2/4);
				for(int i3=0;i3<24;i3++) {
					if(i3==2||i3==23)continue;
					if(purpose.equals("score")) {
						// The third pair is not placed; its column and direction go to the
						// evaluator along with the two-move field.
						int tmp=evaluator.getEval(nextnextField, nextnextpuyo, i3/4,puyolib.convertInttoPuyodir(i3));
						// Strict > keeps the earliest sequence among equal scores.
						if(tmp>max) {
							max=tmp;
							route[0]=i1;
							route[1]=i2;
							route[2]=i3;
						}
						// Code 22 is the last code not skipped, so this fires on the final
						// sequence and returns the best route found.
						if(i1==22&&i2==22&&i3==22) {
							System.out.println("score_reached");
							Action[] action= {new Action(puyolib.convertInttoPuyodir(route[0]),route[0]/4),new Action(puyolib.convertInttoPuyodir(route[1]),route[1]/4),new Action(puyolib.convertInttoPuyodir(route[2]),route[2]/4)};
							return action;
						}
					}
					else if(purpose.equals("chain")) {
						int tmp2=parameterizer.getDeletedPuyoNum(nextnextField, nextnextpuyo, i3/4,puyolib.convertInttoPuyodir(i3));
						if(tmp2>max2) {
							System.out.println(tmp2+"i1:"+i1+"i2:"+i2+"i3"+i3);
							max2=tmp2;
							route[0]=i1;
							route[1]=i2;
							route[2]=i3;
						}
						// On the final sequence, chain mode returns the best route only if its
						// count reached mintodelete; otherwise the next check returns null.
						if(i1==22&&i2==22&&i3==22&&max2>=mintodelete) {
							System.out.println("chain_reached");
							Action[] tmpact= {new Action(puyolib.convertInttoPuyodir(route[0]),route[0]/4),new Action(puyolib.convertInttoPuyodir(route[1]),route[1]/4),new Action(puyolib.convertInttoPuyodir(route[2]),route[2]/4)};
							return tmpact;
						}
						if(i1==22&&i2==22&&i3==22&&max2<mintodelete) {
							return null;
						}
					}
				}
			}
		}
		// Reached only when purpose is neither "score" nor "chain". route is then 0,0,0, giving
		// three DOWN drops in column 0.
		Action[] action= {new Action(puyolib.convertInttoPuyodir(route[0]),route[0]/4),new Action(puyolib.convertInttoPuyodir(route[1]),route[1]/4),new Action(puyolib.convertInttoPuyodir(route[2]),route[2]/4)};
		return action;
	}
}
