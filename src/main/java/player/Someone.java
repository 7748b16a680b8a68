/*
 * Chooses each move for a puyo-dropping game player by simulating placements on its own board and
 * scoring the field that results. doMyTurn tries every column and direction of the current puyo
 * through getScore. getScore asks the field for the next field and rates it by height changes,
 * shape counts from getShapeNum and isolated puyos from getIsolatedPuyoNum. getScore2 and search
 * apply the same rating three puyos ahead, and getDefaultAction picks the lowest column. The
 * scoring methods call setDirection on the board's puyo objects, so those objects keep the
 * direction of the last placement tried.
 */
package player;

import java.util.List;
import java.util.Random;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.AbstractPlayer;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Action;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Board;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.PuyoPuyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

import sp.AbstractSamplePlayer;

public class Someone extends AbstractSamplePlayer {

	/**
	 * Starts from a random column with DOWN as the move to beat. For each column it finds the best
	 * of four directions and replaces the move only when that score is strictly higher, so on ties
	 * the earlier choice stays.
	 */
	public Action doMyTurn(){
		Field field = getMyBoard().getField();
		Random rnd = new Random();
		int rand = rnd.nextInt(6);
		Action action = new Action(Puyo.PuyoDirection.DOWN, rand);
		int maxscore = getScore(rand, Puyo.PuyoDirection.DOWN);
		int dir = 0;
		int colnum = 0;
		for(int i =0; i < field.getWidth(); i++){
			int localmax = -100000 ;
			int tmplist[] = new int[4];
			// In the outer columns the direction that would leave the field is not scored; it gets
			// -10000 in its slot instead.
			if(i == 0){
				tmplist[0] = getScore(i, Puyo.PuyoDirection.DOWN);
				tmplist[1] = getScore(i, Puyo.PuyoDirection.UP);
				tmplist[2] = -10000 ;
				tmplist[3] = getScore(i, Puyo.PuyoDirection.RIGHT);
			}else if(i == field.getWidth()-1){
				tmplist[0] = getScore(i, Puyo.PuyoDirection.DOWN);
				tmplist[1] = getScore(i, Puyo.PuyoDirection.UP);
				tmplist[2] = getScore(i, Puyo.PuyoDirection.LEFT);
				tmplist[3] =  -10000  ;
			}else{
				tmplist[0] = getScore(i, Puyo.PuyoDirection.DOWN);
				tmplist[1] = getScore(i, Puyo.PuyoDirection.UP);
				tmplist[2] = getScore(i, Puyo.PuyoDirection.LEFT);
				tmplist[3] = getScore(i, Puyo.PuyoDirection.RIGHT);
			}
			// The strict comparison makes the lowest index win among equal scores, in the order
			// DOWN, UP, LEFT, RIGHT.
			for(int j = 0 ; j < tmplist.length ; j++){
				if(localmax < tmplist[j]){
					localmax = tmplist[j];
					dir = j;
					colnum = i;
				}
			}
			if(maxscore < localmax){
				maxscore = localmax;
				// The index j maps to directions in the same order used to fill tmplist.
				switch(dir){
				case 0 : action = new Action(Puyo.PuyoDirection.DOWN, colnum);
					break;
				case 1 : action = new Action(Puyo.PuyoDirection.UP, colnum);
					break;
				case 2 : action = new Action(Puyo.PuyoDirection.LEFT, colnum);
					break;
				case 3 : action = new Action(Puyo.PuyoDirection.RIGHT, colnum);
					break;
				}
			}
		}
		Board board = getMyBoard();
		// Diagnostic output; reading entries 0 to 2 needs the ojama list to hold at least three
		// values.
		List<Integer> ojama = board.getNumbersOfOjamaList();
		System.out.println("ojama0:"+ojama.get(0));
		System.out.println("ojama1:"+ojama.get(1));
		System.out.println("ojama2:"+ojama.get(2));
		System.out.println("iso:"+getIsolatedPuyoNum(field));
		System.out.println("v3:"+getShapeNum("v3", field));
		System.out.println("h3:"+getShapeNum("h3", field));
		System.out.println("L:"+getShapeNum("L", field));
		if (action == null) {
			action = getDefaultAction();
		}

		return action;
	}

