/*
 * Computes the board features that Evaluator weighs: isolated colour puyos, exposed empty cells,
 * vertical and horizontal triples, L-shaped triples, ojama counts, and the change in summed column
 * tops after a placement. The per-cell methods scan column by column and use Coordinate's corner
 * and edge tests to choose which neighbours to read. The Coordinate and Puyolib helpers live in
 * static fields assigned by the constructor, so an instance must be constructed before any method
 * is called.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Puyo;
import jp.ac.nagoya_u.is.ss.kishii.usui.system.storage.PuyoType;

public class Parameterizer {
	static Coordinate coordinate;
	static Puyolib puyolib;
	public Parameterizer(){
		coordinate = new Coordinate();
		puyolib = new Puyolib();
	}
	// fieldが与えられた時に孤立ぷよの数を数える．ただしおじゃまぷよは孤立とみなさない．
	public int getIsolatedPuyoNum(Field field) {
		// A colour puyo counts when every one of its in-field orthogonal neighbours has a
		// different type, and an empty neighbour counts as different. For example, a colour puyo
		// at (0,0) with an empty cell to its right and another colour above it counts 1.
		int num = 0;
		for (int x = 0; x < field.getWidth(); x++){
			for (int y = 0; y < field.getHeight(); y++){
				if(puyolib.isColorPuyo(field.getPuyoType(x, y))){
					// Corners are tested before edges because a corner also passes two edge tests,
					// and the edge branch would then read a neighbour outside the field.
					if(coordinate.isCorner(field, x, y, "leftdown")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x+1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y+1))){
							num=num+1;
						}
					}
					else if(coordinate.isCorner(field, x, y, "leftup")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x+1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y-1))){
							num=num+1;
						}
					}
					else if(coordinate.isCorner(field, x, y, "rightdown")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x-1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y+1))){
							num=num+1;
						}
					}
					else if(coordinate.isCorner(field, x, y, "rightup")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x-1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y-1))){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "bottom")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x-1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y+1))&&(field.getPuyoType(x, y)!=field.getPuyoType(x+1, y))){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "top")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x-1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y-1))&&(field.getPuyoType(x, y)!=field.getPuyoType(x+1, y))){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "left")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x, y-1))&&(field.getPuyoType(x, y)!=field.getPuyoType(x+1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y+1))){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "right")){
						if((field.getPuyoType(x, y)!=field.getPuyoType(x, y-1))&&(field.getPuyoType(x, y)!=field.getPuyoType(x-1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y+1))){
							num=num+1;
						}
					}
					else{
						if((field.getPuyoType(x, y)!=field.getPuyoType(x, y-1))&&(field.getPuyoType(x, y)!=field.getPuyoType(x-1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x+1, y))&&(field.getPuyoType(x, y)!=field.getPuyoType(x, y+1))){
							num=num+1;
						}
					}
				}
			}
		}
		return num;
	}
	
	// 与えられたフィールドの露出面積を数える．
	public int getSurfaceArea(Field field) {
		// An empty cell adds one if at least one in-field orthogonal neighbour is occupied,
		// however many there are. For example, an empty cell with puyos below it and to its left
		// adds 1.
		int num = 0;
		for (int x = 0; x < field.getWidth(); x++){
			for (int y = 0; y < field.getHeight(); y++){
				if(field.getPuyoType(x, y)==null){
					if(coordinate.isCorner(field, x, y, "leftdown")){
						if((field.getPuyoType(x+1, y)!=null)||(field.getPuyoType(x, y+1)!=null)){
							num=num+1;
						}
					}
					else if(coordinate.isCorner(field, x, y, "leftup")){
						if((field.getPuyoType(x+1, y)!=null)||(field.getPuyoType(x, y-1)!=null)){
							num=num+1;
						}
					}
					else if(coordinate.isCorner(field, x, y, "rightdown")){
						if((field.getPuyoType(x-1, y)!=null)||(field.getPuyoType(x, y+1)!=null)){
							num=num+1;
						}
					}
					else if(coordinate.isCorner(field, x, y, "rightup")){
						if((field.getPuyoType(x-1, y)!=null)||(field.getPuyoType(x, y-1)!=null)){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "bottom")){
						if((field.getPuyoType(x-1, y)!=null)||(field.getPuyoType(x, y+1)!=null)||(field.getPuyoType(x+1, y)!=null)){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "top")){
						if((field.getPuyoType(x-1, y)!=null)||(field.getPuyoType(x, y-1)!=null)||(field.getPuyoType(x+1, y)!=null)){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "left")){
						if((field.getPuyoType(x, y-1)!=null)||(field.getPuyoType(x+1, y)!=null)||(field.getPuyoType(x, y+1)!=null)){
							num=num+1;
						}
					}
					else if(coordinate.isEdge(field, x, y, "right")){
						if((field.getPuyoType(x, y-1)!=null)||(field.getPuyoType(x-1, y)!=null)||(field.getPuyoType(x, y+1)!=null)){
							num=num+1;
						}
					}
					else{
						if((field.getPuyoType(x, y-1)!=null)||(field.getPuyoType(x, y+1)!=null)||(field.getPuyoType(x-1, y)!=null)||(field.getPuyoType(x+1, y)!=null)){
							num=num+1;
						}
					}
				}
			}
		}
		return num;
	}
	
	// field,puyo,x,dirを引数に取り，何個消えたかを返す 
	public int getDeletedPuyoNum(Field field, Puyo puyo, int x, Puyo.PuyoDirection dir){
		// Sums getTop over all columns before and after the placement and returns the drop. If
		// either field is dead, the result is -1000 instead.
		puyo.setDirection(dir);
		Field nextField = field.getNextField(puyo, x);
		int puyonum=0;
		int nextpuyonum=0;
		for(int i=0; i<field.getWidth(); i++) { 	
			puyonum = puyonum + field.getTop(i);
			nextpuyonum = nextpuyonum +nextField.getTop(i);
		  }
		int dif = puyonum - nextpuyonum;
		if(nextField.isDead()==true||field.isDead()==true)
			dif=-1000;
		return dif;
	}
	
	// field,nextfieldを引数に取り，おじゃまぷよの数の差（nextfield - field）を返す 
	public int getDeletedFieldOjamaNum(Field field, Field nextfield){
		int num = 0;
		num = getFieldOjamaNum(nextfield) - getFieldOjamaNum(field);
		return num;
	}
	
	// 与えれたフィールドに shape が何個あるかを調べる 
	public int getShapeNum(String shape, Field field) {
		// A shape name not listed below returns 0.
		int num = 0;
		switch (shape) {
		case"L":
			for (int x = 0; x < field.getWidth() - 1; x++) {		//axis
				for (int y = 0; y < field.getHeight() - 1; y++) {
					
					// Each 2x2 block whose lower-left cell is occupied is checked. nullcounter
					// counts its empty or ojama cells, and with at most one such cell, each of its
					// four three-cell subsets whose types all match adds one. Four equal colours
					// give 4; three equal colours with one empty cell give 1.
					int nullcounter=0;
					if(field.getPuyoType(x, y) != null){				
						//Lshape
						PuyoType x0y0 = field.getPuyoType(x, y);
						PuyoType x1y0 = field.getPuyoType(x+1, y);
						PuyoType x0y1 = field.getPuyoType(x, y+1);
						PuyoType x1y1 = field.getPuyoType(x+1, y+1);							
						
						if(puyolib.isColorPuyo(x0y0)==false)
							nullcounter++;
						if(puyolib.isColorPuyo(x1y0)==false)
							nullcounter++;
						if(puyolib.isColorPuyo(x0y1)==false)
							nullcounter++;
						if(puyolib.isColorPuyo(x1y1)==false)
							nullcounter++;
						
						if(nullcounter < 2){
							if(x0y0 == x1y0 && x0y0 == x0y1)	num++;
							if(x0y0 == x0y1 && x0y1 == x1y1)	num++;
							if(x0y1 == x1y1 && x1y0 == x1y1)	num++;
							if(x1y0 == x0y0 && x1y0 == x1y1)	num++;
						}
					}
				}
			}
			break;  // Lshapeここまで
	
		case"v3":
			for (int x = 0; x < field.getWidth()-0; x++) {		//axis
				for (int y = 0; y < field.getHeight()-2; y++) {
					// Overlapping runs are counted separately: four equal colours stacked in one
					// column give 2, and the y range stops two rows below the top so y+2 stays
					// inside the field.
					if(	puyolib.isColorPuyo(field.getPuyoType(x, y)) &&
							field.getPuyoType(x, y) == field.getPuyoType(x, y+1) &&
							field.getPuyoType(x, y) == field.getPuyoType(x, y+2))
						num++;
				}
			}
			break;  // v3ここまで
			
		case"h3":
			for (int x = 0; x < field.getWidth() - 2; x++) {		//axis
				for (int y = 0; y < field.getHeight(); y++) {
					// Horizontal counterpart of v3: four equal colours in a row give 2, and x
					// stops two columns before the right edge.
					if(	puyolib.isColorPuyo(field.getPuyoType(x, y)) &&
							field.getPuyoType(x, y) == field.getPuyoType(x+1, y) &&
							field.getPuyoType(x, y) == field.getPuyoType(x+2, y))
						num++;
				}
			}
			break;  // h3ここまで
		}
		return num;
	}
	
	// 与えれたフィールドにどれくらいおじゃまぷよがあるかを返す
	public int getFieldOjamaNum(Field field) {
		// Counts every cell whose type is OJAMA_PUYO; getDeletedFieldOjamaNum relies on it for
		// both of its fields.
		int num = 0;
		for (int x = 0; x < field.getWidth(); x++)
			for (int y = 0; y < field.getHeight(); y++)
				if(field.getPuyoType(x, y) == PuyoType.OJAMA_PUYO)
					num++;
		return num;
	}
}
