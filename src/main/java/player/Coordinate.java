/*
 * Classifies a field cell as a corner or an edge, with x running from 0 on the left to
 * getWidth()-1 and y from 0 ("down"/"bottom") to getHeight()-1 ("up"/"top"). Parameterizer uses
 * these tests to pick which neighbours of a cell to compare.
 */
package player;

import jp.ac.nagoya_u.is.ss.kishii.usui.system.game.Field;

public class Coordinate {

	/**
	 * An empty place matches any of the four corners; a place string not listed falls through and
	 * returns false.
	 */
	public boolean isCorner(Field field, int x, int y, String place){
		switch(place){
		case "":
			if(isCorner(field, x, y, "leftdown")||isCorner(field, x, y, "leftup")||isCorner(field, x, y, "rightdown")||isCorner(field, x, y, "rightup")){
				return true;
			}
			else{
				return false;
			}
		case "leftdown":
			if(x==0 && y==0)
				return true;
			else
				return false;
		case "leftup":
			if(x==0 && y==field.getHeight()-1)
				return true;
			else
				return false;
		case "rightdown":
			if(x==field.getWidth()-1 && y==0)
				return true;
			else
				return false;
		case "rightup":
			if(x==field.getWidth()-1 && y==field.getHeight()-1)
				return true;
			else
				return false;
		}
		
		return false;
	}
	
	/**
	 * An empty place matches any of the four edges. A corner cell satisfies two edge names, and
	 * unlisted strings return false.
	 */
	public boolean isEdge(Field field, int x, int y, String place){
		switch (place){
		case "":
			if (isEdge(field, x, y, "bottom")||isEdge(field, x, y, "top")||isEdge(field, x, y, "left")||isEdge(field, x, y, "right"))
				return true;
			else 
				return false;
		case "bottom":
			if(y==0)
				return true;
			else 
				return false;
		case "top":
			if(y==field.getHeight()-1)
				return true;
			else
				return false;
		case "left":
			if(x==0)
				return true;
			else
				return false;
		case "right":
			if(x==field.getWidth()-1)
				return true;
			else
				return false;
		}
		
		return false;
	}
		
}