	/**
	 * Runs are counted once per starting cell, so they overlap: four same-colored puyos stacked
	 * vertically give 2 for "v3". Any shape string other than the three cases returns 0.
	 */
	private int getShapeNum(String shape ,Field field){
		int num = 0;
		switch(shape){
		case "v3":
			for(int x = 0; x < field.getWidth(); x++){
				// y stops at height-3 so that y+2 stays inside the field; the "h3" case bounds x
				// the same way.
				for(int y = 0 ; y < field.getHeight()-2 ; y++){
					if(isColorPuyo(field.getPuyoType(x, y)) && field.getPuyoType(x, y) == field.getPuyoType(x, y+1)
							&& field.getPuyoType(x, y) == field.getPuyoType(x, y+2)){
						num++;
					}
				}
			}
			break;
		case "h3":
			for(int x = 0; x < field.getWidth()-2 ; x++){
				for(int y = 0 ; y < field.getHeight() ; y++){
					if(isColorPuyo(field.getPuyoType(x, y)) && field.getPuyoType(x, y) == field.getPuyoType(x+1, y)
							&& field.getPuyoType(x, y) == field.getPuyoType(x+2, y)){
						num++;
					}
				}
			}
			break;
		case "L":
			for(int x = 0; x < field.getWidth()-1; x++){
				for(int y = 0 ; y < field.getHeight()-1 ; y++){
					int nullcounter = 0;
					// Each 2x2 window is anchored at its lower-left cell, which must not be empty.
					if(field.getPuyoType(x, y) != null){
						PuyoType x0y0 = field.getPuyoType(x, y);
						PuyoType x1y0 = field.getPuyoType(x+1, y);
						PuyoType x0y1 = field.getPuyoType(x, y+1);
						PuyoType x1y1 = field.getPuyoType(x+1, y+1);
						if(!isColorPuyo(x0y0)){
							nullcounter ++;
						}
						if(!isColorPuyo(x1y0)){
							nullcounter ++;
						}
						if(!isColorPuyo(x0y1)){
							nullcounter ++;
						}
						if(!isColorPuyo(x1y1)){
							nullcounter ++;
						}
						// With at most one empty or ojama cell, any three equal cells must share
						// one color. A 2x2 block of one color matches all four L patterns and adds
						// 4.
						if(nullcounter < 2){
							if(x0y0 == x1y0 && x0y0 ==x0y1){
								num ++;}
							if(x0y0 == x0y1 && x0y1 ==x1y1){
								num ++;}
							if(x0y1 == x1y1 && x1y0 ==x1y1){
								num ++;}
							if(x1y0 == x0y0 && x1y0 ==x1y1){
								num ++;}
						}

					}
				}
			}
		}
		return num;
	}

	/**
	 * Empty cells (null) and ojama puyos both count as not colored.
	 */
	private boolean isColorPuyo(PuyoType puyo){
		if(puyo == null || puyo ==PuyoType.OJAMA_PUYO){
			return false;
		}
		return true;
	}

	/**
	 * Place "" matches any of the four corners, with y 0 as the bottom row. Any unknown place
	 * string returns false.
	 */
	private boolean isCorner(Field field, int x, int y ,String place){
		switch(place){
			case "leftdown":
				if(x == 0 && y == 0){
					return true;
				}
				return false;
			case "rightdown":
				if(x == field.getWidth()-1 && y == 0){
					return true;
				}
				return false;
			case "leftup":
				if(x == 0 && y == field.getHeight()-1){
					return true;
				}
				return false;
			case "rightup":
				if(x == field.getWidth()-1 && y == field.getHeight()-1){
					return true;
				}
				return false;
			case "" :
				if(isCorner(field, x, y, "leftdown") || isCorner(field, x, y, "leftup") ||
						isCorner(field, x, y, "rightdown") || isCorner(field, x, y, "rightup")){
					return true;
				}
				else
						return false;
		}
		return false;
	}

	/**
	 * Place "" matches any edge, with y 0 as bottom and height-1 as top; an unknown place returns
	 * false.
	 */
	private boolean isEdge(Field field, int x, int y, String place){
		switch(place){
		case "left":
			if(x == 0){
				return true;
			}
			return false;
		case "right":
			if(x == field.getWidth()-1){
				return true;
			}
			return false;
		case "top":
			if(y == field.getHeight()-1){
				return true;
			}
			return false;
		case "bottom":
			if(y == 0){
				return true;
			}
			return false;
		case "":
			if(isEdge(field,x,y,"bottom") || isEdge(field,x,y,"top") || isEdge(field,x,y,"left") || isEdge(field,x,y,"right")){
				return true;
			}
			return false;
		}
		return false;
	}

	// Counts colored puyos that have no neighbor of the same color.
	private int getIsolatedPuyoNum(Field field){
		int num = 0;
		for(int x = 0 ; x < field.getWidth(); x++ ){
			for(int y =0 ; y < field.getHeight(); y++){
				if(isColorPuyo(field.getPuyoType(x, y))){
					// Corners are tested before edges, so each edge branch only sees cells whose
					// neighbors along that edge lie inside the field. An empty neighbor (null)
					// always differs from a colored puyo.
					if(isCorner(field, x, y, "leftdown")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x+1, y) &&
						field.getPuyoType(x, y) != field.getPuyoType(x, y+1)	 ){
						num++;
						}
					}else if(isCorner(field, x, y, "leftup")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x+1, y) &&
						field.getPuyoType(x, y) != field.getPuyoType(x, y-1)	 ){
						num++;
						}
					}else if(isCorner(field, x, y, "rightdown")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x-1, y) &&
						field.getPuyoType(x, y) != field.getPuyoType(x, y+1)	 ){
						num++;
						}
					}else if(isCorner(field, x, y, "rightup")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x-1, y) &&
						field.getPuyoType(x, y) != field.getPuyoType(x, y-1)	 ){
						num++;
						}
					}else if(isEdge(field,x,y,"bottom")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x-1, y) &&
						field.getPuyoType(x, y) != field.getPuyoType(x, y+1)	&&
						field.getPuyoType(x, y) != field.getPuyoType(x+1, y)){
						num++;
						}
					}else if(isEdge(field,x,y,"top")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x-1, y) &&
						field.getPuyoType(x, y) != field.getPuyoType(x, y-1)	&&
						field.getPuyoType(x, y) != field.getPuyoType(x+1, y)){
						num++;
						}
					}else if(isEdge(field,x,y,"left")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x, y-1) &&
						field.getPuyoType(x, y) != field.getPuyoType(x+1, y)	&&
						field.getPuyoType(x, y) != field.getPuyoType(x, y+1)){
						num++;
						}
					}else if(isEdge(field,x,y,"right")){
						if(field.getPuyoType(x, y) != field.getPuyoType(x, y-1) &&
						field.getPuyoType(x, y) != field.getPuyoType(x-1, y)	&&
						field.getPuyoType(x, y) != field.getPuyoType(x, y+1)){
						num++;
						}
					}else{
						if(field.getPuyoType(x, y) != field.getPuyoType(x, y-1) &&
						field.getPuyoType(x, y) != field.getPuyoType(x-1, y)	&&
						field.getPuyoType(x, y) != field.getPuyoType(x+1, y)	&&
						field.getPuyoType(x, y) != field.getPuyoType(x, y+1)){
						num++;
						}
					}

				}
			}
		}
		return num;
	}

	// Rates placing the current puyo at column x with the given direction.
	private int getScore(int x, Puyo.PuyoDirection dir){
		// Sums getTop over all columns before and after the drop, so a negative difference means
		// puyos were removed. Example: with 20 before, dropping a pair that clears 11 leaves 11,
		// so dif is -9 and the placement earns 100. Above 8 height, dif below -5 adds 300, and dif
		// below -16 adds 1000 more.
		Board board = getMyBoard();
		Field field = getMyBoard().getField();
		Puyo puyo = getMyBoard().getCurrentPuyo();
		// Sets the direction on the board's own current puyo, not on a copy made here.
		puyo.setDirection(dir);
		Field nextField = field.getNextField(puyo, x);
		int iso = getIsolatedPuyoNum(nextField);
		Field nextnextField = nextField.getNextField(puyo, x);
		List<Integer> ojama = board.getNumbersOfOjamaList();
		int totalojama = board.getTotalNumberOfOjama();

		int puyonum = 0;
		int nextpuyonum = 0;
		for(int i=0 ; i < field.getWidth();i++){
			puyonum += field.getTop(i);
			nextpuyonum += nextField.getTop(i);
		}
		int dif = nextpuyonum - puyonum ;
		int tmp = 0;
		if(dif < -8){
			tmp = 100;
		}
		// maxheight is the largest column top after the drop.
		int maxheight = 0;
			for(int i =0 ; i< nextField.getWidth();i++){
				if (maxheight < nextField.getTop(i)){
					maxheight = nextField.getTop(i);
				}

		}
		if(maxheight > 8 && dif < -5){
			tmp += 300;
		}
		if(dif<-16){
			tmp += 1000;
		}
		// Vertical and horizontal triples weigh 6 each and L shapes 7; each isolated puyo then
		// subtracts 1.
		int score = tmp + getShapeNum("v3", nextField)*6
			+getShapeNum("h3", nextField)*6
			+getShapeNum("L", nextField)*7
		;
		score = score - iso ;
		if(maxheight > 7 ){
			score -=150;
		}
		// A dead field overrides every other term with -20000.
		if(nextField.isDead() == true){
			score = -20000;
		}
		return score;	
	}
	/**
	 * Rates a drop of the given puyo on the given field with the same terms as getScore. It has no
	 * tall-field bonus, no height penalty and no dead-field check, and it changes the direction of
	 * the puyo passed in.
	 */
	private int getScore2(Field field, Puyo puyo, int x, Puyo.PuyoDirection dir){
		Board board = getMyBoard();
		puyo.setDirection(dir);
		Field nextField = field.getNextField(puyo, x);
		int iso = getIsolatedPuyoNum(nextField);
		List<Integer> ojama = board.getNumbersOfOjamaList();
		int totalojama = board.getTotalNumberOfOjama();

		int puyonum = 0;
		int nextpuyonum = 0;
		for(int i=0 ; i < field.getWidth();i++){
			puyonum += field.getTop(i);
			nextpuyonum += nextField.getTop(i);
		}
		int dif = nextpuyonum - puyonum ;
		int tmp = 0;
		if(dif < -8){
			tmp = 100;
		}
		int maxheight = 0;
			for(int i =0 ; i< nextField.getWidth();i++){
				if (maxheight < nextField.getTop(i)){
					maxheight = nextField.getTop(i);
				}

		}
		int score = tmp + getShapeNum("v3", nextField)*6
			+getShapeNum("h3", nextField)*6
			+getShapeNum("L", nextField)*7
		;
		score = score - iso ;

			return score;
	}

/**
 * Picks the column with the smallest getTop, keeping the first one on ties, always with DOWN.
 * Since min starts at 100, columns whose top is 100 or more are never chosen, and col stays 0 if
 * all are.
 */
Action getDefaultAction() {
        Field field = getMyBoard().getField();
		int min = 100;
		int col = 0;
        for(int i = 0; i < field.getWidth(); i++){
				if(min > field.getTop(i)){
						min = field.getTop(i);
						col = i;
		}
	}
        Action action = new Action(Puyo.PuyoDirection.DOWN, col);
        return action;
    }

	/**
	 * Uses the same direction order as doMyTurn. For a negative x the Java remainder is negative,
	 * so no case matches and null is returned.
	 */
	private Puyo.PuyoDirection convertInttoPuyodir(int x){
		Puyo.PuyoDirection tmp = null;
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
	// Tries every placement of the current, next and next-next puyo and keeps the first move of the best sequence.
	private Action search(Field field){
		Action action = null;
		Field nextField = null;
		Field nextnextField = null;
		Puyo puyo = getMyBoard().getCurrentPuyo();
		Puyo nextpuyo = getMyBoard().getNextPuyo();
		Puyo nextnextpuyo = getMyBoard().getNextNextPuyo();
		int max = -100000;
		int route[] = new int[3];
			// Each index packs a direction and a column: the direction is i % 4 and the column is
			// i / 4. For example, 13 gives UP in column 3.
			for(int i1 = 0 ; i1 < 24 ; i1++){
				// Index 2 is LEFT in column 0 and index 23 is RIGHT in column 5; both are skipped.
				if(i1!=2 && i1!=23){
					puyo.setDirection(convertInttoPuyodir(i1));
					nextField = field.getNextField(puyo, i1/4);
					for(int i2 =0 ; i2<24 ; i2++){
						if(i2!=2 && i2!=23){
							nextpuyo.setDirection(convertInttoPuyodir(i2));
							nextnextField = nextField.getNextField(nextpuyo, i2/4);
							for(int i3 = 0 ; i3<24 ; i3++){
								if(i3!=2 && i3!=23){
									// The third puyo is scored on the field left after the first
									// two drops. Only a strictly higher score replaces route, so
									// ties keep the earliest sequence.
									int tmp = getScore2(nextnextField, nextnextpuyo, i3/4, convertInttoPuyodir(i3));

									if(tmp >max){
										max = tmp;
										route[0] = i1;
										route[1] = i2;
										route[2] = i3;
									}
								}
							}
						}
					}
				}
			}
			// Only the first placement of the best sequence becomes the move; its column is
			// route[0]/4 and its direction is route[0] % 4.
			action = new Action(convertInttoPuyodir(route[0]), route[0]/4);
			return action;
	}

/**
 * ぷよぷよゲームを1回実行する。
 */
	public static void main(String[] args) {
		// Runs one game with this player.
		AbstractPlayer player = new Someone();
		PuyoPuyo puyopuyo = new PuyoPuyo(player);
		puyopuyo.puyoPuyo();
	}}
